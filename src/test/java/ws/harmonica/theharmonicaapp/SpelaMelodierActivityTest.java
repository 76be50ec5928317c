/*
 * Checks chapter 2 twice. The first test plays four melodies with arrays from a fresh
 * MelodiHanterare and checks the tabs and chapter-3 buttons. The second drives the activity's
 * lifecycle through an ActivityController. It shows that a second drawing is ignored while a clip
 * plays, that stopping drops the player and resets the drawing, and that a click plays again after
 * a restart.
 */
package ws.harmonica.theharmonicaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 4: chapter 2 plays its melodies from MelodiHanterare; and the rules all chapters share. */
@RunWith(RobolectricTestRunner.class)
public class SpelaMelodierActivityTest {

    @Test
    public void spelarMelodiernaOchOppnarTabsOchKapitel3() {
        Spelning.geKlippenLangd();
        SpelaMelodierActivity kapitel = Robolectric.setupActivity(SpelaMelodierActivity.class);
        MelodiHanterare m = new MelodiHanterare();
        Spelning.spela(kapitel, () -> kapitel.melodisnutt, R.id.harmonicatecknadspelamelodierbarnabullerbyn, R.id.markeringspiltonerbullerbyn,
                R.raw.bullerbyn, m.getMelodyBullerbynToner(), m.getMelodyBullerbynTonersVisibleTider());
        Spelning.spela(kapitel, () -> kapitel.melodisnutt, R.id.harmonicatecknadspelashenandoah, R.id.markeringspiltonershenandoah,
                R.raw.shenandoah, m.getShenAnDoahToner(), m.getShenAnDoahTonersVisibleTider());
        Spelning.spela(kapitel, () -> kapitel.melodisnutt, R.id.harmonicatecknadspelalords, R.id.markeringspiltonerlords,
                R.raw.lords, m.getLordsToner(), m.getLordsTonersVisibleTider());
        Spelning.spela(kapitel, () -> kapitel.melodisnutt, R.id.harmonicatecknadspeladugamladufria, R.id.markeringspiltonerdugamladufria,
                R.raw.dugamladufria, m.getDugamlaDufriaToner(), m.getDugamlaDufriaTonersVisibleTider());
        Spelning.oppnar(kapitel, R.id.buttonTabs, TabsSpelaMelodierActivity.class);
        Spelning.oppnar(kapitel, R.id.buttonKapitel3, SpelaBluesActivity.class);
    }

    @Test
    public void klickUnderSpelningIgnorerasOchOnStopAterstaller() {
        Spelning.geKlippenLangd();
        // buildActivity keeps the controller so the test can pause, stop and restart the same
        // instance later.
        ActivityController<SpelaMelodierActivity> kontroll = Robolectric.buildActivity(SpelaMelodierActivity.class).setup();
        SpelaMelodierActivity kapitel = kontroll.get();
        ImageView bullerbyn = kapitel.findViewById(R.id.harmonicatecknadspelamelodierbarnabullerbyn);
        ImageView shenandoah = kapitel.findViewById(R.id.harmonicatecknadspelashenandoah);

        // No time is advanced between the clicks, so bullerbyn's 100000 ms clip is still playing
        // when shenandoah is clicked.
        bullerbyn.performClick();
        shenandoah.performClick();
        // The second click leaves its drawing unpressed and the player on bullerbyn's clip.
        assertEquals(R.drawable.harmonicatecknad1, Spelning.bild(shenandoah));
        assertEquals(R.raw.bullerbyn, shadowOf(kapitel.melodisnutt).getSourceResId());

        // Stopping mid-clip must release the player and put the pressed drawing back without the
        // completion that spela relies on.
        kontroll.pause().stop();
        assertNull(kapitel.melodisnutt);
        assertEquals(R.drawable.harmonicatecknad1, Spelning.bild(bullerbyn));

        // After the restart the shenandoah click is honoured, so stopping left nothing behind that
        // blocks new clicks.
        kontroll.restart().start().resume();
        shenandoah.performClick();
        assertEquals(R.drawable.harmonicatecknadtryckrood, Spelning.bild(shenandoah));
        assertEquals(R.raw.shenandoah, shadowOf(kapitel.melodisnutt).getSourceResId());
    }
}
