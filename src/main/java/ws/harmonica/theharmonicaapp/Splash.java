/*
 * Splash screen that plays one randomly chosen riff and opens the next activity after nine
 * seconds. After four seconds it also shows a random banner sliding in. onCreate starts the sound,
 * posts the banner task to the UI thread and starts a background timer thread. onPause releases
 * the player and finishes the activity. The finishing flag it sets is what stops the timer from
 * opening the next screen after the user has already left.
 */
package ws.harmonica.theharmonicaapp;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import java.util.Random;

public class Splash extends Activity {


    /**
     * Riff resources, twelve in all; any one is picked with equal chance because the index comes
     * from nextInt(length), so adding an entry needs no other change.
     */
    int [] riffmelodier = {R.raw.snickerboa, R.raw.allafaglar, R.raw.auldlangsyne, R.raw.battlehymn, R.raw.bellmanoctave, R.raw.blomstertid, R.raw.constantsorrows, R.raw.jinglebells, R.raw.scottishsoldier,                                   R.raw.tipperary, R.raw.turkeystraw, R.raw.yellowrose};
    /**
     * Banner images; onCreate's delayed task picks one of these three at random.
     */
    int [] munspelcomBannerBilder = {R.drawable.wwwmunspelcombanner1, R.drawable.wwwmunspelcombanner2, R.drawable.wwwmunspelcombanner3};

    /**
     * Created in onCreate and released in onPause, so it lives exactly as long as the splash is in
     * the foreground.
     */
    MediaPlayer riffIntro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        Random riffRand = new Random();
        // nextInt(12) yields 0 to 11, always a valid index into riffmelodier.
        int riffNumber = riffRand.nextInt(riffmelodier.length);
        riffIntro = MediaPlayer.create(this, riffmelodier[riffNumber]);
        riffIntro.start();

        final ImageView wwwmunspelcomSplashBanner = (ImageView)findViewById(R.id.wwwmunspelcomsplashbanner);
        // The Runnable runs on the UI thread after 4000 ms, which is why it may touch the view
        // directly.
        wwwmunspelcomSplashBanner.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                    final ImageView wwwmunspelcomSplashBanner = (ImageView)findViewById(R.id.wwwmunspelcomsplashbanner);
                    Random randInt = new Random();
                    int index = randInt.nextInt(munspelcomBannerBilder.length);
                    wwwmunspelcomSplashBanner.setImageResource(munspelcomBannerBilder[index]);
                    wwwmunspelcomSplashBanner.setVisibility(View.VISIBLE);
                    // Start X is 500 times the banner's own width to the right, and end X is 0.
                    // For a 200-pixel banner it slides from 100000 px in to its layout position
                    // over 5000 ms, with no vertical movement.
                    Animation animation = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 500.0f,
                            Animation.ABSOLUTE, 0.0f,
                            Animation.ABSOLUTE, 0.0f,
                            Animation.ABSOLUTE, 0.0f
                    );
                    animation.setDuration(5000);
                    wwwmunspelcomSplashBanner.startAnimation(animation);
                    }
                },
                4000);

        // Sleeping happens on a separate thread so the UI thread stays free to play sound and run
        // the banner animation.
        Thread timer = new Thread(){
            public void run(){
                try{
                    // The finally block starts the next activity even if this sleep is
                    // interrupted, but not once the splash has been left (onPause finishes it).
                    sleep(9000);
                }catch(InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                finally {
                    if (!isFinishing()) {
                        // Implicit intent resolved by action name to the activity that declares
                        // it.
                        Intent openMunspelsAppen = new Intent("com.munspel.MUNSPELSAPPENACTIVITY");
                        startActivity(openMunspelsAppen);
                    }
                        }
            }
        };

        timer.start();



    }


    @Override
    protected void onPause() {
        super.onPause();
        // Frees the player's native resources; the riff stops if the user leaves early.
        riffIntro.release();
        // Makes isFinishing() true so the timer thread skips its launch, and keeps the splash out
        // of the back stack.
        finish();

    }
}
