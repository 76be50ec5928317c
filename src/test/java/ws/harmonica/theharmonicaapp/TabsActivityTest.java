/*
 * Opens each of the three tabs screens and checks that its chapter button resolves back to the
 * chapter it belongs to: 2, 4 and 5.
 */
package ws.harmonica.theharmonicaapp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 9: the three tabs screens open and go back to their chapters. */
@RunWith(RobolectricTestRunner.class)
public class TabsActivityTest {

    @Test
    public void tabsSkarmarnaGarTillbakaTillSinaKapitel() {
        // Each screen is set up fresh, so each intent is read from its own activity.
        Spelning.oppnar(Robolectric.setupActivity(TabsSpelaMelodierActivity.class), R.id.buttonKapitel2, SpelaMelodierActivity.class);
        Spelning.oppnar(Robolectric.setupActivity(TabsFlerstammigtActivity.class), R.id.buttonKapitel4, FlerstammigtActivity.class);
        Spelning.oppnar(Robolectric.setupActivity(TabsFlerMelodierActivity.class), R.id.buttonKapitel5, FlermelodierActivity.class);
    }
}
