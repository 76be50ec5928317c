/*
 * Plays one of five recorded harmonica phrases when its drawing is tapped and, in step with the
 * audio, shows a marker arrow whose image changes to the note being played. Each drawing's click
 * handler sets the shared melodyClicked flag, marks the drawing pressed, calls
 * RunMelodyPilAnimation to queue the arrow changes on pilHanteraren, then creates and starts
 * melodisnutt; the completion listener undoes the flag, the image and the player. Each melody's
 * tone array pairs with a time array one entry longer, and the scheduling relies on that length.
 * onStop tears down a melody that is still playing, and one button opens the next chapter by
 * intent action.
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

public class SpelaBluesActivity extends Activity {
    /**
     * The five tappable harmonica drawings; each shows harmonicatecknadtryckrood while its melody
     * is started and is set back to harmonicatecknad1 on completion or in onStop.
     */
    ImageView bluesSkalan;
    ImageView harmonicaTecknadbend3;
    ImageView harmonicaTecknadbendFyra;
    ImageView harmonicaTecknadriff2;
    ImageView harmonicaTecknadriff4;
    /**
     * One player shared by all five melodies; it is null until a click creates it and again after
     * its completion listener or onStop releases it.
     */
    MediaPlayer melodisnutt;
    // Arrow steps go through pilHanteraren, so onStop can remove those of the melody it stops
    // and hide visadMarkeringspil, the arrow that melody uses.
    Handler pilHanteraren = new Handler(Looper.getMainLooper());
    /**
     * Set by RunMelodyPilAnimation to the arrow view of the latest melody, so onStop knows which
     * arrow to hide.
     */
    ImageView visadMarkeringspil;
    ImageButton kapitel4Button;

    /**
     * Arrow images for one melody, in playing order. Image 0 is shown at once when the melody
     * starts, and image i is shown at entry i of the matching time array; the other tone arrays
     * below follow the same layout.
     */
    int[] MelodyBend4Toner = {
            R.drawable.ejbildtonpaus,
            R.drawable.gronpilminus4,
            R.drawable.gronpilbend4steg1,
            R.drawable.gronpilminus4
    };
    /**
     * Millisecond delays counted from the click, one more than the tones: entry i (i at least 1)
     * shows tone i and entry i + 1 hides it, while the last entry also starts a 3-second hold.
     * Entry 0 is never read. Example: tone 2 (gronpilbend4steg1) is shown at 1700 and hidden at
     * 3280.
     */
    int[] MelodyBend4TonersVisibleTider = {
        0,
        800,
                1700,
                3280,
                3700
    };
    /**
     * Eight images against nine times, so the arrow ends on gronpil6, shown from 3020 and held
     * from 3950 until 3950 + 3000 = 6950 ms.
     */
    int[] bluesSkalaToner = {
            R.drawable.ejbildtonpaus,
            R.drawable.gronpilminus2,
            R.drawable.gronpilbend3steg1,
            R.drawable.gronpil4,
            R.drawable.gronpilbend4steg1,
            R.drawable.gronpilminus4,
            R.drawable.gronpilminus5,
            R.drawable.gronpil6
    };
    int[] bluesSkalaTonersVisibleTider = {
            0,
            500,
            870,
            1320,
            1770,
            2125,
            2583,
            3020,
            3950
    };
    /**
     * Five images against six times; the last step, gronpilbend3steg3, appears at 5671 and the
     * hold ends at 8450 + 3000 = 11450 ms.
     */
    int[] bend3Toner = {
            R.drawable.ejbildtonpaus,
            R.drawable.gronpilminus3,
            R.drawable.gronpilbend3steg1,
            R.drawable.gronpilbend3steg2,
            R.drawable.gronpilbend3steg3
    };
    int[] bend3TonersVisibleTider = {
            0,
            1200,
            2420,
            3965,
            5671,
            8450
    };
    /**
     * Sixteen images against seventeen times; the same image may repeat, and each repeat still
     * gets its own hide and show.
     */
    int[] riff4Toner = {
            R.drawable.ejbildtonpaus,
            R.drawable.gronpilminus4,
            R.drawable.gronpilbend4steg1,
            R.drawable.gronpilminus4,
            R.drawable.gronpilbend4steg1,
            R.drawable.gronpil4,
            R.drawable.gronpilminus3,
            R.drawable.gronpil2,
            R.drawable.gronpilminus4,
            R.drawable.gronpilbend4steg1,
            R.drawable.gronpilminus4,
            R.drawable.gronpilminus5,
            R.drawable.gronpilminus4,
            R.drawable.gronpilbend4steg1,
            R.drawable.gronpilminus3,
            R.drawable.gronpilminus2
    };
    int[] riff4TonersVisibleTider = {
            0,
            920,
            2580,
            3042,
            3593,
            4070,
            4418,
            4570,
            5062,
            5950,
            6095,
            6385,
            6594,
            6800,
            7007,
            7251,
            7950
    };
    /**
     * Fourteen images against fifteen times, matching the same one-longer rule as the other pairs.
     */
    int[] riff2Toner = {
            R.drawable.ejbildtonpaus,
            R.drawable.gronpilminus2,
            R.drawable.gronpilbend2steg2,
            R.drawable.gronpilminus2,
            R.drawable.gronpilbend2steg2,
            R.drawable.gronpilminus1,
            R.drawable.gronpilbend2steg2,
            R.drawable.gronpilminus2,
            R.drawable.gronpilminus3,
            R.drawable.gronpil4,
            R.drawable.gronpilminus3,
            R.drawable.gronpilminus2,
            R.drawable.gronpilbend2steg2,
            R.drawable.gronpilminus2
    };
    int[] riff2TonersVisibleTider = {
            0,
            639,
            2310,
            2978,
            4145,
            4505,
            4750,
            5224,
            5579,
            5759,
            6130,
            6345,
            6980,
            7541,
            9514
    };

    /**
     * Set by whichever click starts a melody and cleared by its completion listener or by onStop;
     * while true, all five click handlers ignore taps, so only one melody plays at a time.
     */
    boolean melodyClicked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spelabluesactivity);
        // Listeners are attached after setContentView, since findViewById needs the inflated
        // layout.
        addListenerOnButtons();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleanup runs only while audio is still playing; a melody that already completed was
        // released by its own listener and is null here. All five drawings are reset because the
        // pressed one is not recorded.
        if (melodisnutt != null && melodisnutt.isPlaying()) {
            melodisnutt.stop();
            melodisnutt.reset();
            melodisnutt.release();
            melodisnutt = null;
            // The stopped melody's arrow steps are removed and its arrow hidden.
            pilHanteraren.removeCallbacksAndMessages(null);
            // visadMarkeringspil is non-null here, because every click runs RunMelodyPilAnimation
            // before creating the player.
            visadMarkeringspil.setVisibility(View.INVISIBLE);
            melodyClicked = false;
            harmonicaTecknadbendFyra.setImageResource(R.drawable.harmonicatecknad1);
            bluesSkalan.setImageResource(R.drawable.harmonicatecknad1);
            harmonicaTecknadbend3.setImageResource(R.drawable.harmonicatecknad1);
            harmonicaTecknadriff4.setImageResource(R.drawable.harmonicatecknad1);
            harmonicaTecknadriff2.setImageResource(R.drawable.harmonicatecknad1);
        }
    }

    /**
     * Looks up each drawing and the chapter button and attaches listeners; the five drawing
     * listeners differ only in the drawing, the tone and time arrays, the arrow view id and the
     * sound resource.
     */
    public void addListenerOnButtons() {
        harmonicaTecknadbendFyra = (ImageView) findViewById(R.id.harmonicatecknadspelabendfyra);
        harmonicaTecknadbendFyra.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                if (melodyClicked == false) {
                    melodyClicked = true;
                    harmonicaTecknadbendFyra.setImageResource(R.drawable.harmonicatecknadtryckrood);
                    // The arrow schedule is queued before the player is created, so its delays
                    // count from just before the audio begins.
                    RunMelodyPilAnimation(MelodyBend4Toner, MelodyBend4TonersVisibleTider, R.id.markeringspiltonerspelabendfyra);
                    melodisnutt = MediaPlayer.create(SpelaBluesActivity.this, R.raw.band4);
                    melodisnutt.start();

                    // Set the imageView and clicked indication back to the initial state when the melody sound recording is done:
                    melodisnutt.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        // Runs when the audio ends; it frees the player and clears the flag but
                        // leaves queued arrow steps on pilHanteraren untouched, so the arrow
                        // finishes its own schedule independently of the sound.
                        public void onCompletion(MediaPlayer mp) {
                            harmonicaTecknadbendFyra.setImageResource(R.drawable.harmonicatecknad1);
                            melodyClicked = false;
                            melodisnutt.reset();
                            melodisnutt.release();
                            melodisnutt = null;
                        }
                    });
                }
            }
        });

        bluesSkalan = (ImageView) findViewById(R.id.harmonicatecknadspelabluesskalan);
        bluesSkalan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                if (melodyClicked == false) {
                    melodyClicked = true;
                    bluesSkalan.setImageResource(R.drawable.harmonicatecknadtryckrood);
                    RunMelodyPilAnimation(bluesSkalaToner, bluesSkalaTonersVisibleTider, R.id.markeringspiltonerbluesskalan);
                    melodisnutt = MediaPlayer.create(SpelaBluesActivity.this, R.raw.bluesskalan);
                    melodisnutt.start();

                    // Set the imageView and clicked indication back to the initial state when the melody sound recording is done:
                    melodisnutt.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        public void onCompletion(MediaPlayer mp) {
                            bluesSkalan.setImageResource(R.drawable.harmonicatecknad1);
                            melodyClicked = false;
                            melodisnutt.reset();
                            melodisnutt.release();
                            melodisnutt = null;
                        }
                    });
                }
            }
        });

        harmonicaTecknadbend3 = (ImageView) findViewById(R.id.harmonicatecknadspelabend3);
        harmonicaTecknadbend3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                if (melodyClicked == false) {
                    melodyClicked = true;
                    harmonicaTecknadbend3.setImageResource(R.drawable.harmonicatecknadtryckrood);
                    RunMelodyPilAnimation(bend3Toner, bend3TonersVisibleTider, R.id.markeringspiltonerbend3);
                    melodisnutt = MediaPlayer.create(SpelaBluesActivity.this, R.raw.band3123);
                    melodisnutt.start();

                    // Set the imageView and clicked indication back to the initial state when the melody sound recording is done:
                    melodisnutt.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        public void onCompletion(MediaPlayer mp) {
                            harmonicaTecknadbend3.setImageResource(R.drawable.harmonicatecknad1);
                            melodyClicked = false;
                            melodisnutt.reset();
                            melodisnutt.release();
                            melodisnutt = null;
                        }
                    });
                }
            }
        });

        harmonicaTecknadriff4 = (ImageView) findViewById(R.id.harmonicatecknadriff4);
        harmonicaTecknadriff4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                if (melodyClicked == false) {
                    melodyClicked = true;
                    harmonicaTecknadriff4.setImageResource(R.drawable.harmonicatecknadtryckrood);
                    RunMelodyPilAnimation(riff4Toner, riff4TonersVisibleTider, R.id.markeringspiltonerriff4);
                    melodisnutt = MediaPlayer.create(SpelaBluesActivity.this, R.raw.riff4);
                    melodisnutt.start();

                    // Set the imageView and clicked indication back to the initial state when the melody sound recording is done:
                    melodisnutt.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        public void onCompletion(MediaPlayer mp) {
                            harmonicaTecknadriff4.setImageResource(R.drawable.harmonicatecknad1);
                            melodyClicked = false;
                            melodisnutt.reset();
                            melodisnutt.release();
                            melodisnutt = null;
                        }
                    });
                }
            }
        });

        harmonicaTecknadriff2 = (ImageView) findViewById(R.id.harmonicatecknadriff2);
        harmonicaTecknadriff2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                if (melodyClicked == false) {
                    melodyClicked = true;
                    harmonicaTecknadriff2.setImageResource(R.drawable.harmonicatecknadtryckrood);
                    RunMelodyPilAnimation(riff2Toner, riff2TonersVisibleTider, R.id.markeringspiltonerriff2);
                    melodisnutt = MediaPlayer.create(SpelaBluesActivity.this, R.raw.riff2);
                    melodisnutt.start();

                    // Set the imageView and clicked indication back to the initial state when the melody sound recording is done:
                    melodisnutt.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        public void onCompletion(MediaPlayer mp) {
                            harmonicaTecknadriff2.setImageResource(R.drawable.harmonicatecknad1);
                            melodyClicked = false;
                            melodisnutt.reset();
                            melodisnutt.release();
                            melodisnutt = null;
                        }
                    });
                }
            }
        });

        /*******************************************************************************************************
         * Button för att byta till nästa mun-"sida"
         *******************************************************************************************************/
        kapitel4Button = (ImageButton) findViewById(R.id.buttonKapitel4);
        kapitel4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Öppna upp kapitel4 i "Flerstämmigt"
                Intent openMunspelsAppen = new Intent("com.munspel.FLERSTAMMIGTACTIVITY");
                startActivity(openMunspelsAppen);
            }
        });
    }

    /**
     * Draws the arrow in view vilkenMunspelsMelodiBild starting with tone image 0 and posts, for
     * each later tone, a show and a hide on pilHanteraren, all timed from this call.
     * tonVisibilityTid needs at least melodiTonBilder.length + 1 entries; the arrays above have
     * exactly that many, so i + 1 stays in range.
     */
    private void RunMelodyPilAnimation(final int[] melodiTonBilder, final int[] tonVisibilityTid, final int vilkenMunspelsMelodiBild) {
// Setting all the different tone pictures to be seen in the imageview with delays following the melody recording:

        final ImageView markeringspilen = (ImageView) findViewById(vilkenMunspelsMelodiBild);
        visadMarkeringspil = markeringspilen;
        markeringspilen.setImageResource(melodiTonBilder[0]);
        markeringspilen.setVisibility(View.VISIBLE);

        try {
            for (int i = 1; i < melodiTonBilder.length; i++) {
                // Tone i appears at tonVisibilityTid[i] and is hidden at tonVisibilityTid[i + 1];
                // the next pass posts the next tone's show later with that same delay, so it runs
                // after the hide. In bluesSkala at 870 ms the arrow is hidden and at once reshown
                // with gronpilbend3steg1.
                pilHanteraren.postDelayed(new RunnableDelaySetPilVisible(melodiTonBilder[i], vilkenMunspelsMelodiBild), tonVisibilityTid[i]);

                pilHanteraren.postDelayed(new Runnable() {
                    public void run() {
                        ImageView markeringspilen = (ImageView) findViewById(vilkenMunspelsMelodiBild);
                        markeringspilen.setVisibility(View.INVISIBLE);
                    }
                }, tonVisibilityTid[i + 1]);
            }
        } catch (ArrayIndexOutOfBoundsException aioobe){
            System.out.println("ArrayEXCEPTION!!");
        }

        // The last pass hid the arrow at the final time; this show, posted after it with the same
        // delay, runs after it and keeps the last tone image on screen. For MelodyBend4 the arrow
        // stays on gronpilminus4 from 3280 onward through 3700.
        pilHanteraren.postDelayed(new Runnable() {
            public void run() {
                ImageView markeringspilen = (ImageView) findViewById(vilkenMunspelsMelodiBild);
                markeringspilen.setVisibility(View.VISIBLE);
            }
        }, tonVisibilityTid[tonVisibilityTid.length -1] );

        // Ends the hold 3000 ms after the final time, for MelodyBend4 at 3700 + 3000 = 6700 ms.
        pilHanteraren.postDelayed(new Runnable() {
            public void run() {
                ImageView markeringspilen = (ImageView) findViewById(vilkenMunspelsMelodiBild);
                markeringspilen.setVisibility(View.INVISIBLE);
            }
        }, tonVisibilityTid[tonVisibilityTid.length -1 ] + 3000);
    }


    /*******************************************************************************************************
     * Metoden som set a given image to be visible:
     *******************************************************************************************************/
    public class RunnableDelaySetPilVisible implements Runnable {

        /**
         * Drawable to show and arrow view id for one tone step posted by RunMelodyPilAnimation; as
         * an inner class it can call the activity's findViewById when it runs.
         */
        private int tonBild;
        private int vilkenMunspelsMelodiBild;
        public RunnableDelaySetPilVisible(int tonBild, int vilkenMunspelsMelodiBild){
            this.tonBild = tonBild;
            this.vilkenMunspelsMelodiBild = vilkenMunspelsMelodiBild;
        }

        /**
         * The image is set before the arrow is made visible, so the previous tone's image does not
         * reappear when the hidden arrow comes back.
         */
        public void run() {
            ImageView markeringspilen = (ImageView) findViewById(vilkenMunspelsMelodiBild);
            markeringspilen.setImageResource(tonBild);
            markeringspilen.setVisibility(View.VISIBLE);
        }
    }

}
