/*
 * Opens chapter 6 and plays its four tunes through Spelning.spela, checking the Ennio Morricone
 * tune against chapter 5's arrays, and then checks the chapter-6 button. The chapter-5 activity is
 * set up only as a source of those arrays; nothing is clicked on it.
 */
package ws.harmonica.theharmonicaapp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 8: chapter 6 plays its four tunes, and its button opens chapter 6 again. */
@RunWith(RobolectricTestRunner.class)
public class ForCeltsActivityTest {

    @Test
    public void spelarLatarnaOchOppnarKapitel6() {
        Spelning.geKlippenLangd();
        ForCeltsActivity k = Robolectric.setupActivity(ForCeltsActivity.class);
        // Chapter 5 holds the same Ennio Morricone tune: chapter 6 must show the same tones at the same times.
        FlermelodierActivity kapitel5 = Robolectric.setupActivity(FlermelodierActivity.class);
        // The click and the player belong to chapter 6; only the expected tones and times come
        // from kapitel5, so any drift between the two chapters fails here.
        Spelning.spela(k, () -> k.melodisnutt, R.id.harmonicatecknadspelaenniomorricone1, R.id.markeringspiltonerenniomorricone1Toner,
                R.raw.enniomorricone1, kapitel5.MelodyEnnioMorricone1Toner, kapitel5.MelodyEnnioMorricone1TonersVisibleTider);
        Spelning.spela(k, () -> k.melodisnutt, R.id.harmonicatecknadspelabravescots, R.id.markeringspiltonerspelabravescots,
                R.raw.bravescots, k.BraveScotsToner, k.BraveScotsTonersVisibleTider);
        Spelning.spela(k, () -> k.melodisnutt, R.id.harmonicatecknadspelalarkinthemorning, R.id.markeringspiltonerharmonicatecknadspelalarkinthemorning,
                R.raw.larkinthemorning, k.LarkInTheMorningToner, k.LarkInTheMorningTonersVisibleTider);
        Spelning.spela(k, () -> k.melodisnutt, R.id.harmonicatecknadspelawhiskeyinjar, R.id.markeringspiltonerwhiskeyinjar,
                R.raw.whiskeyjar, k.WhiskeyInJarToner, k.WhiskeyInJarTonersVisibleTider);
        // The button's intent is expected to resolve to ForCeltsActivity itself.
        Spelning.oppnar(k, R.id.buttonKapitel6, ForCeltsActivity.class);
    }
}
