/*
 * Shared steps for the chapter tests: fixing every clip's length, moving the main looper's clock,
 * reading which drawable an ImageView shows, playing one melody and checking its arrow timeline,
 * and checking where a button leads. spela depends on geKlippenLangd having run, since its final
 * wait counts on clips being KLIPPLANGD ms long.
 */
package ws.harmonica.theharmonicaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;
import java.util.function.Supplier;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Test helper: plays melodies through the real activities with the host's ShadowMediaPlayer, and
 * follows the buttons' intents through the manifest.
 */
final class Spelning {

    /** Length every clip is given, longer than the longest melody timeline. */
    static final int KLIPPLANGD = 100000;

    private Spelning() {
    }

    static void geKlippenLangd() {
        // Gives every data source a duration of KLIPPLANGD and a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(KLIPPLANGD, 0));
    }

    static void vanta(long ms) {
        // Moves the main looper's clock forward by ms and runs everything posted for that span,
        // including the player's completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static int bild(ImageView vy) {
        // The resource id the drawable was loaded from, so it can be compared with R.drawable
        // values.
        return shadowOf(vy.getDrawable()).getCreatedFromResId();
    }

    /**
     * Clicks a melody drawing and checks that it plays: pressed drawing, the clip started, the
     * arrow on toner[i] at tider[i], and the drawing, arrow and player reset when the clip completes.
     */
    static void spela(Activity aktivitet, Supplier<MediaPlayer> spelare, int teckning, int pil,
                      int klipp, int[] toner, int[] tider) {
        ImageView harmonika = aktivitet.findViewById(teckning);
        ImageView markeringspil = aktivitet.findViewById(pil);
        harmonika.performClick();
        assertEquals(R.drawable.harmonicatecknadtryckrood, bild(harmonika));
        assertEquals(klipp, shadowOf(spelare.get()).getSourceResId());
        assertTrue(spelare.get().isPlaying());
        // nu is the time since the click, so each wait is the gap to the next entry, which needs
        // non-decreasing times: for {0, 500, 2500} the waits are 0, 500 and 2000 ms, then 97500 to
        // reach 100000.
        long nu = 0;
        for (int i = 0; i < toner.length; i++) {
            vanta(tider[i] - nu);
            nu = tider[i];
            // A later tone due at the same time replaces this one at once.
            if (i + 1 < toner.length && tider[i + 1] == tider[i]) continue;
            assertEquals("ton " + i + " vid " + nu + " ms", toner[i], bild(markeringspil));
            assertEquals(View.VISIBLE, markeringspil.getVisibility());
        }
        vanta(KLIPPLANGD - nu);
        assertEquals(R.drawable.harmonicatecknad1, bild(harmonika));
        // The arrow was hidden 3000 ms after the last time.
        assertEquals(View.INVISIBLE, markeringspil.getVisibility());
        // The activity drops its player on completion, so the supplier now yields null.
        assertNull(spelare.get());
    }

    /** Clicks a button and checks that its intent resolves to the expected activity. */
    static void oppnar(Activity aktivitet, int knapp, Class<? extends Activity> mal) {
        aktivitet.findViewById(knapp).performClick();
        Intent intent = shadowOf(aktivitet).getNextStartedActivity();
        // Resolving through the package manager lets a button use an action-only intent; the check
        // is on the class name the intent resolves to.
        assertEquals(mal.getName(), aktivitet.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    }
}
