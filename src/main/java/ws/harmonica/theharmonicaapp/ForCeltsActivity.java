/*
 * Plays one of four recorded harmonica tunes when its drawing is tapped, and shows an arrow image
 * for each note over that drawing in step with the audio. A tap sets the shared melodyClicked flag
 * and swaps in the pressed drawing. It then has RunMelodyPilAnimation post one show step and one
 * hide step per note on the main-thread handler pilHanteraren, and finally creates and starts the
 * MediaPlayer kept in melodisnutt. Each tune is a pair of equal-length arrays: drawable ids for
 * the arrow, and millisecond delays for when each one appears. Playback ends either in the
 * completion listener, which frees the player and clears the flag, or in onStop, which also
 * cancels pending arrow steps.
 */
package ws.harmonica.theharmonicaapp;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * All tune data and UI state live in fields. The view fields are filled in by
 * addListenerOnButtons, so they are null until onCreate has run.
 */
public class ForCeltsActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forceltsactivity);

        // The layout must be set first, because addListenerOnButtons finds the drawings and the
        // button with findViewById and would get null otherwise.
        addListenerOnButtons();
    }

    @Override
    public void onStop() {
        // Ends any tune and resets the screen once the activity is hidden. This only acts while a
        // player exists and is playing. After the completion listener has run, melodisnutt is
        // null, so arrow steps still queued for the final three-second display are left to run.
        super.onStop();
        // The null test comes first, so isPlaying is only called on a player that has not been
        // released and nulled.
        if (melodisnutt != null && melodisnutt.isPlaying()){
            // Stop, reset and release free the player in this order.
            melodisnutt.stop();
            melodisnutt.reset();
            melodisnutt.release();
            // Clearing the field marks that no player is held, so a later onStop skips this block.
            melodisnutt = null;
            // The stopped melody's arrow steps are removed and its arrow hidden.
            pilHanteraren.removeCallbacksAndMessages(null);
            // A player exists only after a tap, and the tap has already run RunMelodyPilAnimation,
            // so this field is not null here.
            visadMarkeringspil.setVisibility(View.INVISIBLE);
            // Clearing the flag lets the next tap start a tune again.
            melodyClicked = false;
            // All four drawings are reset because the activity does not store which tune was
            // playing.
            harmonicaTecknadBraveScots.setImageResource(R.drawable.harmonicatecknad1);
            harmonicaTecknadLarkInTheMorning.setImageResource(R.drawable.harmonicatecknad1);
            harmonicaTecknadWhiskeyInJar.setImageResource(R.drawable.harmonicatecknad1);
            harmonicaTecknadEnnioMorricone1.setImageResource(R.drawable.harmonicatecknad1);
        }
    }

    /**
     * The four tappable harmonica drawings. Each shows harmonicatecknadtryckrood while its tune
     * plays and goes back to harmonicatecknad1 when the tune completes or is stopped.
     */
    ImageView harmonicaTecknadBraveScots;
    ImageView harmonicaTecknadLarkInTheMorning;
    ImageView harmonicaTecknadWhiskeyInJar;
    ImageView harmonicaTecknadEnnioMorricone1;
    /**
     * Button that opens another screen. It is wired at the end of addListenerOnButtons.
     */
    ImageButton nextKapitelButton;

    /**
     * The one player in use, or null when none is held. A new one is created on each accepted tap
     * and released by the completion listener or by onStop; it is not reused.
     */
    MediaPlayer melodisnutt;
    // Arrow steps go through pilHanteraren, so onStop can remove those of the melody it stops
    // and hide visadMarkeringspil, the arrow that melody uses.
    Handler pilHanteraren = new Handler(Looper.getMainLooper());
    /**
     * Arrow view of the tune started last. It is kept so onStop can hide it without knowing which
     * tune was playing, and it stays null until the first tap.
     */
    ImageView visadMarkeringspil;

    /**
     * Arrow drawable for each note of the tune of harmonicaTecknadBraveScots, matched by index
     * with BraveScotsTonersVisibleTider. Entry 0 is shown at once and the rest are posted by
     * RunMelodyPilAnimation. Both arrays hold 120 entries, and the lengths must stay equal when a
     * note is added or removed.
     */
    int[] BraveScotsToner = new int[]{
            R.drawable.ejbildtonpaus,
            R.drawable.gronpil4,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpil4,
            R.drawable.gronpilminus4,
            R.drawable.gronpil5,
            R.drawable.gronpil4,
            R.drawable.gronpil5,
            R.drawable.gronpil6,
            R.drawable.gronpil7,
            R.drawable.gronpilminus7,
            R.drawable.gronpil7,
            R.drawable.gronpilminus7,
            R.drawable.gronpil7,
            R.drawable.gronpil6,
            R.drawable.gronpil5,
            R.drawable.gronpil4,
            R.drawable.gronpilminus5,
            R.drawable.gronpilminus6,
            R.drawable.gronpilminus5,
            R.drawable.gronpil5,
            R.drawable.gronpil6,
            R.drawable.gronpil5,
            R.drawable.gronpil4,
            R.drawable.gronpilminus4,
            R.drawable.gronpil6,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpil6,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpil6,
            R.drawable.gronpilminus6,
            R.drawable.gronpil6,
            R.drawable.gronpilminus5,
            R.drawable.gronpil5,
            R.drawable.gronpilminus4,
            R.drawable.gronpil4,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpil4,
            R.drawable.gronpilminus4,
            R.drawable.gronpil5,
            R.drawable.gronpil4,
            R.drawable.gronpil5,
            R.drawable.gronpil6,
            R.drawable.gronpil7,
            R.drawable.gronpilminus7,
            R.drawable.gronpil7,
            R.drawable.gronpilminus7,
            R.drawable.gronpil7,
            R.drawable.gronpil6,
            R.drawable.gronpil5,
            R.drawable.gronpil4,
            R.drawable.gronpilminus5,
            R.drawable.gronpilminus6,
            R.drawable.gronpilminus5,
            R.drawable.gronpil5,
            R.drawable.gronpil6,
            R.drawable.gronpil5,
            R.drawable.gronpil4,
            R.drawable.gronpilminus4,
            R.drawable.gronpil4,
            R.drawable.gronpilminus3,
            R.drawable.gronpil4,
            R.drawable.gronpilminus8,
            R.drawable.gronpil7,
            R.drawable.gronpilminus8,
            R.drawable.gronpil7,
            R.drawable.gronpilminus8,
            R.drawable.gronpilminus7,
            R.drawable.gronpil6,
            R.drawable.gronpil7,
            R.drawable.gronpil8,
            R.drawable.gronpilminus8,
            R.drawable.gronpil7,
            R.drawable.gronpilminus6,
            R.drawable.gronpil6,
            R.drawable.gronpil7,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpil7,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpil7,
            R.drawable.gronpilminus7,
            R.drawable.gronpilminus8,
            R.drawable.gronpil7,
            R.drawable.gronpilminus7,
            R.drawable.gronpilminus6,
            R.drawable.gronpil7,
            R.drawable.gronpilminus7,
            R.drawable.gronpilminus6,
            R.drawable.gronpil6,
            R.drawable.gronpilminus5,
            R.drawable.gronpil5,
            R.drawable.gronpilminus4,
            R.drawable.gronpil4,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpil4,
            R.drawable.gronpilminus4,
            R.drawable.gronpil5,
            R.drawable.gronpil4,
            R.drawable.gronpil5,
            R.drawable.gronpil6,
            R.drawable.gronpil7,
            R.drawable.gronpilminus7,
            R.drawable.gronpil7,
            R.drawable.gronpilminus7,
            R.drawable.gronpil7,
            R.drawable.gronpil6,
            R.drawable.gronpil5,
            R.drawable.gronpil4,
            R.drawable.gronpilminus5,
            R.drawable.gronpilminus6,
            R.drawable.gronpilminus5,
            R.drawable.gronpil5,
            R.drawable.gronpil6,
            R.drawable.gronpil5,
            R.drawable.gronpil4,
            R.drawable.gronpilminus4,
            R.drawable.gronpil4,
            R.drawable.gronpilminus3,
            R.drawable.gronpil4,
            R.drawable.ejbildtonpaus};

    /**
     * Delay in milliseconds, counted from when RunMelodyPilAnimation runs, at which the matching
     * arrow appears. The next entry is also the moment it is hidden. For example, entry 1 shows
     * its arrow at 720 ms and hides it at 1200 ms. The last value, 44315, also starts the final
     * three-second display.
     */
    int BraveScotsTonersVisibleTider[] = new int[]{
            0,
            720,
            1200,
            1231,
            1689,
            1805,
            2072,
            2334,
            2635,
            2966,
            3448,
            3611,
            4075,
            4209,
            4534,
            4778,
            5062,
            5404,
            6014,
            6415,
            6612,
            6920,
            7204,
            7552,
            7814,
            8539,
            9100,
            9236,
            9400,
            9532,
            9729,
            9851,
            10031,
            10176,
            10362,
            10513,
            11000,
            11180,
            11651,
            11767,
            12103,
            12423,
            12707,
            13090,
            13642,
            13781,
            14292,
            14483,
            14826,
            15070,
            15401,
            15726,
            16422,
            16893,
            17061,
            17374,
            17665,
            18106,
            18396,
            19110,
            19551,
            19749,
            21142,
            21647,
            21786,
            22274,
            22384,
            22668,
            23034,
            23684,
            24352,
            24828,
            24967,
            25258,
            25623,
            26297,
            26800,
            26987,
            27200,
            27405,
            27591,
            27870,
            28195,
            28665,
            28810,
            29129,
            29466,
            30023,
            30186,
            30488,
            30807,
            31150,
            31451,
            32100,
            32235,
            32665,
            32787,
            33158,
            33437,
            33739,
            34075,
            34633,
            34772,
            35318,
            35486,
            35863,
            36107,
            36420,
            36751,
            37436,
            37965,
            38104,
            38429,
            38742,
            39097,
            39497,
            40397,
            40995,
            41517,
            44315};


    /**
     * Arrow drawables for the tune of harmonicaTecknadLarkInTheMorning, 66 entries matched by
     * index with LarkInTheMorningTonersVisibleTider.
     */
    int[] LarkInTheMorningToner = new int[]{
            R.drawable.ejbildtonpaus,
            R.drawable.gronpilminus6,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpilminus6,
            R.drawable.gronpil6,
            R.drawable.gronpilminus6,
            R.drawable.gronpilminus7,
            R.drawable.gronpil7,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpil7,
            R.drawable.gronpilminus6,
            R.drawable.gronpil6,
            R.drawable.gronpil5,
            R.drawable.gronpilminus4,
            R.drawable.gronpil5,
            R.drawable.gronpil4,
            R.drawable.gronpilminus4,
            R.drawable.gronpil5,
            R.drawable.gronpilminus5,
            R.drawable.gronpil5,
            R.drawable.gronpilminus5,
            R.drawable.gronpil6,
            R.drawable.gronpilminus6,
            R.drawable.gronpil7,
            R.drawable.gronpilminus6,
            R.drawable.gronpil6,
            R.drawable.gronpilminus5,
            R.drawable.gronpilminus4,
            R.drawable.gronpil5,
            R.drawable.gronpil4,
            R.drawable.gronpilminus4,
            R.drawable.gronpilminus8,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpilminus8,
            R.drawable.gronpilminus4,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpilminus4,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpilminus4,
            R.drawable.gronpilminus8,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpilminus8,
            R.drawable.gronpil6,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpil6,
            R.drawable.gronpilminus5,
            R.drawable.gronpilminus4,
            R.drawable.gronpil5,
            R.drawable.gronpil4,
            R.drawable.gronpilminus4,
            R.drawable.gronpil5,
            R.drawable.gronpilminus5,
            R.drawable.gronpil5,
            R.drawable.gronpilminus5,
            R.drawable.gronpil6,
            R.drawable.gronpilminus6,
            R.drawable.gronpilminus7,
            R.drawable.gronpil7,
            R.drawable.gronpilminus6,
            R.drawable.gronpil6,
            R.drawable.gronpilminus5,
            R.drawable.gronpilminus4,
            R.drawable.gronpil5,
            R.drawable.gronpil4,
            R.drawable.gronpilminus4,
            R.drawable.ejbildtonpaus};

    /**
     * Millisecond delays for that tune, 66 entries in rising order. The last, 17653, starts the
     * final display, which is hidden at 20653 ms.
     */
    int LarkInTheMorningTonersVisibleTider[] = new int[]{
            0,
            157,
            280,
            319,
            644,
            784,
            1155,
            1341,
            1750,
            1834,
            2206,
            2351,
            2664,
            2879,
            3193,
            3425,
            4232,
            4383,
            4528,
            4870,
            5010,
            5381,
            5497,
            5892,
            6037,
            6403,
            6542,
            6989,
            7105,
            7506,
            7709,
            8551,
            8650,
            8696,
            9009,
            9150,
            9189,
            9450,
            9497,
            9694,
            10100,
            10176,
            10519,
            10620,
            10652,
            10960,
            11186,
            11552,
            11743,
            12585,
            12713,
            12875,
            13224,
            13404,
            13682,
            13874,
            14019,
            14199,
            14454,
            14820,
            14994,
            15470,
            15633,
            16126,
            16387,
            17653};

    /**
     * Arrow drawables for the tune of harmonicaTecknadEnnioMorricone1, 134 entries matched by
     * index with MelodyEnnioMorricone1TonersVisibleTider.
     */
    int MelodyEnnioMorricone1Toner[] = new int[]{
            R.drawable.ejbildtonpaus,
            R.drawable.gronpil5,
            R.drawable.gronpilminus6,
            R.drawable.gronpilminus7,
            R.drawable.gronpil7,
            R.drawable.gronpilminus8,
            R.drawable.gronpil7,
            R.drawable.gronpilminus7,
            R.drawable.gronpilminus6,
            R.drawable.gronpil6,
            R.drawable.gronpil5,
            R.drawable.gronpil6,
            R.drawable.gronpilminus6,
            R.drawable.gronpil5,
            R.drawable.gronpilminus6,
            R.drawable.gronpilminus7,
            R.drawable.gronpil7,
            R.drawable.gronpilminus8,
            R.drawable.gronpil7,
            R.drawable.gronpilminus7,
            R.drawable.gronpilminus6,
            R.drawable.gronpil6,
            R.drawable.gronpil5,
            R.drawable.gronpil6,
            R.drawable.gronpil5,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpil5,
            R.drawable.gronpilminus6,
            R.drawable.gronpilminus7,
            R.drawable.gronpil7,
            R.drawable.gronpilminus8,
            R.drawable.gronpil7,
            R.drawable.gronpilminus7,
            R.drawable.gronpilminus6,
            R.drawable.gronpilminus7,
            R.drawable.gronpil7,
            R.drawable.gronpilminus8,
            R.drawable.gronpil8,
            R.drawable.gronpil9,
            R.drawable.gronpil8,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpil8,
            R.drawable.gronpil7,
            R.drawable.gronpilminus10,
            R.drawable.gronpil8,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpil8,
            R.drawable.gronpil7,
            R.drawable.gronpilminus6,
            R.drawable.gronpilminus7,
            R.drawable.gronpilminus6,
            R.drawable.gronpilminus7,
            R.drawable.gronpil7,
            R.drawable.gronpilminus6,
            R.drawable.gronpil6,
            R.drawable.gronpilminus6,
            R.drawable.gronpil5,
            R.drawable.gronpilminus6,
            R.drawable.gronpilminus7,
            R.drawable.gronpil7,
            R.drawable.gronpilminus8,
            R.drawable.gronpil7,
            R.drawable.gronpilminus7,
            R.drawable.gronpilminus6,
            R.drawable.gronpil6,
            R.drawable.gronpil5,
            R.drawable.gronpil6,
            R.drawable.gronpilminus6,
            R.drawable.gronpil5,
            R.drawable.gronpilminus6,
            R.drawable.gronpilminus7,
            R.drawable.gronpil7,
            R.drawable.gronpilminus8,
            R.drawable.gronpil7,
            R.drawable.gronpilminus7,
            R.drawable.gronpilminus6,
            R.drawable.gronpil6,
            R.drawable.gronpil5,
            R.drawable.gronpil6,
            R.drawable.gronpil5,
            R.drawable.gronpil6,
            R.drawable.gronpil7,
            R.drawable.gronpil8,
            R.drawable.gronpilminus9,
            R.drawable.gronpil8,
            R.drawable.gronpilminus8,
            R.drawable.gronpil7,
            R.drawable.gronpil8,
            R.drawable.gronpilminus9,
            R.drawable.gronpil8,
            R.drawable.gronpilminus8,
            R.drawable.gronpil7,
            R.drawable.gronpilminus8,
            R.drawable.gronpil6,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpilminus6,
            R.drawable.gronpilminus7,
            R.drawable.gronpil7,
            R.drawable.gronpilminus6,
            R.drawable.gronpil6,
            R.drawable.gronpilminus6,
            R.drawable.gronpil5,
            R.drawable.gronpilminus6,
            R.drawable.gronpilminus7,
            R.drawable.gronpil7,
            R.drawable.gronpilminus7,
            R.drawable.gronpilminus6,
            R.drawable.gronpil6,
            R.drawable.gronpilminus6,
            R.drawable.gronpil5,
            R.drawable.gronpilminus6,
            R.drawable.gronpilminus7,
            R.drawable.gronpil7,
            R.drawable.gronpilminus7,
            R.drawable.gronpilminus6,
            R.drawable.gronpil6,
            R.drawable.gronpilminus6,
            R.drawable.gronpil5,
            R.drawable.gronpilminus6,
            R.drawable.gronpilminus7,
            R.drawable.gronpil7,
            R.drawable.gronpilminus7,
            R.drawable.gronpilminus6,
            R.drawable.gronpil6,
            R.drawable.gronpilminus6,
            R.drawable.gronpil5,
            R.drawable.gronpilminus6,
            R.drawable.gronpilminus7,
            R.drawable.gronpil7,
            R.drawable.gronpilminus7,
            R.drawable.gronpilminus6,
            R.drawable.gronpil6,
            R.drawable.gronpilminus6,
            R.drawable.ejbildtonpaus};

    /**
     * Millisecond delays for that tune, 134 entries. Display times vary widely: entry 12 at 4331
     * ms stays up until 6670 ms, about 2.3 seconds, while entry 2 lasts 633 ms (1120 to 1753).
     */
    int MelodyEnnioMorricone1TonersVisibleTider[] = new int[]{
            0,
            929,
            1120,
            1753,
            1950,
            2212,
            2415,
            2635,
            2950,
            3130,
            3773,
            4005,
            4331,
            6670,
            6843,
            7476,
            7644,
            7911,
            8080,
            8236,
            8521,
            8794,
            9334,
            9606,
            9891,
            11754,
            12472,
            12710,
            13278,
            13441,
            13725,
            13900,
            14100,
            14271,
            14527,
            14973,
            15211,
            15490,
            17150,
            17452,
            17550,
            17644,
            17864,
            19362,
            19693,
            19800,
            19885,
            20093,
            20633,
            20900,
            22555,
            22793,
            23077,
            24906,
            25121,
            25422,
            27238,
            27499,
            28051,
            28260,
            28474,
            28654,
            28892,
            29037,
            29351,
            29763,
            29989,
            30193,
            32526,
            32747,
            33281,
            33487,
            33713,
            33899,
            34085,
            34265,
            34544,
            34990,
            35251,
            35495,
            37080,
            37260,
            37550,
            38572,
            38734,
            38972,
            39164,
            39400,
            40464,
            40615,
            40818,
            41015,
            41323,
            42246,
            44000,
            44353,
            44591,
            44922,
            46681,
            46948,
            47238,
            49595,
            49787,
            50274,
            50437,
            50634,
            50872,
            51070,
            51488,
            52416,
            53922,
            54160,
            54363,
            54572,
            54822,
            55130,
            55786,
            57579,
            57759,
            58270,
            58472,
            58671,
            58880,
            59112,
            59524,
            60389,
            61631,
            61852,
            62107,
            62357,
            62612,
            62885,
            64429,
            67442};

    /**
     * Arrow drawables for the tune of harmonicaTecknadWhiskeyInJar, 104 entries. This one ends on
     * gronpil4 rather than ejbildtonpaus, so its final three-second display shows that arrow.
     */
    int[] WhiskeyInJarToner = new int[]{
            R.drawable.ejbildtonpaus,
            R.drawable.gronpil5,
            R.drawable.gronpil6,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpil6,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpil6,
            R.drawable.gronpilminus6,
            R.drawable.gronpil6,
            R.drawable.gronpil5,
            R.drawable.gronpil6,
            R.drawable.gronpilminus7,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpilminus7,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpilminus7,
            R.drawable.gronpilminus8,
            R.drawable.gronpilminus7,
            R.drawable.gronpil5,
            R.drawable.gronpilminus6,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpilminus6,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpilminus6,
            R.drawable.gronpilminus7,
            R.drawable.gronpil7,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpil7,
            R.drawable.gronpilminus7,
            R.drawable.gronpil7,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpil7,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpil7,
            R.drawable.gronpilminus7,
            R.drawable.gronpilminus6,
            R.drawable.gronpil6,
            R.drawable.gronpil5,
            R.drawable.gronpil6,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpil6,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpil6,
            R.drawable.gronpilminus6,
            R.drawable.gronpil6,
            R.drawable.gronpil5,
            R.drawable.gronpil6,
            R.drawable.gronpilminus7,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpilminus7,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpilminus7,
            R.drawable.gronpilminus8,
            R.drawable.gronpilminus7,
            R.drawable.gronpil5,
            R.drawable.gronpilminus6,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpilminus6,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpilminus6,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpilminus6,
            R.drawable.gronpilminus7,
            R.drawable.gronpil7,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpil7,
            R.drawable.gronpilminus7,
            R.drawable.gronpil7,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpil7,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpil7,
            R.drawable.gronpilminus7,
            R.drawable.gronpilminus6,
            R.drawable.gronpil6,
            R.drawable.gronpil5,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpil5,
            R.drawable.gronpilminus4,
            R.drawable.gronpilbend4steg1,
            R.drawable.gronpilminus4,
            R.drawable.gronpilbend4steg1,
            R.drawable.gronpilminus4,
            R.drawable.gronpil5,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpil5,
            R.drawable.gronpilminus4,
            R.drawable.gronpil5,
            R.drawable.gronpil6,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpil6,
            R.drawable.gronpilminus6,
            R.drawable.ejbildtonpaus,
            R.drawable.gronpilminus6,
            R.drawable.gronpil6,
            R.drawable.gronpilminus6,
            R.drawable.gronpilminus7,
            R.drawable.gronpil7,
            R.drawable.gronpilminus6,
            R.drawable.gronpil6,
            R.drawable.gronpil5,
            R.drawable.gronpilminus4,
            R.drawable.gronpil5,
            R.drawable.gronpil4};

    /**
     * Millisecond delays for that tune, 104 entries. Some neighbours are close: entry 5 at 870 ms
     * is replaced by entry 6 at 900 ms, so that image shows for only 30 ms.
     */
    int WhiskeyInJarTonersVisibleTider[] = new int[]{
            0,
            337,
            550,
            700,
            760,
            870,
            900,
            1260,
            1521,
            1741,
            2287,
            2531,
            2700,
            2804,
            2850,
            2885,
            3286,
            3547,
            3773,
            4429,
            4600,
            4638,
            4800,
            4830,
            5132,
            5404,
            5600,
            5637,
            6171,
            6403,
            6500,
            6536,
            6650,
            6699,
            7204,
            7477,
            7761,
            8406,
            8615,
            8800,
            8841,
            8900,
            8957,
            9398,
            9689,
            9956,
            10519,
            10722,
            10870,
            11006,
            11200,
            11250,
            11627,
            11842,
            12121,
            12678,
            12780,
            12806,
            12920,
            12957,
            13100,
            13142,
            13491,
            13764,
            14070,
            14313,
            14559,
            14797,
            15050,
            15087,
            15260,
            15290,
            15557,
            15813,
            16062,
            16312,
            16500,
            16533,
            16840,
            16968,
            17212,
            17508,
            17752,
            18901,
            19050,
            19127,
            19377,
            19574,
            19795,
            19860,
            19894,
            20602,
            20750,
            20793,
            21037,
            21246,
            21507,
            21745,
            22007,
            22239,
            22460,
            22814,
            23057,
            23371};

    /**
     * Shared by all four tune listeners so only one tune plays at a time, and taps are ignored
     * while it is true. It is cleared by the completion listener and by onStop.
     */
    boolean melodyClicked;

    /**
     * Looks up each drawing, stores it in its field and attaches a listener. The four tune
     * listeners follow the same steps and differ only in the arrays, arrow view id and raw
     * resource they use.
     */
    public void addListenerOnButtons() {

        harmonicaTecknadBraveScots = (ImageView) findViewById(R.id.harmonicatecknadspelabravescots);

        harmonicaTecknadBraveScots.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // A tap on any drawing during playback skips this block, so no second player or
                // animation is started.
                if (!melodyClicked) {
                    melodyClicked = true;
                    harmonicaTecknadBraveScots.setImageResource(R.drawable.harmonicatecknadtryckrood);
                    // The animation is scheduled before the player is created and started, so its
                    // delays count from just before the audio begins.
                    RunMelodyPilAnimation(BraveScotsToner, BraveScotsTonersVisibleTider, R.id.markeringspiltonerspelabravescots);

                    // MediaPlayer.create returns a prepared player, which is why start can follow
                    // directly.
                    melodisnutt = MediaPlayer.create(ForCeltsActivity.this, R.raw.bravescots);
                    melodisnutt.start();

                    // The listener is attached after start. It frees the player and re-enables
                    // taps when the audio ends.
                    melodisnutt.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            harmonicaTecknadBraveScots.setImageResource(R.drawable.harmonicatecknad1);
                            melodyClicked = false;
                            // The field is used instead of mp. They are the same object, because
                            // melodyClicked blocks any new player until this runs.
                            melodisnutt.reset();
                            melodisnutt.release();
                            // Nulling the field keeps onStop from touching the released player.
                            melodisnutt = null;
                        }
                    });
                }
            }

        });

        // Wired the same way as the first drawing, with the second tune's arrays, arrow view and
        // raw resource.
        harmonicaTecknadLarkInTheMorning = (ImageView) findViewById(R.id.harmonicatecknadspelalarkinthemorning);

        harmonicaTecknadLarkInTheMorning.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if (!melodyClicked) {
                    melodyClicked = true;
                    harmonicaTecknadLarkInTheMorning.setImageResource(R.drawable.harmonicatecknadtryckrood);
                    // The arrow view id here belongs to this drawing, so its arrow appears over it
                    // and not over the others.
                    RunMelodyPilAnimation(LarkInTheMorningToner, LarkInTheMorningTonersVisibleTider,
                            R.id.markeringspiltonerharmonicatecknadspelalarkinthemorning);

                    melodisnutt = MediaPlayer.create(ForCeltsActivity.this, R.raw.larkinthemorning);
                    melodisnutt.start();

                    melodisnutt.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            harmonicaTecknadLarkInTheMorning.setImageResource(R.drawable.harmonicatecknad1);
                            melodyClicked = false;
                            melodisnutt.reset();
                            melodisnutt.release();
                            melodisnutt = null;
                        }
                    });
                }
            }

        });

        // Same sequence again for the third drawing, whose tune ends on a note arrow instead of a
        // pause image.
        harmonicaTecknadWhiskeyInJar = (ImageView) findViewById(R.id.harmonicatecknadspelawhiskeyinjar);

        harmonicaTecknadWhiskeyInJar.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if (!melodyClicked) {
                    melodyClicked = true;
                    harmonicaTecknadWhiskeyInJar.setImageResource(R.drawable.harmonicatecknadtryckrood);

                    RunMelodyPilAnimation(WhiskeyInJarToner, WhiskeyInJarTonersVisibleTider, R.id.markeringspiltonerwhiskeyinjar);

                    melodisnutt = MediaPlayer.create(ForCeltsActivity.this, R.raw.whiskeyjar);
                    melodisnutt.start();

                    melodisnutt.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            harmonicaTecknadWhiskeyInJar.setImageResource(R.drawable.harmonicatecknad1);
                            melodyClicked = false;
                            melodisnutt.reset();
                            melodisnutt.release();
                            melodisnutt = null;
                        }
                    });
                }
            }

        });

        // Same sequence again for the fourth drawing, which has the longest tune at 134 steps.
        harmonicaTecknadEnnioMorricone1 = (ImageView) findViewById(R.id.harmonicatecknadspelaenniomorricone1);

        harmonicaTecknadEnnioMorricone1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if (!melodyClicked) {
                    melodyClicked = true;
                    harmonicaTecknadEnnioMorricone1.setImageResource(R.drawable.harmonicatecknadtryckrood);

                    // Its last delay is 67442 ms, so the final arrow display is hidden at 70442
                    // ms.
                    RunMelodyPilAnimation(MelodyEnnioMorricone1Toner,
                            MelodyEnnioMorricone1TonersVisibleTider, R.id.markeringspiltonerenniomorricone1Toner);

                    melodisnutt = MediaPlayer.create(ForCeltsActivity.this, R.raw.enniomorricone1);
                    melodisnutt.start();

                    melodisnutt.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            harmonicaTecknadEnnioMorricone1.setImageResource(R.drawable.harmonicatecknad1);
                            melodyClicked = false;
                            melodisnutt.reset();
                            melodisnutt.release();
                            melodisnutt = null;
                        }
                    });
                }
            }

        });

        // The button id is looked up from the same layout set in onCreate.
        nextKapitelButton = (ImageButton) findViewById(R.id.buttonKapitel6);

        nextKapitelButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Action-string intent: startActivity opens whichever activity declares this
                // action, and throws ActivityNotFoundException if none does. A tune still playing
                // is stopped by onStop once this activity becomes hidden.
                Intent openMunspelsAppen = new Intent("com.munspel.FORCELTSACTIVITY");
                startActivity(openMunspelsAppen);
            }

        });

    }

    /**
     * Schedules the arrow for one tune. melodiTonBilder and tonVisibilityTid are read in step, and
     * vilkenMunspelsMelodiBild is the id of the arrow ImageView, which each step looks up again.
     * Nothing here cancels earlier steps; onStop does that through pilHanteraren.
     */
    private void RunMelodyPilAnimation(int[] melodiTonBilder, int[] tonVisibilityTid, final int vilkenMunspelsMelodiBild){
        final ImageView markeringspilen = (ImageView)findViewById(vilkenMunspelsMelodiBild);
        // Recorded so onStop can hide this arrow.
        visadMarkeringspil = markeringspilen;
        // Index 0 is shown at once, and its delay value is never read.
        markeringspilen.setImageResource(melodiTonBilder[0]);
        markeringspilen.setVisibility(View.VISIBLE);
        try {
            // Each pass posts a show for note i at tonVisibilityTid[i] and a hide at
            // tonVisibilityTid[i+1]. For the first tune, pass 1 shows at 720 ms and hides at 1200
            // ms, the same moment pass 2 shows the next image. The hide was posted in an earlier
            // pass with the same delay, so it runs first and the arrow ends visible with the new
            // image.
            for (int i = 1; i < melodiTonBilder.length; i++) {
                pilHanteraren.postDelayed(new RunnableDelaySetPilVisible(melodiTonBilder[i], vilkenMunspelsMelodiBild), tonVisibilityTid[i]);
                pilHanteraren.postDelayed(new Runnable()
                {
                    @Override
                    public void run() {
                        // The view is looked up again by id when the step runs, just as
                        // RunnableDelaySetPilVisible does.
                        final ImageView markeringspilen = (ImageView)findViewById(vilkenMunspelsMelodiBild);
                        markeringspilen.setVisibility(View.INVISIBLE);
                    }
                }, tonVisibilityTid[i+1]);
            }
        }
        catch (ArrayIndexOutOfBoundsException e) {
            // With arrays of equal length, the last pass reads one past the end of
            // tonVisibilityTid after its show step has been posted. That lands here, so the last
            // pass posts no hide, and the two steps below end the display instead.
            System.out.println("ArrayEXCEPTION!!");
        }

        // Shows the arrow again at the last delay, the same moment the last show step runs; for
        // the first tune that is 44315 ms.
        pilHanteraren.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                final ImageView markeringspilen = (ImageView)findViewById(vilkenMunspelsMelodiBild);
                markeringspilen.setVisibility(View.VISIBLE);
            }
        }, tonVisibilityTid[tonVisibilityTid.length-1]);

        // Hides the arrow three seconds after the last delay, at 47315 ms for the first tune,
        // which ends the animation. This step stays queued after the audio completes, and only
        // onStop removes it early.
        pilHanteraren.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                final ImageView markeringspilen = (ImageView)findViewById(vilkenMunspelsMelodiBild);
                markeringspilen.setVisibility(View.INVISIBLE);
            }
        }, tonVisibilityTid[tonVisibilityTid.length-1]+3000);

    }

    /**
     * One show step: it sets a given drawable on the arrow view with the given id and makes the
     * view visible. As an inner class it calls the activity's findViewById, so the view is found
     * when the step runs, not when it is posted.
     */
    public class RunnableDelaySetPilVisible implements Runnable
    {
        /**
         * Both values are fixed at construction: the drawable to show and the id of the arrow view
         * to show it on.
         */
        private int tonBild;
        private int vilkenMunspelsMelodiBild;

        public RunnableDelaySetPilVisible(int tonBild, int vilkenMunspelsMelodiBild)
        {
            this.tonBild = tonBild;
            this.vilkenMunspelsMelodiBild = vilkenMunspelsMelodiBild;
        }

        @Override
        public void run()
        {
            final ImageView markeringspilen = (ImageView)findViewById(vilkenMunspelsMelodiBild);
            markeringspilen.setImageResource(tonBild);
            markeringspilen.setVisibility(View.VISIBLE);
        }
    }

}
