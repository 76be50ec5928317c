/*
 * Opens chapter 1 and plays its four exercises through Spelning.spela, taking each expected tone
 * and time array from a fresh MelodiHanterare, then checks that the chapter-2 button resolves to
 * SpelaMelodierActivity.
 */
package ws.harmonica.theharmonicaapp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 3: chapter 1 plays its four exercises from MelodiHanterare and opens chapter 2. */
@RunWith(RobolectricTestRunner.class)
public class SpelaTonerActivityTest {

    @Test
    public void spelarOvningarnaOchOppnarKapitel2() {
        Spelning.geKlippenLangd();
        SpelaTonerActivity kapitel = Robolectric.setupActivity(SpelaTonerActivity.class);
        MelodiHanterare m = new MelodiHanterare();
        // The exercises run in order on one activity; each spela returns only after its clip has
        // completed, so the next click is not made while a clip is still playing.
        Spelning.spela(kapitel, () -> kapitel.melodisnutt, R.id.harmonicatecknadspelautblas, R.id.markeringspiltonerutblas,
                R.raw.utblas4, m.getMelodyUtblasToner(), m.getMelodyUtblasTonersVisibleTider());
        Spelning.spela(kapitel, () -> kapitel.melodisnutt, R.id.harmonicatecknadspelaindrag, R.id.markeringspiltonerindrag,
                R.raw.indrag4, m.getMelodyIndragToner(), m.getMelodyIndragTonersVisibleTider());
        Spelning.spela(kapitel, () -> kapitel.melodisnutt, R.id.harmonicatecknadspelaskala, R.id.markeringspiltonerskala,
                R.raw.skalac, m.getMelodySkalaToner(), m.getMelodySkalaTonersVisibleTider());
        Spelning.spela(kapitel, () -> kapitel.melodisnutt, R.id.harmonicatecknadspelaskalauppner, R.id.markeringspiltonerskalauppner,
                R.raw.skalauppner, m.getMelodySkalaUppNerToner(), m.getMelodySkalaUppNerTonersVisibleTider());
        // Checked last, after every player has been released.
        Spelning.oppnar(kapitel, R.id.buttonKapitel2, SpelaMelodierActivity.class);
    }
}
