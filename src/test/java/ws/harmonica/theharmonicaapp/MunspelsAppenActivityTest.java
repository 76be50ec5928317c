/*
 * Sets up the main menu and checks, for each of its six chapter buttons, which activity that
 * button's intent resolves to. No clip is played, so no clip length is set.
 */
package ws.harmonica.theharmonicaapp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the main menu's six buttons open chapters 1-6. */
@RunWith(RobolectricTestRunner.class)
public class MunspelsAppenActivityTest {

    @Test
    public void knapparnaOppnarKapitlen() {
        MunspelsAppenActivity meny = Robolectric.setupActivity(MunspelsAppenActivity.class);
        // Each check takes the queued intent off the list, so the next check sees only the next
        // button's intent.
        Spelning.oppnar(meny, R.id.buttonKapitel1, SpelaTonerActivity.class);
        Spelning.oppnar(meny, R.id.buttonKapitel2, SpelaMelodierActivity.class);
        Spelning.oppnar(meny, R.id.buttonKapitel3, SpelaBluesActivity.class);
        Spelning.oppnar(meny, R.id.buttonKapitel4, FlerstammigtActivity.class);
        Spelning.oppnar(meny, R.id.buttonKapitel5, FlermelodierActivity.class);
        Spelning.oppnar(meny, R.id.buttonKapitel6, ForCeltsActivity.class);
    }
}
