package ws.harmonica.theharmonicaapp;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * Screen with four clickable harmonica drawings. Each plays one melody and steps a marker arrow
 * through that melody's tone images in time with it. Only one melody can run at a time, guarded by
 * melodyClicked.
 */
public class FlermelodierActivity extends Activity {

	// variabler för MediaPlayer-objektet
	MediaPlayer melodisnutt;
	// Arrow steps go through pilHanteraren, so onStop can remove those of the melody it stops
	// and hide visadMarkeringspil, the arrow that melody uses.
	Handler pilHanteraren = new Handler(Looper.getMainLooper());
	ImageView visadMarkeringspil;
	
	// variabler för ImageViews i melodiskärmen för flera melodier
	ImageView harmonicaTecknadEnnioMorricone1, harmonicaTecknadYellowRose, harmonicaTecknadCamptownRaces, harmonicaTecknadCountryRoad;
	
	// variabler för knapparna till tabs och kapitel 6
	ImageButton allChapterTabsButton;
	ImageButton kapitel6Button;

	// Array med R.drawables med bilder på rätt tonbokstäver
	
	//Camptown Races
	int[] MelodyCamtownRacesToner = new int[]{
			R.drawable.ejbildtonpaus,			
			R.drawable.gronpil6,
			R.drawable.ejbildtonpaus,			
			R.drawable.gronpil6,
			R.drawable.gronpil5,
			R.drawable.gronpil6, 
			R.drawable.gronpilminus6, 
			R.drawable.gronpil6, 
			R.drawable.gronpil5,
			R.drawable.ejbildtonpaus, 
			R.drawable.gronpil5, 
			R.drawable.gronpilminus4,
			R.drawable.gronpil5, 
			R.drawable.gronpilminus4, 
			R.drawable.gronpil6,  
			R.drawable.ejbildtonpaus,
			R.drawable.gronpil6, 
			R.drawable.gronpil5,
			R.drawable.gronpil6, 
			R.drawable.gronpilminus6,
			R.drawable.gronpil6, 
			R.drawable.gronpil5,
			R.drawable.gronpilminus4, 
			R.drawable.gronpil5,
			R.drawable.gronpilminus5, 
			R.drawable.gronpil5,
			R.drawable.gronpilminus4,
			R.drawable.gronpil4, 
			R.drawable.ejbildtonpaus,
			R.drawable.gronpil4,
			R.drawable.gronpil5,
			R.drawable.gronpil6,
			R.drawable.gronpil7,
			R.drawable.gronpilminus6, 
			R.drawable.gronpil7,
			R.drawable.gronpilminus6,
			R.drawable.gronpil6,
			R.drawable.gronpil5,
			R.drawable.gronpil6,
			R.drawable.ejbildtonpaus,
			R.drawable.gronpil6,
			R.drawable.gronpil5,
			R.drawable.gronpil6,
			R.drawable.gronpilminus6,
			R.drawable.gronpil6,
			R.drawable.gronpil5,
			R.drawable.gronpilminus4,
			R.drawable.gronpil5,
			R.drawable.gronpilminus5,
			R.drawable.gronpil5,
			R.drawable.gronpilminus4,
			R.drawable.gronpil4,
			R.drawable.ejbildtonpaus,

		};

	
	
	/**
	 * Milliseconds after the click at which each entry of MelodyCamtownRacesToner appears. Entry i
	 * pairs with toner entry i, so both arrays must stay the same length and the values must not
	 * decrease. Entry 0 is never read, because the first image is shown at once. Example: gronpil6
	 * at index 1 appears at 482 ms, and its hide falls due at 610 ms, when index 2 takes over.
	 */
	int[] MelodyCamtownRacesTonersVisibleTider = new int[]{
			0, //långt tom inledningstid
			482, //först ton Ja,
			610, //tabort Vis
			813, //MelodyCamtownRacesToner[3]
			1149,//tabort Vis
			1503, //MelodyCamtownRacesToner[5]
			1823,//tabort Vis
			2177, //MelodyCamtownRacesToner[7]
			2566, //tabort Vis
			3000, //MelodyCamtownRacesToner[9]
			3355, //tabort Vis
			3628, //MelodyCamtownRacesToner[11]
			4737, //tabort Vis
			5050, //MelodyCamtownRacesToner[13]
			6211, //tabort Vis all down
			6400, //MelodyCamtownRacesToner[15]
			6542,//tabort Vis
			6873, //MelodyCamtownRacesToner[17]
			7187,//tabort Vis
			7517, //MelodyCamtownRacesToner[19]
			7819,//tabort Vis
			8185, //MelodyCamtownRacesToner[21]
			8916,//tabort Vis
			9079, //MelodyCamtownRacesToner[23]
			9224, //tabort Vis
			9421, //MelodyCamtownRacesToner[25]
			9781, //tabort Vis
			10240, //MelodyCamtownRacesToner[27]
			10900, //tabort Vis
			11892, //MelodyCamtownRacesToner[29]
			12577, //tabort Vis
			12891, //MelodyCamtownRacesToner[31]
			13245, //tabort Vis
			14551, //MelodyCamtownRacesToner[33]
			15219, //tabort Vis
			15491, //MelodyCamtownRacesToner[35]
			15840, //tabort Vis
			16565, //MelodyCamtownRacesToner[37]
			17256, //tabort Vis
			17400, //MelodyCamtownRacesToner[39]
			17564, //tabort Vis
			17895, //MelodyCamtownRacesToner[41]
			18167, //tabort Vis
			18522, //MelodyCamtownRacesToner[43]
			18841, //tabort Vis
			19265, //MelodyCamtownRacesToner[45]
			20048, //tabort Vis
			20408, //MelodyCamtownRacesToner[47]
			20536, //tabort Vis
			20739, //MelodyCamtownRacesToner[49]
			21285, //tabort Vis
			21726, //MelodyCamtownRacesToner[51]
			22400, //tabort Vis
			
		};
	
	
	//Country Road
	int[] MelodyCountryRoadToner = new int[]{
			R.drawable.ejbildtonpaus,			
			R.drawable.gronpil4,
			R.drawable.gronpilminus4,			
			R.drawable.gronpil5,
			R.drawable.ejbildtonpaus,
			R.drawable.gronpil5, 
			R.drawable.gronpil4, 
			R.drawable.gronpilminus4,
			R.drawable.gronpil5,  
			R.drawable.gronpilminus4, 
			R.drawable.gronpil4,
			R.drawable.gronpil5,
			R.drawable.gronpil6, 
			R.drawable.gronpilminus6,
			R.drawable.ejbildtonpaus,
			R.drawable.gronpilminus6,
			R.drawable.gronpil6,
			R.drawable.ejbildtonpaus,
			R.drawable.gronpil6,
			R.drawable.gronpil5,
			R.drawable.ejbildtonpaus,
			R.drawable.gronpil5,		
			R.drawable.gronpil4,
			R.drawable.gronpilminus4,
			R.drawable.gronpil5,
			R.drawable.ejbildtonpaus,		
			R.drawable.gronpil5,
			R.drawable.gronpilminus4,
			R.drawable.gronpil4, 
			R.drawable.gronpilbend3steg1,
			R.drawable.gronpil4,
			R.drawable.ejbildtonpaus,
			R.drawable.gronpil4,
			R.drawable.ejbildtonpaus,
			R.drawable.gronpil4, 
			R.drawable.gronpilminus4,
			R.drawable.gronpil5,
			R.drawable.gronpil6,
			R.drawable.gronpilminus5,
			R.drawable.gronpil5,
			R.drawable.gronpilminus4,
			R.drawable.gronpil6,
			R.drawable.gronpil5,
			R.drawable.gronpilminus4,			
			R.drawable.gronpil4,			
			R.drawable.gronpil5,
			R.drawable.gronpil6, 
			R.drawable.gronpilminus6, 
			R.drawable.gronpil6, 
			R.drawable.gronpilminus6,
			R.drawable.gronpilminus7,
			R.drawable.gronpil7,
			R.drawable.gronpil6,
			R.drawable.gronpil5, 
			R.drawable.ejbildtonpaus,
			R.drawable.gronpil5,
			R.drawable.gronpil4,
			R.drawable.gronpilminus4,
			R.drawable.gronpil5,
			R.drawable.ejbildtonpaus,
			R.drawable.gronpil5, 
			R.drawable.gronpilminus4,
			R.drawable.gronpil4, 
			R.drawable.gronpilbend3steg1,
			R.drawable.gronpil4,
			R.drawable.ejbildtonpaus,
			R.drawable.gronpil4,
			
		};
	
	/**
	 * Same pairing for MelodyCountryRoadToner: one time per tone, same length, non-decreasing. The
	 * last value, 47585, also sets when the arrow is cleared: 47585 + 3000 = 50585 ms.
	 */
	int[] MelodyCountryRoadTonersVisibleTider = new int[]{
			0, //långt tom inledningstid
			900, //MelodyCountryRoadToner[1]
			1074, //tabort Vis
			1428, //MelodyCountryRoadToner[3]
			3500, //tabort Vis
			3728, //MelodyCountryRoadToner[5]
			4029, //tabort Vis
			4394, //MelodyCountryRoadToner[7]
			6554, // tabort Vis
			6954, //MelodyCountryRoadToner[9]
			7320, //tabort Vis
			9584, //MelodyCountryRoadToner[11]
			9787, //tabort Vis
			10292, //MelodyCountryRoadToner[13]
			12400, //tabort Vis
			12608, //MelodyCountryRoadToner[15]
			13160, //tabort Vis
			13200, //MelodyCountryRoadToner[17]
			13235, //tabort Vis
			13711, //MelodyCountryRoadToner[19]
			15800, //tabort Vis
			15900, //MelodyCountryRoadToner[21]
			16161, //tabort Vis
			16457, //MelodyCountryRoadToner[23]
			16922, //tabort Vis
			18800, //MelodyCountryRoadToner[25]
			18953, //tabort Vis
			19255, //MelodyCountryRoadToner[27]
			19574, //tabort Vis
			22065, //MelodyCountryRoadToner[29]
			22518, //tabort Vis
			22700, //MelodyCountryRoadToner[31]
			22869, //tabort Vis
			24700, //MelodyCountryRoadToner[33]
			24826, //tabort Vis
			25203, //MelodyCountryRoadToner[35]
			25412, //tabort Vis
			25876, //MelodyCountryRoadToner[37]
			27941, //tabort Vis
			28248, //MelodyCountryRoadToner[39]
			28504, //tabort Vis
			28875, //MelodyCountryRoadToner[41]
			30686, //tabort Vis
			31099, //MelodyCountryRoadToner[43]
			31441, //tabort Vis
			33647, //MelodyCountryRoadToner[45]
			33914, //tabort Vis
			34355, //MelodyCountryRoadToner[47]
			34692, //tabort Vis
			34825, //MelodyCountryRoadToner[49]
			36770, //tabort Vis
			37113, //MelodyCountryRoadToner[51]
			37322, //tabort Vis
			37618, //MelodyCountryRoadToner[53]
			39600, //tabort Vis
			39742, //MelodyCountryRoadToner[55]
			40027, //tabort Vis
			40265, //MelodyCountryRoadToner[57]
			40717, //tabort Vis
			42700, //MelodyCountryRoadToner[59]
			42813, //tabort Vis
			43068, //MelodyCountryRoadToner[61]
			43614, //tabort Vis
			46029, //MelodyCountryRoadToner[63]
			46760, //tabort Vis
			47500, //MelodyCountryRoadToner[65]
			47585, //tabort Vis
			
		};
	
	
	//Yellow Rose
	int[] MelodyYellowRoseToner = new int[]{
			R.drawable.ejbildtonpaus, //långt tom inledningstid
			R.drawable.gronpil6,
			R.drawable.gronpilminus5,
			R.drawable.gronpil5,
			R.drawable.gronpil6,
			R.drawable.ejbildtonpaus, 
			R.drawable.gronpil6, 
			R.drawable.ejbildtonpaus,
			R.drawable.gronpil6,  
			R.drawable.gronpilminus6,
			R.drawable.gronpil6,
			R.drawable.ejbildtonpaus, 
			R.drawable.gronpil6,
			R.drawable.gronpilminus5, 
			R.drawable.gronpil5, 
			R.drawable.gronpil6, //MelodyYellowRoseToner[15]
			R.drawable.gronpil7, 
			R.drawable.gronpilminus8, 
			R.drawable.gronpil8, 
			R.drawable.ejbildtonpaus, //20:e tonen
			R.drawable.gronpil8, 
			R.drawable.ejbildtonpaus, 
			R.drawable.gronpil8, 
			R.drawable.gronpil6, 
			R.drawable.ejbildtonpaus,
			R.drawable.gronpil6,
			R.drawable.gronpil8,
			R.drawable.ejbildtonpaus,
			R.drawable.gronpil8,
			R.drawable.gronpilminus8, //30:e tonen
			R.drawable.ejbildtonpaus,
			R.drawable.gronpilminus8,
			R.drawable.gronpil7,
			R.drawable.gronpilminus7,
			R.drawable.gronpil7,
			R.drawable.gronpilminus8,
			R.drawable.gronpil8, //37:e tonen
			R.drawable.gronpilminus8, 
			R.drawable.gronpil6, //39
			R.drawable.gronpilminus5,
			R.drawable.gronpil5,
			R.drawable.gronpil6,
			R.drawable.ejbildtonpaus,
			R.drawable.gronpil6, 
			R.drawable.ejbildtonpaus,
			R.drawable.gronpil6, 
			R.drawable.gronpilminus6,
			R.drawable.gronpil6,
			R.drawable.ejbildtonpaus,
			R.drawable.gronpil6,
			R.drawable.gronpilminus5,
			R.drawable.gronpil5,
			R.drawable.gronpil6,
			R.drawable.gronpil7, 
			R.drawable.gronpilminus8, 
			R.drawable.gronpil8, 
			R.drawable.gronpil6,
			R.drawable.gronpilminus6,
			R.drawable.gronpilminus9,
			R.drawable.ejbildtonpaus,
			R.drawable.gronpilminus9,
			R.drawable.ejbildtonpaus,
			R.drawable.gronpilminus9,
			R.drawable.ejbildtonpaus,
			R.drawable.gronpilminus9,
			R.drawable.gronpil8,
			R.drawable.ejbildtonpaus,
			R.drawable.gronpil8,
			R.drawable.gronpilminus8,
			R.drawable.gronpil7,
			R.drawable.gronpil6,
			R.drawable.gronpil8,
			R.drawable.gronpilminus8,
			R.drawable.gronpil7,
						
			
		};

	
	
	/**
	 * Same pairing for MelodyYellowRoseToner. Inserting or removing a tone means inserting or
	 * removing the time at the same index. Otherwise every later image shifts onto the wrong
	 * moment.
	 */
	int[] MelodyYellowRoseTonersVisibleTider = new int[]{
			0, //långt tom inledningstid
			322, //MelodyYellowRoseToner[1]
			485, //tabort Vis all down
			578, //MelodyYellowRoseToner[3]
			747, //tabort Vis all down
			1050, //MelodyYellowRoseToner[5]
			1115, //tabort Vis
			1350, //MelodyYellowRoseToner[7]
			1396, //tabort Vis
			1736, //MelodyYellowRoseToner[9]
			2017, //tabort Vis
			2650, //MelodyYellowRoseToner[11]
			2731, //tabort Vis all down
			2850, //MelodyYellowRoseToner[13]
			2992, //tabort Vis
			3228, //MelodyYellowRoseToner[15]
			3492, //tabort Vis
			3683, //MelodyYellowRoseToner[17] 
			4055, //nextTabort Vis
			4850, //MelodyYellowRoseToner[19] 
			4957, //nextTabort Vis
			5150, //MelodyYellowRoseToner[21] 
			5232, //nextTabort Vis
			5470, //MelodyYellowRoseToner[23] 
			5700, //MelodyYellowRoseToner[24] 
			5761, //MelodyYellowRoseToner[25] 
			6057, //MelodyYellowRoseToner[26] 
			6250, //MelodyYellowRoseToner[27] 
			6344, //MelodyYellowRoseToner[28] 
			6698, //MelodyYellowRoseToner[29] 
			7250, //MelodyYellowRoseToner[30]
			7319, //MelodyYellowRoseToner[31]
			7452, //MelodyYellowRoseToner[32]
			7641, //MelodyYellowRoseToner[33]
			7844, //MelodyYellowRoseToner[34]
			8128, // MelodyYellowRoseToner[35]
			8421, // MelodyYellowRoseToner[36]
			8778, // MelodyYellowRoseToner[37]
			9829, // nextTabort Vis MelodyYellowRoseToner[38] 
			9925, // tabort Vis MelodyYellowRoseToner[39] 
			10070,// MelodyYellowRoseToner[40]
			10366,// nextTabort Vis MelodyYellowRoseToner[41]
			10500,// tabort Vis MelodyYellowRoseToner[42] 
			10610,// MelodyYellowRoseToner[43]
			10800,// tabort Vis MelodyYellowRoseToner[44] 
			10886,// MelodyYellowRoseToner[45] 
			11135,// nextTabort Vis MelodyYellowRoseToner[46]
			11515,// nextTabort Vis MelodyYellowRoseToner[47]
			12150,// MelodyYellowRoseToner[48]
			12224,// MelodyYellowRoseToner[49]
			12343,// MelodyYellowRoseToner[50]
			12462,// MelodyYellowRoseToner[51]
			12627,// tabort Vis MelodyYellowRoseToner[52]
			12961,// MelodyYellowRoseToner[53]
			13234,// tabort Vis MelodyYellowRoseToner[54]
			13582,// MelodyYellowRoseToner[55]
			14517,// MelodyYellowRoseToner[56]
			14781,// nextTabort Vis MelodyYellowRoseToner[57]
			15071,// MelodyYellowRoseToner[58]
			15200,// MelodyYellowRoseToner[59]
			15251,// nextTabort Vis MelodyYellowRoseToner[60]
			15400,// MelodyYellowRoseToner[61]
			15495,// tabort Vis MelodyYellowRoseToner[62]
			15850,// MelodyYellowRoseToner[63]
			15930,// MelodyYellowRoseToner[64]
			16217,// tabort Vis MelodyYellowRoseToner[65]
			16700,// MelodyYellowRoseToner[66]
			16783,// tabort Vis MelodyYellowRoseToner[67]
			16949,// MelodyYellowRoseToner[68]
			17120,// tabort Vis MelodyYellowRoseToner[69]
			17341,// MelodyYellowRoseToner[70]
			17695,// nextTabort Vis MelodyYellowRoseToner[71]
			18171,// nextTabort Vis MelodyYellowRoseToner[72]
			18333, //tabort Vis MelodyYellowRoseToner[73]
		};
	
	
	//Ennio Morricone The Good The Bad The Ugly 1
	int[] MelodyEnnioMorricone1Toner = new int[]{
			R.drawable.ejbildtonpaus, //långt tom inledningstid
			R.drawable.gronpil5,
			R.drawable.gronpilminus6,			
			R.drawable.gronpilminus7,
			R.drawable.gronpil7,			
			R.drawable.gronpilminus8, 			
			R.drawable.gronpil7, 
			R.drawable.gronpilminus7, 
			R.drawable.gronpilminus6, 
			R.drawable.gronpil6,  
			R.drawable.gronpil5,
			R.drawable.gronpil6, 
			R.drawable.gronpilminus6,
			R.drawable.gronpil5,  
			R.drawable.gronpilminus6,
			R.drawable.gronpilminus7,
			R.drawable.gronpil7,
			R.drawable.gronpilminus8, 
			R.drawable.gronpil7, 
			R.drawable.gronpilminus7, 
			R.drawable.gronpilminus6,
			R.drawable.gronpil6,
			R.drawable.gronpil5,
			R.drawable.gronpil6,
			R.drawable.gronpil5,
			R.drawable.ejbildtonpaus, //25			
			R.drawable.gronpil5,
			R.drawable.gronpilminus6,			
			R.drawable.gronpilminus7,
			R.drawable.gronpil7,			
			R.drawable.gronpilminus8, 			
			R.drawable.gronpil7, 
			R.drawable.gronpilminus7, 
			R.drawable.gronpilminus6, 
			R.drawable.gronpilminus7,  
			R.drawable.gronpil7,
			R.drawable.gronpilminus8,
			R.drawable.gronpil8,
			R.drawable.gronpil9,
			R.drawable.gronpil8, 
			R.drawable.ejbildtonpaus, 
			R.drawable.gronpil8, 
			R.drawable.gronpil7,
			R.drawable.gronpilminus10, 
			R.drawable.gronpil8, 
			R.drawable.ejbildtonpaus, 
			R.drawable.gronpil8,
			R.drawable.gronpil7, 
			R.drawable.gronpilminus6,
			R.drawable.gronpilminus7, 
			R.drawable.gronpilminus6,
			R.drawable.gronpilminus7,
			R.drawable.gronpil7,			
			R.drawable.gronpilminus6,
			R.drawable.gronpil6,  
			R.drawable.gronpilminus6,
			R.drawable.gronpil5,		
			R.drawable.gronpilminus6,
			R.drawable.gronpilminus7,
			R.drawable.gronpil7,
			R.drawable.gronpilminus8,
			R.drawable.gronpil7,
			R.drawable.gronpilminus7,
			R.drawable.gronpilminus6,
			R.drawable.gronpil6,
			R.drawable.gronpil5,
			R.drawable.gronpil6,
			R.drawable.gronpilminus6,
			R.drawable.gronpil5,
			R.drawable.gronpilminus6,
			R.drawable.gronpilminus7,
			R.drawable.gronpil7,
			R.drawable.gronpilminus8,
			R.drawable.gronpil7,
			R.drawable.gronpilminus7,
			R.drawable.gronpilminus6,
			R.drawable.gronpil6,
			R.drawable.gronpil5,
			R.drawable.gronpil6,
			R.drawable.gronpil5,
			R.drawable.gronpil6,
			R.drawable.gronpil7,
			R.drawable.gronpil8,
			R.drawable.gronpilminus9,
			R.drawable.gronpil8,
			R.drawable.gronpilminus8,
			R.drawable.gronpil7,
			R.drawable.gronpil8,
			R.drawable.gronpilminus9,
			R.drawable.gronpil8,
			R.drawable.gronpilminus8,
			R.drawable.gronpil7,
			R.drawable.gronpilminus8,
			R.drawable.gronpil6,
			R.drawable.ejbildtonpaus,
			R.drawable.gronpilminus6,
			R.drawable.gronpilminus7,
			R.drawable.gronpil7,
			R.drawable.gronpilminus6,
			R.drawable.gronpil6,
			R.drawable.gronpilminus6,
			R.drawable.gronpil5,
			R.drawable.gronpilminus6,
			R.drawable.gronpilminus7,
			R.drawable.gronpil7,
			R.drawable.gronpilminus7,
			R.drawable.gronpilminus6,
			R.drawable.gronpil6,
			R.drawable.gronpilminus6,
			R.drawable.gronpil5,
			R.drawable.gronpilminus6,
			R.drawable.gronpilminus7,
			R.drawable.gronpil7,
			R.drawable.gronpilminus7,
			R.drawable.gronpilminus6,
			R.drawable.gronpil6,
			R.drawable.gronpilminus6,
			R.drawable.gronpil5,
			R.drawable.gronpilminus6,
			R.drawable.gronpilminus7,
			R.drawable.gronpil7,
			R.drawable.gronpilminus7,
			R.drawable.gronpilminus6,
			R.drawable.gronpil6,
			R.drawable.gronpilminus6,
			R.drawable.gronpil5,
			R.drawable.gronpilminus6,
			R.drawable.gronpilminus7,
			R.drawable.gronpil7,
			R.drawable.gronpilminus7,
			R.drawable.gronpilminus6,
			R.drawable.gronpil6,
			R.drawable.gronpilminus6, 
			R.drawable.ejbildtonpaus,  
			
					
		}; // 134 toner
	
	/**
	 * Same pairing for MelodyEnnioMorricone1Toner. The last value, 67442, is when the final image
	 * is shown again, and the arrow is hidden at 67442 + 3000 = 70442 ms.
	 */
	int[] MelodyEnnioMorricone1TonersVisibleTider = new int[]{
			0, //långt tom inledningstid
			929, // tabort Vis
			1120, //MelodyEnnioMorricone1Toner[2]
			1753, //tabort Vis
			1950, //MelodyEnnioMorricone1Toner[4]
			2212, //tabort Vis
			2415, //MelodyEnnioMorricone1Toner[6]
			2635, //tabort Vis
			2950, //MelodyEnnioMorricone1Toner[8]
			3130, //tabort Vis
			3773, //MelodyEnnioMorricone1Toner[10]
			4005, // tabort Vis
			4331, //MelodyEnnioMorricone1Toner[12]
			6670, //tabort Vis
			6843, //MelodyEnnioMorricone1Toner[14]
			7476, //tabort Vis
			7644, //MelodyEnnioMorricone1Toner[16]
			7911, //tabort Vis
			8080, //MelodyEnnioMorricone1Toner[18]
			8236, //tabort Vis
			8521, //MelodyEnnioMorricone1Toner[20]
			8794, //tabort Vis
			9334, //MelodyEnnioMorricone1Toner[22]
			9606, // tabort Vis
			9891, //MelodyEnnioMorricone1Toner[24]
			11754, // tabort Vis
			12472, //MelodyEnnioMorricone1Toner[26]
			12710, //tabort Vis
			13278, //MelodyEnnioMorricone1Toner[28]
			13441, //tabort Vis
			13725, //MelodyEnnioMorricone1Toner[30]
			13900, //tabort Vis
			14100, //MelodyEnnioMorricone1Toner[32]
			14271, //tabort Vis
			14527, //MelodyEnnioMorricone1Toner[34]
			14973, //tabort Vis
			15211, //MelodyEnnioMorricone1Toner[36]
			15490, //tabort Vis
			17150, //MelodyEnnioMorricone1Toner[38]
			17452, //tabort Vis
			17550, //MelodyEnnioMorricone1Toner[40]
			17644, //tabort Vis
			17864, //MelodyEnnioMorricone1Toner[42]
			19362, //tabort Vis
			19693, //MelodyEnnioMorricone1Toner[44]
			19800, //tabort Vis
			19885, //MelodyEnnioMorricone1Toner[46]
			20093, //tabort Vis
			20633, //MelodyEnnioMorricone1Toner[48]
			20900, //tabort Vis
			22555, //MelodyEnnioMorricone1Toner[50]
			22793, //tabort Vis
			23077, //MelodyEnnioMorricone1Toner[52]
			24906, //tabort Vis
			25121, //MelodyEnnioMorricone1Toner[54]
			25422, //tabort Vis
			27238, //MelodyEnnioMorricone1Toner[56]
			27499, //tabort Vis
			28051, //MelodyEnnioMorricone1Toner[58]
			28260, //MelodyEnnioMorricone1Toner[59]
			28474, //tabort Vis
			28654, //MelodyEnnioMorricone1Toner[61]
			28892, //tabort Vis
			29037, //MelodyEnnioMorricone1Toner[63]
			29351, //tabort Vis
			29763, //MelodyEnnioMorricone1Toner[65]
			29989, //tabort Vis
			30193, //MelodyEnnioMorricone1Toner[67]
			32526, //tabort Vis
			32747, //MelodyEnnioMorricone1Toner[69]
			33281, //tabort Vis
			33487, //MelodyEnnioMorricone1Toner[71]
			33713, //tabort Vis
			33899, //MelodyEnnioMorricone1Toner[73]
			34085, //tabort Vis
			34265, //MelodyEnnioMorricone1Toner[75]
			34544, //tabort Vis
			34990, //MelodyEnnioMorricone1Toner[77]
			35251, //tabort Vis
			35495, //MelodyEnnioMorricone1Toner[79]
			37080, //tabort Vis
			37260, //MelodyEnnioMorricone1Toner[81]
			37550, //tabort Vis
			38572, //MelodyEnnioMorricone1Toner[83]
			38734, //tabort Vis
			38972, //MelodyEnnioMorricone1Toner[85]
			39164, //tabort Vis
			39400, //MelodyEnnioMorricone1Toner[87]
			40464, //tabort Vis
			40615, //MelodyEnnioMorricone1Toner[89]
			40818, //tabort Vis
			41015, //MelodyEnnioMorricone1Toner[91]
			41323, //tabort Vis
			42246, //MelodyEnnioMorricone1Toner[93]
			44000, //tabort Vis
			44353, //MelodyEnnioMorricone1Toner[95]
			44591, //tabort Vis
			44922, //MelodyEnnioMorricone1Toner[97]
			46681, //tabort Vis
			46948, //MelodyEnnioMorricone1Toner[99]
			47238, //tabort Vis
			49595, //MelodyEnnioMorricone1Toner[101]
			49787, //tabort Vis
			50274, //MelodyEnnioMorricone1Toner[103]
			50437, //tabort Vis
			50634, //MelodyEnnioMorricone1Toner[105]
			50872, //tabort Vis
			51070, //MelodyEnnioMorricone1Toner[107]
			51488, //tabort Vis
			52416, //MelodyEnnioMorricone1Toner[109]
			53922, // tabort Vis
			54160, //MelodyEnnioMorricone1Toner[111]
			54363, //tabort Vis
			54572, //MelodyEnnioMorricone1Toner[113]
			54822, //tabort Vis
			55130, //MelodyEnnioMorricone1Toner[115]
			55786, //tabort Vis
			57579, //MelodyEnnioMorricone1Toner[117]			
			57759, //tabort Vis
			58270, //MelodyEnnioMorricone1Toner[119]
			58472, //tabort Vis
			58671, //MelodyEnnioMorricone1Toner[121]
			58880, //tabort Vis
			59112, //MelodyEnnioMorricone1Toner[123]
			59524, //tabort Vis
			60389, //MelodyEnnioMorricone1Toner[125]
			61631, //tabort Vis
			61852, //MelodyEnnioMorricone1Toner[127]
			62107, //tabort Vis
			62357, //MelodyEnnioMorricone1Toner[129]
			62612, //tabort Vis
			62885, //MelodyEnnioMorricone1Toner[131]
			64429, // tabort Vis
			67442, //MelodyEnnioMorricone1Toner[133]
			
		};
	

	// flagga om melodi är igång eller ej
	boolean melodyClicked = false;

	

	@Override
	public void onCreate (Bundle savedInstanceState){
		super.onCreate (savedInstanceState);
		// The layout must be set before addListenerOnButtons runs, since its findViewById calls
		// look up views in this layout.
		setContentView(R.layout.flermelodieractivity);
		addListenerOnButtons();
	}


	//Koppla ner MediaPlayer-objekt och frigör plats i onStop.
	@Override
	public void onStop(){
		super.onStop();
		
		// A melody that already finished was released and nulled in its onCompletion, so only a
		// player that is still running needs stopping here.
		if (melodisnutt != null) {
			if (melodisnutt.isPlaying()) {
				melodisnutt.stop();
				melodisnutt.reset();
				melodisnutt.release();
				// Clearing the field and the flag lets the next click create a fresh player
				// instead of touching a released one.
				melodisnutt = null;
				// The stopped melody's arrow steps are removed and its arrow hidden.
				pilHanteraren.removeCallbacksAndMessages(null);
				visadMarkeringspil.setVisibility(View.INVISIBLE);
				melodyClicked = false;
				
				// Which drawing was pressed is not stored, so all four are put back to the
				// unpressed image.
				harmonicaTecknadCamptownRaces
				.setImageResource(R.drawable.harmonicatecknad1);
				harmonicaTecknadCountryRoad
				.setImageResource(R.drawable.harmonicatecknad1);
				harmonicaTecknadYellowRose
				.setImageResource(R.drawable.harmonicatecknad1);
				harmonicaTecknadEnnioMorricone1
				.setImageResource(R.drawable.harmonicatecknad1);
				
			}
		}
		
	}

	/**
	 * Looks up the four drawings and the two navigation buttons and attaches their click handlers.
	 * It must run after setContentView.
	 */
	public void addListenerOnButtons(){
		// ImageView-objekten
		harmonicaTecknadCamptownRaces = (ImageView)findViewById(R.id.harmonicatecknadspelacamptownraces); 


		harmonicaTecknadCamptownRaces
		.setOnClickListener(new View.OnClickListener() {

			// A click while any melody runs is ignored. The flag is shared by all four drawings,
			// so pressing a second one during playback does nothing.
			@Override
			public void onClick(View arg0) {
				// Kolla om melodi spelas just nu
				if (!melodyClicked) {

					// flagga att nu spelas melodi
					melodyClicked = true;

					// Spela framerutor med pil i bredvid ImageView;

					harmonicaTecknadCamptownRaces
					.setImageResource(R.drawable.harmonicatecknadtryckrood);
					

					// The arrow timers are posted before the player is created. Their delays count
					// from this call, not from the audio position, so any time spent in create and
					// start shows up as the sound lagging behind the arrow.
					RunMelodyPilAnimation(MelodyCamtownRacesToner,MelodyCamtownRacesTonersVisibleTider, R.id.markeringspiltonerspelacamptownraces);

					// skapa MediaPlayer-objekt med den nya snutten
					melodisnutt = MediaPlayer.create(FlermelodierActivity.this,
							R.raw.camtown);

					// starta melodin
					melodisnutt.start();

					// När melodin spelats färdigt får onCompletionListener
					// reda på att det skett
					melodisnutt
							.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
								// Runs once when playback ends and undoes what the click set: the
								// pressed image, the flag and the player.
								@Override
								public void onCompletion(
										MediaPlayer mp) {
									// byt tillbaka ImageView till
									// originalbilden
									// (inte nedtryckt)
									harmonicaTecknadCamptownRaces
											.setImageResource(R.drawable.harmonicatecknad1);

									// återställ flaggan, för att visa att nu
									// är ingen melodi igång
									melodyClicked = false;

									// ta bort snutt-objektet, byt ner till null
									melodisnutt.reset();
									// The field and the mp argument are the same player here,
									// since only one melody can be started at a time. Release
									// comes before the field is cleared, and the null lets onStop
									// skip a player that is already released.
									melodisnutt.release();
									melodisnutt = null;
								}
							});
				}

			}

		});
		
		
// ImageView-objektet
		harmonicaTecknadCountryRoad = (ImageView) findViewById(R.id.harmonicatecknadspelacountryroad);

		// Same sequence as Camptown Races, with this melody's own arrays, arrow view and audio.
		harmonicaTecknadCountryRoad
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// Kolla om melodi spelas just nu
						if (!melodyClicked) {

							// flagga att nu spelas melodi
							melodyClicked = true;

							// Spela framerutor med pil i bredvid ImageView;
							harmonicaTecknadCountryRoad
							.setImageResource(R.drawable.harmonicatecknadtryckrood);
							

							// Each melody has its own arrow view id, so each drawing steps only
							// its own arrow.
							RunMelodyPilAnimation(MelodyCountryRoadToner, MelodyCountryRoadTonersVisibleTider, R.id.markeringspiltonerharmonicatecknadspelacountryroad);
							


							
							// skapa MediaPlayer-objekt med den nya snutten
							melodisnutt = MediaPlayer.create(
									FlermelodierActivity.this,
									R.raw.countryroad);

							// starta melodin
							melodisnutt.start();

							// När melodin spelats färdigt får onCompletionListener
							// reda på att det skett
							melodisnutt
									.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
										@Override
										public void onCompletion(
												MediaPlayer mp) {
											
											// byt tillbaka ImageView till
											// originalbilden (ej nedtryckt)
											harmonicaTecknadCountryRoad
													.setImageResource(R.drawable.harmonicatecknad1);

											// återställ flaggan, för att visa att nu
											// är ingen melodi igång
											melodyClicked = false;

											// ta bort snutt-objektet, byt ner till null
											melodisnutt.reset();
											melodisnutt.release();
											melodisnutt = null;
										}
									});

						

						}

					}

				});//Slut harmonicaTecknadCountryRoad ImageView Listener
	
	
// ImageView-objektet
		harmonicaTecknadYellowRose = (ImageView) findViewById(R.id.harmonicatecknadspelayellowrose);

		// Same sequence as Camptown Races, with the Yellow Rose arrays, arrow view and audio.
		harmonicaTecknadYellowRose
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// Kolla om melodi spelas just nu
						if (!melodyClicked) {

							// flagga att nu spelas melodi
							melodyClicked = true;

							// Spela framerutor med pil i bredvid ImageView;
							harmonicaTecknadYellowRose
							.setImageResource(R.drawable.harmonicatecknadtryckrood);
														
							RunMelodyPilAnimation(MelodyYellowRoseToner, MelodyYellowRoseTonersVisibleTider, R.id.markeringspiltoneryellowroseToner);
							
 
							// skapa MediaPlayer-objekt med den nya snutten
							melodisnutt = MediaPlayer.create(
									FlermelodierActivity.this,
									R.raw.yellowrose);

							// starta melodin
							melodisnutt.start();

							// När melodin spelats färdigt får onCompletionListener
							// reda på att det skett
							melodisnutt
									.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
										@Override
										public void onCompletion(
												MediaPlayer mp) {
											
											// byt tillbaka ImageView till
											// originalbilden (ej nedtryckt)
											harmonicaTecknadYellowRose
													.setImageResource(R.drawable.harmonicatecknad1);

											// återställ flaggan, för att visa att nu
											// är ingen melodi igång
											melodyClicked = false;

											// ta bort snutt-objektet, byt ner till null
											melodisnutt.reset();
											melodisnutt.release();
											melodisnutt = null;
										}
									});

							
						}

					}

				});//Slut harmonicaTecknadYellowRose ImageView Listener

	
	
// ImageView-objektet
		harmonicaTecknadEnnioMorricone1 = (ImageView) findViewById(R.id.harmonicatecknadspelaenniomorricone1);

		// Same sequence as Camptown Races, with the Ennio Morricone arrays, arrow view and audio.
		harmonicaTecknadEnnioMorricone1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// Kolla om melodi spelas just nu
						if (!melodyClicked) {

							// flagga att nu spelas melodi
							melodyClicked = true;

							// Spela framerutor med pil i bredvid ImageView;
							harmonicaTecknadEnnioMorricone1
							.setImageResource(R.drawable.harmonicatecknadtryckrood);

							RunMelodyPilAnimation(MelodyEnnioMorricone1Toner, MelodyEnnioMorricone1TonersVisibleTider, R.id.markeringspiltonerenniomorricone1Toner);





// skapa MediaPlayer-objekt med den nya snutten
melodisnutt = MediaPlayer.create(
		FlermelodierActivity.this,
		R.raw.enniomorricone1);

// starta melodin
melodisnutt.start();

// När melodin spelats färdigt får onCompletionListener
// reda på att det skett
melodisnutt
		.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(
					MediaPlayer mp) {

				// byt tillbaka ImageView till
				// originalbilden (inte nedtryckt)
				harmonicaTecknadEnnioMorricone1
				.setImageResource(R.drawable.harmonicatecknad1);

				// återställ flaggan, för att visa att nu
				// är ingen melodi igång
				melodyClicked = false;

				// ta bort snutt-objektet, byt ner till null
				melodisnutt.reset();
				melodisnutt.release();
				melodisnutt = null;
			}
		});


}

}

});//Slut harmonicaTecknadEnnioMorricone1 Listener
	
	
	
allChapterTabsButton = (ImageButton) findViewById(R.id.buttonTabs);		

allChapterTabsButton.setOnClickListener(new View.OnClickListener(){
	@Override
	public void onClick(View v) {

		// Opens the tabs screen by action string. The string must match an intent filter action of
		// some activity, or startActivity throws ActivityNotFoundException.
		Intent openMunspelsAppen = new Intent("com.munspel.TABSFLERMELODIERACTIVITY"); 
		startActivity(openMunspelsAppen);

	}
});

kapitel6Button = (ImageButton) findViewById(R.id.buttonKapitel6);		

kapitel6Button.setOnClickListener(new View.OnClickListener(){
	@Override
	public void onClick(View v) {

		// Opens the chapter 6 screen by action string. The same matching rule applies as for the
		// tabs button.
		Intent openMunspelsAppen = new Intent("com.munspel.FORCELTSACTIVITY"); 
		startActivity(openMunspelsAppen);

	}
});



	}// slut addListenerOnButtons

	// ***************
	// RunnableDelaySetPilVisible
	// ***************

	// en class-kod:a körbar referens att spela en viss frame i en framesekvens

	public class RunnableDelaySetPilVisible implements Runnable{

		/**
		 * Posted once per tone. tonBild is a drawable id and vilkenMunspelsMelodiBild a view id.
		 * The class is an inner class so it can use the activity's findViewById, and the view is
		 * looked up when the runnable runs, not when it is created.
		 */
		private int tonBild, vilkenMunspelsMelodiBild;

		// konstruktorn

		public RunnableDelaySetPilVisible(int tonBild, int vilkenMunspelsMelodiBild){
			this.tonBild= tonBild;
			this.vilkenMunspelsMelodiBild = vilkenMunspelsMelodiBild;		
		}

		@Override
		public void run() {

			ImageView markeringspilen = (ImageView) findViewById(vilkenMunspelsMelodiBild); 

			// The image is set before the view is made visible, so the previous tone's image is
			// not shown again for a moment.
			markeringspilen.setImageResource(tonBild);
			markeringspilen.setVisibility(View.VISIBLE);

		}

	}// slut RunnableDelaySetPilVisible


	
	
	/**
	 * Schedules the marker arrow for one melody on pilHanteraren: melodiTonBilder[i] is
	 * shown tonVisibilityTid[i] ms after this call. vilkenMunspelsMelodiBild is final so that the
	 * anonymous runnables below can use it.
	 */
	private void RunMelodyPilAnimation(int[] melodiTonBilder, int[] tonVisibilityTid, final int vilkenMunspelsMelodiBild){

		ImageView markeringspilen = (ImageView) findViewById(vilkenMunspelsMelodiBild); 
		visadMarkeringspil = markeringspilen;
		// Index 0 is shown at once, so tonVisibilityTid[0] is never used.
		markeringspilen.setImageResource(melodiTonBilder[0]);

		markeringspilen.setVisibility(View.VISIBLE);

		// visa varje tonbild vid sin tid och dölj den vid nästa tid;
		// sista varvet går utanför tidsarrayen och avbryts av catch

		try {
			// Starts at 1 because index 0 is already on screen.
			int i = 1;
			// With both arrays the same length, the last pass posts the show for the final tone.
			// It then throws while reading tonVisibilityTid[i+1], before that hide is posted, and
			// the catch ends the loop there. A shorter time array would stop earlier and leave the
			// later tones unscheduled.
			while (i<melodiTonBilder.length) {
				pilHanteraren.postDelayed
				( new RunnableDelaySetPilVisible(melodiTonBilder[i], vilkenMunspelsMelodiBild),	tonVisibilityTid[i] );

				// efter nästa musiksymbolbild göres bilden osynlig
				pilHanteraren.postDelayed(new Runnable() {
					@Override
					public void run() {

						
						// The hide for tone i and the show for tone i+1 fall due at the same
						// moment. The hide was posted first, so it runs first, and the next image
						// then becomes visible at once.
						ImageView markeringspilen = (ImageView) findViewById(vilkenMunspelsMelodiBild);
						markeringspilen.setVisibility(View.INVISIBLE);


					}
				}, tonVisibilityTid[i+1]);

				i++;

			}//slut while

		}
		catch (ArrayIndexOutOfBoundsException e) { System.out.println("ArrayEXCEPTION!!");  }


		// när sista rutan startar, byt till VISIBLE
		pilHanteraren.postDelayed(new Runnable() {

			@Override
			public void run() {

				// Due at the same moment as the final tone's own show. It makes the arrow visible
				// again, since the loop posted no hide for that tone.
				ImageView markeringspilen = (ImageView) findViewById(vilkenMunspelsMelodiBild);
				markeringspilen.setVisibility(View.VISIBLE);

			}
		}, tonVisibilityTid[tonVisibilityTid.length -1]);

		// 3 sekunder efter sista rutan, byt till INVISIBLE

		pilHanteraren.postDelayed(new Runnable() {

			@Override
			public void run() {

				// Clears the arrow 3000 ms after the last time value. For Camptown Races that is
				// 22400 + 3000 = 25400 ms after the click.
				ImageView markeringspilen = (ImageView) findViewById(vilkenMunspelsMelodiBild);
				markeringspilen.setVisibility(View.INVISIBLE);

			}
		}, tonVisibilityTid[tonVisibilityTid.length -1] + 3000 );






	}
	// slut RunMelodyPilAnimation

	
} // end of class FlermelodierActivity
