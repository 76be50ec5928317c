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
        ActivityController<Splash> kontroll = Robolectric.buildActivity(Splash.class).setup();
        Splash splash = kontroll.get();
        assertTrue(splash.riffIntro.isPlaying());
        int riff = shadowOf(splash.riffIntro).getSourceResId();
        assertTrue(Arrays.stream(splash.riffmelodier).anyMatch(r -> r == riff));

        ImageView banner = splash.findViewById(R.id.wwwmunspelcomsplashbanner);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        Spelning.vanta(4000);
        assertEquals(View.VISIBLE, banner.getVisibility());
        int bild = Spelning.bild(banner);
        assertTrue(Arrays.stream(splash.munspelcomBannerBilder).anyMatch(b -> b == bild));
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // The timer thread sleeps 9 s of real time before it starts the main menu.
        Intent intent = null;
        for (long slut = System.currentTimeMillis() + 20000; intent == null && System.currentTimeMillis() < slut; ) {
            Thread.sleep(100);
            intent = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(intent);
        assertEquals("com.munspel.MUNSPELSAPPENACTIVITY", intent.getAction());
        assertEquals(MunspelsAppenActivity.class.getName(),
                splash.getPackageManager().resolveActivity(intent, 0).activityInfo.name);

        kontroll.pause();
        assertTrue(splash.isFinishing());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(splash.riffIntro).getState());
    }
}
