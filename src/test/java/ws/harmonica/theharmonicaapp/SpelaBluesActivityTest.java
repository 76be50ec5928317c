/*
 * Opens chapter 3, plays its five clips (band4, bluesskalan, band3123, riff4, riff2) through
 * Spelning.spela, and then checks that the chapter-4 button resolves to FlerstammigtActivity.
 */
package ws.harmonica.theharmonicaapp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 5: chapter 3 plays its five blues exercises and opens chapter 4. */
@RunWith(RobolectricTestRunner.class)
public class SpelaBluesActivityTest {

    @Test
    public void spelarBluesOchOppnarKapitel4() {
        // Set before the activity's players are created, so every clip lasts KLIPPLANGD and
        // outlasts each timeline checked below.
        Spelning.geKlippenLangd();
        SpelaBluesActivity k = Robolectric.setupActivity(SpelaBluesActivity.class);
        Spelning.spela(k, () -> k.melodisnutt, R.id.harmonicatecknadspelabendfyra, R.id.markeringspiltonerspelabendfyra,
                R.raw.band4, k.MelodyBend4Toner, k.MelodyBend4TonersVisibleTider);
        Spelning.spela(k, () -> k.melodisnutt, R.id.harmonicatecknadspelabluesskalan, R.id.markeringspiltonerbluesskalan,
                R.raw.bluesskalan, k.bluesSkalaToner, k.bluesSkalaTonersVisibleTider);
        Spelning.spela(k, () -> k.melodisnutt, R.id.harmonicatecknadspelabend3, R.id.markeringspiltonerbend3,
                R.raw.band3123, k.bend3Toner, k.bend3TonersVisibleTider);
        Spelning.spela(k, () -> k.melodisnutt, R.id.harmonicatecknadriff4, R.id.markeringspiltonerriff4,
                R.raw.riff4, k.riff4Toner, k.riff4TonersVisibleTider);
        Spelning.spela(k, () -> k.melodisnutt, R.id.harmonicatecknadriff2, R.id.markeringspiltonerriff2,
                R.raw.riff2, k.riff2Toner, k.riff2TonersVisibleTider);
        // Runs after the last clip has completed, so no player is left when the button is clicked.
        Spelning.oppnar(k, R.id.buttonKapitel4, FlerstammigtActivity.class);
    }
}
