/*
 * Holds, for each exercise or melody, two parallel int arrays: the drawable ids of the tone images
 * and the times in ms, counted from the start of the clip, at which each image is shown. The
 * chapter tests make a fresh instance and pass each pair to Spelning.spela, which waits to each
 * time and checks the arrow's image. Every timeline begins with a pause at 0 and ends with a
 * pause. All times stay far below Spelning's 100000 ms clip length.
 */
package ws.harmonica.theharmonicaapp;

/**
 * Tone images and their start times in ms for the tone exercises of chapter 1 and the melodies of
 * chapter 2. Entry i of a Toner array is shown at entry i of its TonersVisibleTider array, so
 * both arrays of a melody have the same length. Blow hole N is gronpilN, draw hole N is
 * gronpilminusN, and ejbildtonpaus is a pause.
 */
public class MelodiHanterare {
	//Utblås: blås i hål 4
	int[] MelodyUtblasToner = {R.drawable.ejbildtonpaus, R.drawable.gronpil4, R.drawable.ejbildtonpaus};
	/**
	 * Hole 4 is shown from 500 ms to 2500 ms, so the arrow points at it for 2000 ms before the
	 * closing pause.
	 */
	int[] MelodyUtblasTonersVisibleTider = {0, 500, 2500};
	//Indrag: dra in i hål 4
	int[] MelodyIndragToner = {R.drawable.ejbildtonpaus, R.drawable.gronpilminus4, R.drawable.ejbildtonpaus};
	int[] MelodyIndragTonersVisibleTider = {0, 500, 2500};
	//C-skalan upp från hål 4
	int[] MelodySkalaToner = {R.drawable.ejbildtonpaus, R.drawable.gronpil4, R.drawable.gronpilminus4, R.drawable.gronpil5, R.drawable.gronpilminus5,
			R.drawable.gronpil6, R.drawable.gronpilminus6, R.drawable.gronpilminus7, R.drawable.gronpil7, R.drawable.ejbildtonpaus};
	/**
	 * Ten entries 500 ms apart: the pause at 0, eight tones from 500 to 4000 ms, and the closing
	 * pause at 4500 ms.
	 */
	int[] MelodySkalaTonersVisibleTider = {0, 500, 1000, 1500, 2000, 2500, 3000, 3500, 4000, 4500};
	//C-skalan upp och ner igen
	int[] MelodySkalaUppNerToner = {R.drawable.ejbildtonpaus, R.drawable.gronpil4, R.drawable.gronpilminus4, R.drawable.gronpil5, R.drawable.gronpilminus5,
			R.drawable.gronpil6, R.drawable.gronpilminus6, R.drawable.gronpilminus7, R.drawable.gronpil7, R.drawable.gronpilminus7,
			R.drawable.gronpilminus6, R.drawable.gronpil6, R.drawable.gronpilminus5, R.drawable.gronpil5, R.drawable.gronpilminus4,
			R.drawable.gronpil4, R.drawable.ejbildtonpaus};
	/**
	 * Seventeen entries, 0 to 8000 ms in 500 ms steps: the eight tones up are followed by seven
	 * tones down, ending on blow 4 at 7500 ms.
	 */
	int[] MelodySkalaUppNerTonersVisibleTider = {0, 500, 1000, 1500, 2000, 2500, 3000, 3500, 4000, 4500,
			5000, 5500, 6000, 6500, 7000, 7500, 8000};
	//Bullerbyn, första frasen
	int[] MelodyBullerbynToner = {R.drawable.ejbildtonpaus, R.drawable.gronpil4, R.drawable.gronpil5, R.drawable.gronpil6, R.drawable.ejbildtonpaus,
			R.drawable.gronpil6, R.drawable.gronpilminus6, R.drawable.gronpil6, R.drawable.gronpil5, R.drawable.gronpilminus4,
			R.drawable.gronpil4, R.drawable.ejbildtonpaus};
	/**
	 * The pause image at 2000 ms sits between two blow-6 entries, so the arrow changes image
	 * between them instead of staying on hole 6 for a whole second.
	 */
	int[] MelodyBullerbynTonersVisibleTider = {0, 500, 1000, 1500, 2000, 2500, 3000, 3500, 4000, 4500,
			5000, 5500};
	//Shenandoah, första frasen
	int[] ShenAnDoahToner = {R.drawable.ejbildtonpaus, R.drawable.gronpilminus2, R.drawable.gronpil4, R.drawable.ejbildtonpaus, R.drawable.gronpil4,
			R.drawable.ejbildtonpaus, R.drawable.gronpil4, R.drawable.gronpilminus4, R.drawable.gronpil5, R.drawable.gronpilminus5,
			R.drawable.gronpilminus6, R.drawable.gronpil6, R.drawable.ejbildtonpaus};
	/**
	 * Pauses at 1500 and 2500 ms split the three blow-4 entries in the same way.
	 */
	int[] ShenAnDoahTonersVisibleTider = {0, 500, 1000, 1500, 2000, 2500, 3000, 3500, 4000, 4500,
			5000, 5500, 6000};
	//Sagan om ringen, första frasen
	int[] LordsToner = {R.drawable.ejbildtonpaus, R.drawable.gronpil4, R.drawable.gronpilminus4, R.drawable.gronpil5, R.drawable.gronpil6,
			R.drawable.gronpil5, R.drawable.gronpilminus4, R.drawable.gronpil4, R.drawable.gronpil5, R.drawable.gronpil6,
			R.drawable.gronpilminus6, R.drawable.gronpil7, R.drawable.gronpilminus7, R.drawable.gronpil6, R.drawable.ejbildtonpaus};
	int[] LordsTonersVisibleTider = {0, 500, 1000, 1500, 2000, 2500, 3000, 3500, 4000, 4500,
			5000, 5500, 6000, 6500, 7000};
	//Du gamla du fria, första frasen
	int[] DugamlaDufriaToner = {R.drawable.ejbildtonpaus, R.drawable.gronpil6, R.drawable.gronpil7, R.drawable.ejbildtonpaus, R.drawable.gronpil7,
			R.drawable.ejbildtonpaus, R.drawable.gronpil7, R.drawable.gronpil8, R.drawable.gronpilminus8, R.drawable.ejbildtonpaus,
			R.drawable.gronpilminus8, R.drawable.gronpil7, R.drawable.gronpilminus7, R.drawable.gronpilminus6, R.drawable.gronpil6,
			R.drawable.ejbildtonpaus};
	/**
	 * Sixteen entries up to 7500 ms; as for every melody, a Toner array longer than its times
	 * array would make Spelning.spela fail with an index error.
	 */
	int[] DugamlaDufriaTonersVisibleTider = {0, 500, 1000, 1500, 2000, 2500, 3000, 3500, 4000, 4500,
			5000, 5500, 6000, 6500, 7000, 7500};

	/**
	 * Getters come in pairs, Toner then VisibleTider, and each returns the field itself, so a
	 * caller that writes into an array changes it for every later caller of the same instance.
	 */
	public int[] getMelodyUtblasToner() {
		return MelodyUtblasToner;
	}

	public int[] getMelodyUtblasTonersVisibleTider() {
		return MelodyUtblasTonersVisibleTider;
	}

	public int[] getMelodyIndragToner() {
		return MelodyIndragToner;
	}

	public int[] getMelodyIndragTonersVisibleTider() {
		return MelodyIndragTonersVisibleTider;
	}

	public int[] getMelodySkalaToner() {
		return MelodySkalaToner;
	}

	public int[] getMelodySkalaTonersVisibleTider() {
		return MelodySkalaTonersVisibleTider;
	}

	public int[] getMelodySkalaUppNerToner() {
		return MelodySkalaUppNerToner;
	}

	public int[] getMelodySkalaUppNerTonersVisibleTider() {
		return MelodySkalaUppNerTonersVisibleTider;
	}

	public int[] getMelodyBullerbynToner() {
		return MelodyBullerbynToner;
	}

	public int[] getMelodyBullerbynTonersVisibleTider() {
		return MelodyBullerbynTonersVisibleTider;
	}

	public int[] getShenAnDoahToner() {
		return ShenAnDoahToner;
	}

	public int[] getShenAnDoahTonersVisibleTider() {
		return ShenAnDoahTonersVisibleTider;
	}

	public int[] getLordsToner() {
		return LordsToner;
	}

	public int[] getLordsTonersVisibleTider() {
		return LordsTonersVisibleTider;
	}

	public int[] getDugamlaDufriaToner() {
		return DugamlaDufriaToner;
	}

	public int[] getDugamlaDufriaTonersVisibleTider() {
		return DugamlaDufriaTonersVisibleTider;
	}
}
