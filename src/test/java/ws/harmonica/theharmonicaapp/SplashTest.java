/*
 * Checks the launcher screen: a first splash is paused at once, then a second is left to run. The
 * second must play one of riffmelodier and show one of munspelcomBannerBilder after 4000 ms of
 * looper time. It must start the main menu only once its timer threads have finished, and on pause
 * it must finish and release its player.
 */
package ws.harmonica.theharmonicaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Job 1: the launcher plays a riff, slides in a banner and opens the main menu. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void spelarRiffVisarBannerOchOppnarHuvudmenyn() throws InterruptedException {
        Spelning.geKlippenLangd();
        // A splash left at once (onPause finishes it) must not open the main menu later.
        Robolectric.buildActivity(Splash.class).setup().pause();
        ActivityController<Splash> kontroll = Robolectric.buildActivity(Splash.class).setup();
        Splash splash = kontroll.get();
        assertTrue(splash.riffIntro.isPlaying());
        // The test accepts any id in riffmelodier, not one fixed clip.
        int riff = shadowOf(splash.riffIntro).getSourceResId();
        assertTrue(Arrays.stream(splash.riffmelodier).anyMatch(r -> r == riff));

        ImageView banner = splash.findViewById(R.id.wwwmunspelcomsplashbanner);
        // The banner is hidden at setup and shown once 4000 ms of looper time have passed.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        Spelning.vanta(4000);
        assertEquals(View.VISIBLE, banner.getVisibility());
        int bild = Spelning.bild(banner);
        assertTrue(Arrays.stream(splash.munspelcomBannerBilder).anyMatch(b -> b == bild));
        // Looper time alone does not start the menu; the start waits for the threads joined below.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // The timer threads sleep 9 s of real time before they start the main menu.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // join blocks the test in real time, and every thread whose class is nested in Splash
            // is waited for.
            if (t.getClass().getEnclosingClass() == Splash.class) t.join();
        }
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals("com.munspel.MUNSPELSAPPENACTIVITY", intent.getAction());
        assertEquals(MunspelsAppenActivity.class.getName(),
                splash.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // A second queued intent would mean the menu had been started twice.
        assertNull(shadowOf(splash).getNextStartedActivity());

        kontroll.pause();
        assertTrue(splash.isFinishing());
        // END is the state ShadowMediaPlayer reports after the player is released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(splash.riffIntro).getState());
    }
}
