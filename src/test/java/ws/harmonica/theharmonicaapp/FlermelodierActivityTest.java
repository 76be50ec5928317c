/*
 * Opens chapter 5 under Robolectric, clicks each of its four melody drawings through
 * Spelning.spela, then checks where its tabs and chapter-6 buttons lead, reading the expected tone
 * and time arrays straight from the activity's own fields.
 */
package ws.harmonica.theharmonicaapp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 7: chapter 5 plays its four melodies and opens its tabs and chapter 6. */
@RunWith(RobolectricTestRunner.class)
public class FlermelodierActivityTest {

    @Test
    public void spelarMelodiernaOchOppnarTabsOchKapitel6() {
        // Must run before any click, since each clip the activity creates takes its length from
        // this provider.
        Spelning.geKlippenLangd();
        FlermelodierActivity k = Robolectric.setupActivity(FlermelodierActivity.class);
        // The lambda reads melodisnutt anew at each check, because the player only exists after
        // the click and is null again once the clip ends.
        Spelning.spela(k, () -> k.melodisnutt, R.id.harmonicatecknadspelacamptownraces, R.id.markeringspiltonerspelacamptownraces,
                R.raw.camtown, k.MelodyCamtownRacesToner, k.MelodyCamtownRacesTonersVisibleTider);
        Spelning.spela(k, () -> k.melodisnutt, R.id.harmonicatecknadspelacountryroad, R.id.markeringspiltonerharmonicatecknadspelacountryroad,
                R.raw.countryroad, k.MelodyCountryRoadToner, k.MelodyCountryRoadTonersVisibleTider);
        Spelning.spela(k, () -> k.melodisnutt, R.id.harmonicatecknadspelayellowrose, R.id.markeringspiltoneryellowroseToner,
                R.raw.yellowrose, k.MelodyYellowRoseToner, k.MelodyYellowRoseTonersVisibleTider);
        Spelning.spela(k, () -> k.melodisnutt, R.id.harmonicatecknadspelaenniomorricone1, R.id.markeringspiltonerenniomorricone1Toner,
                R.raw.enniomorricone1, k.MelodyEnnioMorricone1Toner, k.MelodyEnnioMorricone1TonersVisibleTider);
        Spelning.oppnar(k, R.id.buttonTabs, TabsFlerMelodierActivity.class);
        Spelning.oppnar(k, R.id.buttonKapitel6, ForCeltsActivity.class);
    }
}
