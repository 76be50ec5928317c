/*
 * Plays one of four sounds when its drawn harmonica picture is clicked, while a marker arrow steps
 * through note images on times taken from MelodiHanterare. One button opens the melodies screen by
 * intent action. A click sets melodyClicked, shows the pressed picture, posts the arrow timeline
 * through RunMelodyPilAnimation and starts a MediaPlayer. The completion listener undoes those
 * steps and releases the player. onStop always clears the flag and restores all four pictures; if
 * a sound is playing, it first stops it and cancels its pending arrow steps.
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

public class SpelaTonerActivity extends Activity {

    ImageButton kapitel2Button;
    ImageView harmonicaTecknadUtblas;
    ImageView harmonicaTecknadIndrag;
    ImageView harmonicaTecknadSkala;
    ImageView harmonicaTecknadSkalaUppNer;
    /**
     * Player of the sound in progress; null before the first click and after completion or onStop
     * has released it.
     */
    MediaPlayer melodisnutt;
    // Arrow steps go through pilHanteraren, so onStop can remove those of the melody it stops
    // and hide visadMarkeringspil, the arrow that melody uses.
    Handler pilHanteraren = new Handler(Looper.getMainLooper());
    /**
     * Arrow view of the latest RunMelodyPilAnimation call, which onStop hides when it stops a
     * sound.
     */
    ImageView visadMarkeringspil;

    MelodiHanterare melodihanteraren = new MelodiHanterare();

    /**
     * Set from a picture click until completion or onStop; while set, clicks on all four pictures
     * are ignored.
     */
    boolean melodyClicked = false;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Views are looked up in this layout by addListenerOnButtons, so the layout must be
            // set first.
            setContentView(R.layout.spelatoneractivity);

            addListenerOnButtons();

    }

    @Override
    public void onStop(){
        super.onStop();
        // The player is released only while it is playing, and the field is nulled so no later
        // check reuses it.
        if (melodisnutt!=null && melodisnutt.isPlaying()) {
            melodisnutt.stop();
            melodisnutt.reset();
            melodisnutt.release();
            melodisnutt = null;
            // The stopped melody's arrow steps are removed and its arrow hidden.
            pilHanteraren.removeCallbacksAndMessages(null);
            visadMarkeringspil.setVisibility(View.INVISIBLE);
        }
        // These lines run whether or not a sound was playing, so the screen comes back with no
        // picture pressed and clicks enabled.
        melodyClicked = false;
        harmonicaTecknadUtblas.setImageResource(R.drawable.harmonicatecknad1);
        harmonicaTecknadIndrag.setImageResource(R.drawable.harmonicatecknad1);
        harmonicaTecknadSkala.setImageResource(R.drawable.harmonicatecknad1);
        harmonicaTecknadSkalaUppNer.setImageResource(R.drawable.harmonicatecknad1);
    }

    /**
     * Wires the four picture listeners, which share one pattern with different pictures, sound
     * resources, MelodiHanterare arrays and arrow ids, plus the chapter button.
     */
    public void addListenerOnButtons() {

        //Skapar globala variabler för bilderna
        harmonicaTecknadUtblas = (ImageView)findViewById(R.id.harmonicatecknadspelautblas);
        //lägger på klickerarean
        harmonicaTecknadUtblas.setOnClickListener(new OnClickListener() {
                @Override
                 public void onClick(View arg0) {

                    // prevents crashes for too fast reclick
                    if (!melodyClicked){
                        melodyClicked = true;
                        harmonicaTecknadUtblas.setImageResource(R.drawable.harmonicatecknadtryckrood);

                        // The arrow delays start counting here, just before the player is created
                        // and started.
                        RunMelodyPilAnimation(melodihanteraren.getMelodyUtblasToner(), melodihanteraren.getMelodyUtblasTonersVisibleTider(), R.id.markeringspiltonerutblas);

                        melodisnutt = MediaPlayer.create(SpelaTonerActivity.this, R.raw.utblas4);
                        melodisnutt.start();

                        // Completion restores the picture, clears the flag and releases the
                        // player; the posted arrow steps are left to finish on their own.
                        melodisnutt.setOnCompletionListener(new OnCompletionListener(){
                            public void onCompletion(MediaPlayer mp) {
                                harmonicaTecknadUtblas.setImageResource(R.drawable.harmonicatecknad1);
                                melodyClicked = false;
                                // At completion the field holds this same player, because no click
                                // can replace it while the flag is set.
                                melodisnutt.reset();
                                melodisnutt.release();
                                melodisnutt = null;
                            }
                        });
                    }
            }
        });

        //Skapar globala variabler för bilderna
        harmonicaTecknadIndrag = (ImageView)findViewById(R.id.harmonicatecknadspelaindrag);
        //lägger på klickerarean
        harmonicaTecknadIndrag.setOnClickListener(new OnClickListener() {
             @Override
                public void onClick(View arg0) {

                // prevents crashes for too fast reclick
                 if (!melodyClicked){
                    melodyClicked = true;
                    harmonicaTecknadIndrag.setImageResource(R.drawable.harmonicatecknadtryckrood);

                    RunMelodyPilAnimation(melodihanteraren.getMelodyIndragToner(), melodihanteraren.getMelodyIndragTonersVisibleTider(), R.id.markeringspiltonerindrag);

                    melodisnutt = MediaPlayer.create(SpelaTonerActivity.this, R.raw.indrag4);
                    melodisnutt.start();

                    melodisnutt.setOnCompletionListener(new OnCompletionListener(){
                        public void onCompletion(MediaPlayer mp) {
                            harmonicaTecknadIndrag.setImageResource(R.drawable.harmonicatecknad1);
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
        harmonicaTecknadSkala = (ImageView)findViewById(R.id.harmonicatecknadspelaskala);
        //lägger på klickerarean
        harmonicaTecknadSkala.setOnClickListener(new OnClickListener() {
             @Override
             public void onClick(View arg0) {

                 // prevents crashes for too fast reclick
                  if (!melodyClicked){
                      melodyClicked = true;
                      harmonicaTecknadSkala.setImageResource(R.drawable.harmonicatecknadtryckrood);

                      RunMelodyPilAnimation(melodihanteraren.getMelodySkalaToner(), melodihanteraren.getMelodySkalaTonersVisibleTider(), R.id.markeringspiltonerskala);

                      melodisnutt = MediaPlayer.create(SpelaTonerActivity.this, R.raw.skalac);
                      melodisnutt.start();

                      melodisnutt.setOnCompletionListener(new OnCompletionListener(){
                          public void onCompletion(MediaPlayer mp) {
                              harmonicaTecknadSkala.setImageResource(R.drawable.harmonicatecknad1);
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
        harmonicaTecknadSkalaUppNer = (ImageView)findViewById(R.id.harmonicatecknadspelaskalauppner);
        //lägger på klickerarean
        harmonicaTecknadSkalaUppNer.setOnClickListener(new OnClickListener() {
              @Override
              public void onClick(View arg0) {

                  // prevents crashes for too fast reclick
                   if (!melodyClicked){
                       melodyClicked = true;
                       harmonicaTecknadSkalaUppNer.setImageResource(R.drawable.harmonicatecknadtryckrood);

                       RunMelodyPilAnimation(melodihanteraren.getMelodySkalaUppNerToner(), melodihanteraren.getMelodySkalaUppNerTonersVisibleTider(), R.id.markeringspiltonerskalauppner);

                       melodisnutt = MediaPlayer.create(SpelaTonerActivity.this, R.raw.skalauppner);
                       melodisnutt.start();

                       melodisnutt.setOnCompletionListener(new OnCompletionListener(){
                           public void onCompletion(MediaPlayer mp) {
                               harmonicaTecknadSkalaUppNer.setImageResource(R.drawable.harmonicatecknad1);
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
        kapitel2Button = (ImageButton)findViewById(R.id.buttonKapitel2);
                  //lägger på klickerarean
kapitel2Button.setOnClickListener(new OnClickListener() {
         @Override
        public void onClick(View arg0) {
        // Opens the melodies screen by its action string; this screen's onStop then runs and stops
        // any sound in progress.
        Intent openMunspelsAppen = new Intent("com.munspel.SPELAMELODIERACTIVITY");
        startActivity(openMunspelsAppen);
                 }

    });
    }

    
    /**
     * A deferred timeline step that sets one note image on the arrow and shows it.
     */
    public class RunnableDelaySetPilVisible implements Runnable {
           private int tonBild; // den bilden som ska visas efter delayet

           private int vilkenMunspelsMelodiBild; // id för markeringspilen

           // parameters via constructor
           public RunnableDelaySetPilVisible(int tonBild, int vilkenMunspelsMelodiBild) {
               this.tonBild = tonBild;
               this.vilkenMunspelsMelodiBild = vilkenMunspelsMelodiBild;
           } 

           @Override
           public void run() {

                // The arrow is looked up again by its id each time the step runs.
                ImageView markeringspilen = ((ImageView)findViewById(vilkenMunspelsMelodiBild));
                markeringspilen.setImageResource(this.tonBild);
                markeringspilen.setVisibility(View.VISIBLE);
           }
    }

    private void RunMelodyPilAnimation(int[] melodiTonBilder, int[] tonVisibilityTid, final int vilkenMunspelsMelodiBild){

        // Schedules the whole arrow timeline on pilHanteraren, using delays measured from this
        // call. Image 0 shows at once, and each later image i shows at tonVisibilityTid[i] and
        // hides at tonVisibilityTid[i+1].
        final ImageView markeringspilen = ((ImageView)findViewById(vilkenMunspelsMelodiBild));
        visadMarkeringspil = markeringspilen;
        markeringspilen.setImageResource(melodiTonBilder[0]);

        // sets the arrow at the right place from the start
        markeringspilen.setVisibility(View.VISIBLE);

        // If tonVisibilityTid has one more entry than there are images, no exception occurs. For
        // example, with two images and times {0, 800, 1500}, image 1 shows at 800 and hides at
        // 1500. With equal lengths, the hide lookup for the last image throws instead.
        try{
            // tar index 1, då 0 är pilbilden som kommer direkt
            for(int i=1;i<melodiTonBilder.length;i++){

                // visar efter delay, sen tar bort efter sin visningstid
                pilHanteraren.postDelayed(new RunnableDelaySetPilVisible(melodiTonBilder[i],vilkenMunspelsMelodiBild), tonVisibilityTid[i]);
                pilHanteraren.postDelayed(new Runnable(){ //Måste hantera ArrayIndexOutOfBounds.exception, för den i+1 finns ej i arrayen

                    public void run() {
                        markeringspilen.setVisibility(View.INVISIBLE);
                    }
                },tonVisibilityTid[i+1]);

            }
        }catch(ArrayIndexOutOfBoundsException e) {
            // After the exception, the posts already queued remain, and the closing show and hide
            // below are still posted.
            System.out.println("ArrayEXCEPTION!!");
        }

        //visar pilen igen vid sluttiden
        pilHanteraren.postDelayed(new Runnable(){ 

            public void run() {

                // Posted after every loop step, this show runs after any hide queued for the same
                // time, so in the {0, 800, 1500} example the arrow reappears at 1500.
                markeringspilen.setVisibility(View.VISIBLE);
            }
        },tonVisibilityTid[tonVisibilityTid.length-1]);

        // hides the arrow again 3000ms after the end time
        pilHanteraren.postDelayed(new Runnable(){ 

            public void run() {

                // In that example this hide runs at 4500 ms, ending the timeline.
                markeringspilen.setVisibility(View.INVISIBLE); //sätt till usynlig
            }
        },tonVisibilityTid[tonVisibilityTid.length-1]+3000); //efter sluttiden av animationen +3000ms
    }
}
