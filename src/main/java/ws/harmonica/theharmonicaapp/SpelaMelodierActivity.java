/*
 * Plays one of four melodies from raw sound resources when its drawn harmonica picture is clicked,
 * while a marker arrow steps through the melody's note images on times taken from MelodiHanterare.
 * Two buttons open other screens by intent action. A click sets melodyClicked, swaps the picture
 * to its pressed image, posts the arrow timeline through RunMelodyPilAnimation and then starts a
 * MediaPlayer. The completion listener restores the picture, clears the flag and releases the
 * player. Because every picture listener checks melodyClicked first, a new melody cannot start
 * until the flag is cleared by completion or by onStop, which also cancels pending arrow steps.
 */
package ws.harmonica.theharmonicaapp;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;

public class SpelaMelodierActivity extends Activity {

    ImageButton allChapterTabsButton;
    ImageButton kapitel3Button;
    ImageView harmonicaTecknadBullerbyn;
    ImageView harmonicaTecknadShenandoah;
    ImageView harmonicaTecknadLords;
    ImageView harmonicaTecknadDugamlaDufria;
    /**
     * Player of the melody in progress; null before the first click and after completion or onStop
     * has released it.
     */
    MediaPlayer melodisnutt;
    // Arrow steps go through pilHanteraren, so onStop can remove those of the melody it stops
    // and hide visadMarkeringspil, the arrow that melody uses.
    Handler pilHanteraren = new Handler(Looper.getMainLooper());
    /**
     * Arrow view of the latest RunMelodyPilAnimation call, stored before any step is posted.
     */
    ImageView visadMarkeringspil;
    /**
     * Source of each melody's note-image array and matching show-time array, read on every click.
     */
    MelodiHanterare melodihanteraren = new MelodiHanterare();

    /**
     * Set from a picture click until that melody completes or onStop stops it; while set, clicks
     * on all four pictures do nothing.
     */
    boolean melodyClicked = false;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The layout must be in place before addListenerOnButtons, whose findViewById calls
            // look the pictures and buttons up in it.
            setContentView(R.layout.spelamelodieractivity);

            addListenerOnButtons();
    }

    @Override
    public void onStop(){
        super.onStop();
            // Teardown runs only while a melody is playing; otherwise the flag, pictures and any
            // pending arrow steps are left as they are.
            if (melodisnutt!=null && melodisnutt.isPlaying()) { //should be ok to check both
                // The player is stopped, reset and released in that order, and the field is set to
                // null so later checks see no player.
                melodisnutt.stop();

                melodisnutt.reset();
                melodisnutt.release();
                melodisnutt = null;
                // The stopped melody's arrow steps are removed and its arrow hidden.
                pilHanteraren.removeCallbacksAndMessages(null);
                visadMarkeringspil.setVisibility(View.INVISIBLE);
                melodyClicked = false;

                //Sätter alla knappbilder till normala
                harmonicaTecknadBullerbyn.setImageResource(R.drawable.harmonicatecknad1);
                harmonicaTecknadShenandoah.setImageResource(R.drawable.harmonicatecknad1);
                harmonicaTecknadLords.setImageResource(R.drawable.harmonicatecknad1);
                harmonicaTecknadDugamlaDufria.setImageResource(R.drawable.harmonicatecknad1);
            }
    }

    /**
     * Looks up each view in the layout and attaches its click listener; the four picture listeners
     * differ only in their picture, sound resource, MelodiHanterare arrays and arrow view id.
     */
    public void addListenerOnButtons() {

        //Skapar globala variabler för bilderna
        harmonicaTecknadBullerbyn = (ImageView)findViewById(R.id.harmonicatecknadspelamelodierbarnabullerbyn);
        //lägger på klickerarean
        harmonicaTecknadBullerbyn.setOnClickListener(new OnClickListener() {

                @Override
                 public void onClick(View arg0) {
                // Clicks and completion callbacks all run on the main thread, so this
                // check-and-set cannot interleave, and a second click before completion finds the
                // flag set.
                if (!melodyClicked){
                    melodyClicked = true;
                    harmonicaTecknadBullerbyn.setImageResource(R.drawable.harmonicatecknadtryckrood);

                    // The arrow timeline is posted before the player is created and started, and
                    // its delays count from this call rather than from the start of playback.
                    RunMelodyPilAnimation(melodihanteraren.getMelodyBullerbynToner(), melodihanteraren.getMelodyBullerbynTonersVisibleTider(), R.id.markeringspiltonerbullerbyn);

                    melodisnutt = MediaPlayer.create(SpelaMelodierActivity.this, R.raw.bullerbyn);
                    melodisnutt.start();

                    // The listener is attached after start(). It restores the picture, clears the
                    // flag and releases the player, but it does not touch the arrow steps already
                    // posted, which run to their end.
                    melodisnutt.setOnCompletionListener(new OnCompletionListener(){
                        public void onCompletion(MediaPlayer mp) {
                            harmonicaTecknadBullerbyn.setImageResource(R.drawable.harmonicatecknad1);
                            melodyClicked = false;

                            // The field still holds the player that just completed here, since no
                            // other click can replace it while melodyClicked is set.
                            melodisnutt.reset();
                            melodisnutt.release();
                            melodisnutt = null;
                        }
                    });
		}
            }
            });

        //Skapar globala variabler för bilderna
        harmonicaTecknadShenandoah = (ImageView)findViewById(R.id.harmonicatecknadspelashenandoah);
        //lägger på klickerarean
        harmonicaTecknadShenandoah.setOnClickListener(new OnClickListener() {

            @Override
             public void onClick(View arg0) {
                if (!melodyClicked){
                    melodyClicked = true;
                    harmonicaTecknadShenandoah.setImageResource(R.drawable.harmonicatecknadtryckrood);

                    RunMelodyPilAnimation(melodihanteraren.getShenAnDoahToner(), melodihanteraren.getShenAnDoahTonersVisibleTider(), R.id.markeringspiltonershenandoah);

                    melodisnutt = MediaPlayer.create(SpelaMelodierActivity.this, R.raw.shenandoah);
                    melodisnutt.start();

                    melodisnutt.setOnCompletionListener(new OnCompletionListener(){
                        public void onCompletion(MediaPlayer mp) {
                            harmonicaTecknadShenandoah.setImageResource(R.drawable.harmonicatecknad1);
                            melodyClicked = false;

                            melodisnutt.reset();
                            melodisnutt.release();
                            melodisnutt = null;
                        }
                    });
                }
            }
        });

        //Skapar globala variabler för bilderna
        harmonicaTecknadLords = (ImageView)findViewById(R.id.harmonicatecknadspelalords);
        //lägger på klickerarean
        harmonicaTecknadLords.setOnClickListener(new OnClickListener() {

            @Override
             public void onClick(View arg0) {
                if (!melodyClicked){
                    melodyClicked = true;
                    harmonicaTecknadLords.setImageResource(R.drawable.harmonicatecknadtryckrood);

                    RunMelodyPilAnimation(melodihanteraren.getLordsToner(), melodihanteraren.getLordsTonersVisibleTider(), R.id.markeringspiltonerlords);

                    melodisnutt = MediaPlayer.create(SpelaMelodierActivity.this, R.raw.lords);
                    melodisnutt.start();

                    melodisnutt.setOnCompletionListener(new OnCompletionListener(){
                        public void onCompletion(MediaPlayer mp) {
                            harmonicaTecknadLords.setImageResource(R.drawable.harmonicatecknad1);
                            melodyClicked = false;

                            melodisnutt.reset();
                            melodisnutt.release();
                            melodisnutt = null;
                        }
                    });
                }
            }
        });

        //Skapar globala variabler för bilderna
        harmonicaTecknadDugamlaDufria = (ImageView)findViewById(R.id.harmonicatecknadspeladugamladufria);
        //lägger på klickerarean
        harmonicaTecknadDugamlaDufria.setOnClickListener(new OnClickListener() {

             @Override
             public void onClick(View arg0) {
                 if (!melodyClicked){
                    melodyClicked = true;
                    harmonicaTecknadDugamlaDufria.setImageResource(R.drawable.harmonicatecknadtryckrood);

                    RunMelodyPilAnimation(melodihanteraren.getDugamlaDufriaToner(), melodihanteraren.getDugamlaDufriaTonersVisibleTider(), R.id.markeringspiltonerdugamladufria);

                    melodisnutt = MediaPlayer.create(SpelaMelodierActivity.this, R.raw.dugamladufria);
                    melodisnutt.start();

                    melodisnutt.setOnCompletionListener(new OnCompletionListener(){
                         public void onCompletion(MediaPlayer mp) {
                            harmonicaTecknadDugamlaDufria.setImageResource(R.drawable.harmonicatecknad1);
                            melodyClicked = false;

                            melodisnutt.reset();
                            melodisnutt.release();
                            melodisnutt = null;
                         }
                    });
                 }
            }
           });

        //Skapar globala variabler för knappen
        allChapterTabsButton = (ImageButton)findViewById(R.id.buttonTabs);
         //lägger på klickerarean
         allChapterTabsButton.setOnClickListener(new OnClickListener() {
             @Override
             public void onClick(View arg0) {

                 // Opens the tabs screen by its intent action string. Once this screen is hidden
                 // its onStop runs, stopping any melody in progress.
                 Intent openMunspelsAppen = new Intent("com.munspel.TABSSPELAMELODIERACTIVITY");
                 startActivity(openMunspelsAppen);
             }

            });

             //Skapar globala variabler för knappen
        kapitel3Button = (ImageButton)findViewById(R.id.buttonKapitel3);
         //lägger på klickerarean
       kapitel3Button.setOnClickListener(new OnClickListener() {

            @Override
             public void onClick(View arg0) {
                 // Opens the next chapter's screen by its action string, in the same way as the
                 // tabs button.
                 Intent openMunspelsAppen = new Intent("com.munspel.SPELABLUESACTIVITY");
                 startActivity(openMunspelsAppen);
           }
        });
    }

    /**
     * A deferred step of the arrow timeline: when it runs, it swaps the arrow to one note image
     * and makes it visible.
     */
    public class RunnableDelaySetPilVisible implements Runnable {
           private int tonBild;
           private int vilkenMunspelsMelodiBild;

           public RunnableDelaySetPilVisible(int tonBild, int vilkenMunspelsMelodiBild) {
               this.tonBild = tonBild;
               this.vilkenMunspelsMelodiBild = vilkenMunspelsMelodiBild;
           } 

           @Override
           public void run() {
                // The view is looked up by id when the step runs, so each step carries only the
                // two resource ints.
                ImageView markeringspilen = ((ImageView)findViewById(vilkenMunspelsMelodiBild));
                markeringspilen.setImageResource(this.tonBild);
                markeringspilen.setVisibility(View.VISIBLE);
           }
    }

    //Visar markeringspilen ton för ton enligt tiderna från MelodiHanteraren
    private void RunMelodyPilAnimation(int[] melodiTonBilder, int[] tonVisibilityTid, final int vilkenMunspelsMelodiBild){

        // Index 0 of melodiTonBilder is shown at once. Each later index i appears at
        // tonVisibilityTid[i] ms, and the arrow is hidden at tonVisibilityTid[i+1] ms, all counted
        // from this call. tonVisibilityTid needs at least one entry for the two closing posts
        // below.
        final ImageView markeringspilen = ((ImageView)findViewById(vilkenMunspelsMelodiBild));
        visadMarkeringspil = markeringspilen;
        markeringspilen.setImageResource(melodiTonBilder[0]);
        markeringspilen.setVisibility(View.VISIBLE);

        try{
            // Example with three images and times {0, 500, 1200}: image 1 shows at 500 and hides
            // at 1200. Image 2 is posted for 1200 after that hide, so it runs after it. Then
            // tonVisibilityTid[3] throws, ending the loop with no hide posted for image 2.
            for(int i=1;i<melodiTonBilder.length;i++){
                pilHanteraren.postDelayed(new RunnableDelaySetPilVisible(melodiTonBilder[i],vilkenMunspelsMelodiBild), tonVisibilityTid[i]);
                pilHanteraren.postDelayed(new Runnable(){ //Måste hantera ArrayIndexOutOfBounds.exception, för den i+1 finns ej i arrayen
                    public void run() {
                        markeringspilen.setVisibility(View.INVISIBLE);
                    }
                }, tonVisibilityTid[i+1]);

            }
        }catch(ArrayIndexOutOfBoundsException e) {
            // Reached when tonVisibilityTid has no entry after the last image; the steps already
            // posted stay queued, and the two closing posts below are still made.
            System.out.println("ArrayEXCEPTION!!");
        }

        //visar pilen igen vid sluttiden
        pilHanteraren.postDelayed(new Runnable(){ 
            public void run() {
                markeringspilen.setVisibility(View.VISIBLE);
            }
        },tonVisibilityTid[tonVisibilityTid.length-1]);

        //döljer pilen efter sluttiden
        pilHanteraren.postDelayed(new Runnable(){
            // In the example above, the closing show runs at 1200 and this hide at 4200, leaving
            // the last note image visible for 3000 ms.
            public void run() {
                markeringspilen.setVisibility(View.INVISIBLE); //sätt till usynlig
            }
        }, tonVisibilityTid[tonVisibilityTid.length-1]+3000); //efter sluttiden av animationen +3000ms
    }
}
