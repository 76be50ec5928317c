/*
 * Opens chapter 4, plays Red River, the chord scale and oktavam one after another through
 * Spelning.spela, and then checks the tabs and chapter-5 buttons.
 */
package ws.harmonica.theharmonicaapp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 6: chapter 4 plays Red River, the chord scale and oktavam, and opens its tabs and chapter 5. */
@RunWith(RobolectricTestRunner.class)
public class FlerstammigtActivityTest {

    @Test
    public void spelarFlerstammigtOchOppnarTabsOchKapitel5() {
        Spelning.geKlippenLangd();
        FlerstammigtActivity k = Robolectric.setupActivity(FlerstammigtActivity.class);
        // Each spela waits until its clip has ended and the player is null, so the next click
        // starts from an idle activity.
        Spelning.spela(k, () -> k.melodisnutt, R.id.harmonicatecknadspelaredriver, R.id.markeringspiltonerspelaredriver,
                R.raw.redriver, k.MelodyRedRiver, k.MelodyRedRiverTonersVisibleTider);
        Spelning.spela(k, () -> k.melodisnutt, R.id.harmonicatecknadspelaflerstammigtSkala, R.id.markeringspiltonerharmonicatecknadspelaflerstammigtSkala,
                R.raw.oktavalla, k.flerstammigtSkalaToner, k.flerstammigtSkalaTonersVisibleTider);
        Spelning.spela(k, () -> k.melodisnutt, R.id.harmonicatecknadspelaoktavam, R.id.markeringspiltoneroktavamToner,
                R.raw.oktavamvisa, k.oktavamToner, k.oktavamTonersVisibleTider);
        // oppnar only reads the started intent and does not launch it, so k is still the screen
        // clicked next.
        Spelning.oppnar(k, R.id.buttonTabs, TabsFlerstammigtActivity.class);
        Spelning.oppnar(k, R.id.buttonKapitel5, FlermelodierActivity.class);
    }
}
