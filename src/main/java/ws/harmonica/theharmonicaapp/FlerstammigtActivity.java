/*
 * Plays one of three recorded harmonica tunes when its drawn harmonica is tapped, and moves a
 * marking arrow over the drawing in step with the audio. A tap sets melodyClicked, shows the
 * pressed image, schedules every arrow step through RunMelodyPilAnimation and then starts a
 * MediaPlayer. The tune's completion, or onStop, restores the image and clears the flag. Each tune
 * is a pair of parallel arrays, arrow images and millisecond offsets, read together by index.
 * Because the handler, the player and the shown arrow are shared, only one tune may run at a time;
 * two more buttons open other screens by intent action.
 */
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

public class FlerstammigtActivity extends Activity {
	/**
	 * True from a tap until the tune completes or onStop runs. Every tune's listener checks it, so
	 * a tap while any tune plays is ignored instead of starting a second player over the shared
	 * fields.
	 */
	boolean melodyClicked;
	/**
	 * Arrow images for the first tune; index 0 is shown at the tap and each later index at the
	 * matching entry of MelodyRedRiverTonersVisibleTider.
	 */
	int[] MelodyRedRiver = {R.drawable.ejbildtonpaus, R.drawable.gronpil34fler, R.drawable.gronpil45fler, 
			R.drawable.gronpil56fler, R.drawable.ejbildtonpaus, R.drawable.gronpil56fler, R.drawable.ejbildtonpaus, R.drawable.gronpil56fler, R.drawable.ejbildtonpaus, 
			R.drawable.gronpil56fler, R.drawable.gronpilminus45fler, R.drawable.gronpil56fler, R.drawable.gronpilminus45fler, 
			R.drawable.gronpil45fler, R.drawable.ejbildtonpaus, R.drawable.gronpil34fler, R.drawable.gronpil45fler, R.drawable.gronpil56fler, 
			R.drawable.gronpil45fler, R.drawable.gronpil56fler, R.drawable.gronpil67fler, R.drawable.gronpilminus56fler, R.drawable.gronpil56fler, 
			R.drawable.gronpil45fler, R.drawable.ejbildtonpaus, R.drawable.gronpil6, R.drawable.gronpilminus5, R.drawable.gronpil5, R.drawable.ejbildtonpaus, 
			R.drawable.gronpil5, R.drawable.gronpilminus4, R.drawable.gronpil4, R.drawable.gronpilminus4, R.drawable.gronpil5, R.drawable.gronpil6, R.drawable.gronpilminus6, 
			R.drawable.ejbildtonpaus, R.drawable.gronpilminus3, R.drawable.ejbildtonpaus, R.drawable.gronpilminus3, R.drawable.gronpilminus2, R.drawable.gronpil34fler, 
			R.drawable.gronpil45fler, R.drawable.gronpilminus45fler, R.drawable.gronpil56fler, R.drawable.gronpilminus45fler, R.drawable.gronpil45fler, R.drawable.ejbildtonpaus};
	/**
	 * Millisecond offsets from the tap at which each MelodyRedRiver image appears. Entry i+1 is
	 * also when image i is hidden, so the values must rise and line up index for index with the
	 * images.
	 */
	int[] MelodyRedRiverTonersVisibleTider = {0, 517, 980, 1510, 1970, 2514, 2760, 3030, 3230, 3500, 4476, 4934, 5433, 5904, 7790, 8545, 
				8870, 9381, 10321, 10693, 11169, 12121, 12597, 13142, 14675, 15650, 16103, 16643, 17189, 17734, 18164, 18657, 19900, 20277, 20776, 21345, 23179, 23708, 
				24000, 24166, 24747, 25774, 26320, 26982, 28328, 29135, 30122, 32374};
	/**
	 * Arrow images for the scale tune, paired by index with flerstammigtSkalaTonersVisibleTider.
	 */
	int[] flerstammigtSkalaToner = {R.drawable.ejbildtonpaus, R.drawable.gronpil14fler, R.drawable.gronpilminus14fler, R.drawable.gronpil25fler,
				R.drawable.gronpil36fler, R.drawable.gronpil47fler, R.drawable.gronpil36fler, R.drawable.gronpil25fler, R.drawable.gronpilminus14fler,
				R.drawable.gronpil14fler, R.drawable.ejbildtonpaus};
	/**
	 * Both arrays hold 11 entries. For example, image 1 shows at 215 ms and hides at 1364 ms, when
	 * image 2 takes over. The last image shows at 9282 ms and is hidden 3000 ms later, at 12282
	 * ms.
	 */
	int[] flerstammigtSkalaTonersVisibleTider = {0, 215, 1364, 2264, 3233, 4098, 5062, 5979, 6908, 8081, 9282};
	/**
	 * Arrow images for the third tune, paired by index with oktavamTonersVisibleTider.
	 */
	int[] oktavamToner = {R.drawable.ejbildtonpaus, R.drawable.gronpil14fler, R.drawable.gronpilminus14fler, R.drawable.gronpil25fler, 
			R.drawable.gronpil36fler, R.drawable.ejbildtonpaus, R.drawable.gronpil36fler, R.drawable.gronpilminus6, R.drawable.gronpil36fler, R.drawable.gronpil25fler,
			R.drawable.gronpil14fler, R.drawable.gronpilminus14fler, R.drawable.gronpil25fler, R.drawable.ejbildtonpaus, R.drawable.gronpil25fler, R.drawable.gronpilminus14fler,
			R.drawable.gronpil14fler, R.drawable.gronpilminus14fler, R.drawable.ejbildtonpaus, R.drawable.gronpil14fler, R.drawable.gronpilminus14fler, R.drawable.gronpil25fler, 
			R.drawable.gronpil36fler, R.drawable.ejbildtonpaus, R.drawable.gronpil36fler, R.drawable.gronpilminus6, R.drawable.gronpil36fler, R.drawable.gronpil25fler, 
			R.drawable.gronpil14fler, R.drawable.gronpilminus14fler, R.drawable.gronpil25fler, R.drawable.ejbildtonpaus, R.drawable.gronpil25fler, R.drawable.gronpilminus14fler,
			R.drawable.ejbildtonpaus, R.drawable.gronpilminus14fler, R.drawable.gronpil14fler, R.drawable.gronpilminus5, R.drawable.ejbildtonpaus, R.drawable.gronpilminus5, 
			R.drawable.gronpilminus56fler, R.drawable.ejbildtonpaus, R.drawable.gronpilminus56fler, R.drawable.gronpilminus56fler, R.drawable.gronpil6, R.drawable.ejbildtonpaus,
			R.drawable.gronpil6, R.drawable.gronpil25fler, R.drawable.gronpil14fler, R.drawable.gronpilminus14fler, R.drawable.ejbildtonpaus, R.drawable.gronpil14fler, 
			R.drawable.gronpilminus14fler, R.drawable.gronpil25fler, R.drawable.gronpil36fler, R.drawable.ejbildtonpaus, R.drawable.gronpil36fler, R.drawable.gronpilminus6,
			R.drawable.gronpil36fler, R.drawable.gronpil25fler, R.drawable.gronpil14fler, R.drawable.gronpilminus14fler, R.drawable.gronpil25fler, R.drawable.ejbildtonpaus,
			R.drawable.gronpil25fler, R.drawable.gronpilminus14fler, R.drawable.ejbildtonpaus, R.drawable.gronpilminus14fler, R.drawable.gronpil14fler, R.drawable.ejbildtonpaus};
	/**
	 * Offsets in milliseconds for oktavamToner, following the same rules as the other timing
	 * arrays.
	 */
	int[] oktavamTonersVisibleTider = {0, 337, 824, 946, 1225, 1411, 1538, 1980, 2090, 2334, 2699, 3100, 3228, 3373, 3558, 3808, 4098, 4354, 4917, 5224,
				5341, 5462, 5764, 5904, 6072, 6519, 6623, 6896, 7187, 7581, 7773, 7924, 8069, 8348, 8499, 8615, 8905, 10095, 10501, 10710, 11302, 11471, 11575,
				12132, 12463, 12620, 12730, 13015, 13241, 13566, 14367, 14536, 14663, 14791, 15105, 15285, 15435, 15923, 16016, 16312, 16672, 17177, 17316,
				17496, 17676, 17972, 18123, 18292, 18692, 19348};
	/**
	 * Drawn harmonica views, one per tune. Each starts its tune when tapped and shows the pressed
	 * image while the tune plays.
	 */
	ImageView harmonicaTecknadflerstammigtSkala;
	ImageView harmonicaTecknadRedriver;
	ImageView harmonicaTecknadoktavamToner;
	/**
	 * The single player shared by all tunes. It is null when no tune is playing, because
	 * completion and onStop both release it and clear it.
	 */
	MediaPlayer melodisnutt;
	// Arrow steps go through pilHanteraren, so onStop can remove those of the melody it stops
	// and hide visadMarkeringspil, the arrow that melody uses.
	Handler pilHanteraren = new Handler(Looper.getMainLooper());
	ImageView visadMarkeringspil;
	/**
	 * Buttons that leave this screen; their views are found and wired in addListenerOnButtons.
	 */
	ImageView allChapterTabsButton;
	ImageButton kapitel5Button;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be set before addListenerOnButtons, because that method finds its views
		// in it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flerstammigtactivity);
		addListenerOnButtons();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Acts only while a tune is still playing; after completion the player has already been
		// released and set to null.
		if (melodisnutt != null && melodisnutt.isPlaying()) {
			melodisnutt.stop();
			melodisnutt.reset();
			melodisnutt.release(); 
			melodisnutt = null;
			// The stopped melody's arrow steps are removed and its arrow hidden.
			pilHanteraren.removeCallbacksAndMessages(null);
			visadMarkeringspil.setVisibility(View.INVISIBLE);
			melodyClicked = false;
			// All three drawings are reset, since nothing records which one was tapped.
			harmonicaTecknadRedriver.setImageResource(R.drawable.harmonicatecknad1);
			harmonicaTecknadflerstammigtSkala.setImageResource(R.drawable.harmonicatecknad1);
			harmonicaTecknadoktavamToner.setImageResource(R.drawable.harmonicatecknad1);
		}
	}
	
	/**
	 * Finds each view and attaches its click listener. It depends on the layout set in onCreate.
	 */
	public void addListenerOnButtons() {
		harmonicaTecknadRedriver = (ImageView) findViewById(R.id.harmonicatecknadspelaredriver);
		harmonicaTecknadRedriver.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!melodyClicked) {
					melodyClicked = true;
					harmonicaTecknadRedriver.setImageResource(R.drawable.harmonicatecknadtryckrood);
					// The arrow steps are posted before the player is created and started, so
					// their offsets count from this moment.
					RunMelodyPilAnimation(MelodyRedRiver, MelodyRedRiverTonersVisibleTider, R.id.markeringspiltonerspelaredriver);
					melodisnutt = MediaPlayer.create(FlerstammigtActivity.this, R.raw.redriver);
					melodisnutt.start();
					// On completion the pressed image is restored and the flag cleared, so a new
					// tap is accepted. Arrow steps still pending, up to the final hide, keep
					// running.
					melodisnutt.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {
							harmonicaTecknadRedriver.setImageResource(R.drawable.harmonicatecknad1);
							melodyClicked = false;
							// Only this listener and onStop release the shared player.
							melodisnutt.reset();
							melodisnutt.release(); 
							melodisnutt = null;
						}
					});
				}
			}
		});
		harmonicaTecknadflerstammigtSkala = (ImageView) findViewById(R.id.harmonicatecknadspelaflerstammigtSkala);
		harmonicaTecknadflerstammigtSkala.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!melodyClicked) {
					melodyClicked = true;
					harmonicaTecknadflerstammigtSkala.setImageResource(R.drawable.harmonicatecknadtryckrood);
					RunMelodyPilAnimation(flerstammigtSkalaToner, flerstammigtSkalaTonersVisibleTider, R.id.markeringspiltonerharmonicatecknadspelaflerstammigtSkala);
					melodisnutt = MediaPlayer.create(FlerstammigtActivity.this, R.raw.oktavalla);
					melodisnutt.start();
					melodisnutt.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {
							harmonicaTecknadflerstammigtSkala.setImageResource(R.drawable.harmonicatecknad1);
							melodyClicked = false;
							melodisnutt.reset();
							melodisnutt.release(); 
							melodisnutt = null;
						}
					});
				}
			}
		});
		harmonicaTecknadoktavamToner = (ImageView) findViewById(R.id.harmonicatecknadspelaoktavam);
		harmonicaTecknadoktavamToner.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!melodyClicked) {
					melodyClicked = true;
					harmonicaTecknadoktavamToner.setImageResource(R.drawable.harmonicatecknadtryckrood);
					RunMelodyPilAnimation(oktavamToner, oktavamTonersVisibleTider, R.id.markeringspiltoneroktavamToner);
					melodisnutt = MediaPlayer.create(FlerstammigtActivity.this, R.raw.oktavamvisa);
					melodisnutt.start();
					melodisnutt.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {
							harmonicaTecknadoktavamToner.setImageResource(R.drawable.harmonicatecknad1);
							melodyClicked = false;
							melodisnutt.reset();
							melodisnutt.release(); 
							melodisnutt = null;
						}
					});
				}
			}
		});
		allChapterTabsButton = (ImageButton) findViewById(R.id.buttonTabs);
		allChapterTabsButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opens whichever activity is registered for this action string.
				Intent openMunspelsAppen = new Intent("com.munspel.TABSFLERSTAMMIGTACTIVITY");
				startActivity(openMunspelsAppen);
			}
		});
		kapitel5Button = (ImageButton) findViewById(R.id.buttonKapitel5);
		kapitel5Button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent openMunspelsAppen = new Intent("com.munspel.FLERMELODIERACTIVITY");
				startActivity(openMunspelsAppen);
			}
		});
	}
	/**
	 * Posts every arrow step for one tune to pilHanteraren. melodiTonBilder holds the images and
	 * tonVisibilityTid their millisecond offsets; the last argument is the arrow view's id. The
	 * method returns at once, and the steps run later on the main thread.
	 */
	private void RunMelodyPilAnimation(int[] melodiTonBilder, int[] tonVisibilityTid, final int vilkenMunspelsMelodiBild) {
		final ImageView markeringspilen = (ImageView) findViewById(vilkenMunspelsMelodiBild);
		visadMarkeringspil = markeringspilen;
		// Index 0 is shown immediately, so its offset is not posted.
		markeringspilen.setImageResource(melodiTonBilder[0]);
		markeringspilen.setVisibility(View.VISIBLE);
		try {
			// Each image from index 1 is shown at its own time and hidden at the next entry's
			// time. On the last pass, tonVisibilityTid[i + 1] is one past the end, so the
			// catch below ends the loop before that image's hide is posted.
			for(int i=1; i < melodiTonBilder.length; i++) {
				pilHanteraren.postDelayed(new RunnableDelaySetPilVisible(melodiTonBilder[i], vilkenMunspelsMelodiBild), tonVisibilityTid[i]);
				// The hide for image i and the show for image i+1 use the same delay. The hide is
				// posted first, and the handler runs messages due at the same time in posting
				// order, so the new image is shown after the hide and stays visible.
				pilHanteraren.postDelayed(new Runnable() {
					public void run() {
						ImageView markeringspilen = (ImageView) findViewById(vilkenMunspelsMelodiBild);
						markeringspilen.setVisibility(View.INVISIBLE);
					}
				}, tonVisibilityTid[i + 1]);
			}
		}
		catch (ArrayIndexOutOfBoundsException e) {
			// Expected on the last pass of the loop; all show steps are already posted when it is
			// reached.
			System.out.println("ArrayEXCEPTION!!");
		}
		// Shows the arrow again at the last offset, after that image's own show step. The arrow
		// then stays up until the final hide.
		pilHanteraren.postDelayed(new Runnable() {
			public void run() {
				ImageView markeringspilen = (ImageView) findViewById(vilkenMunspelsMelodiBild);
				markeringspilen.setVisibility(View.VISIBLE);
			}
		}, tonVisibilityTid[tonVisibilityTid.length-1]);
		// Hides the arrow 3000 ms after the last offset, which ends the animation.
		pilHanteraren.postDelayed(new Runnable() {
			public void run() {
				ImageView markeringspilen = (ImageView) findViewById(vilkenMunspelsMelodiBild);
				markeringspilen.setVisibility(View.INVISIBLE);
			}
		}, tonVisibilityTid[tonVisibilityTid.length-1] + 3000);
	}
	/**
	 * A delayed step that sets one image on the arrow view and makes it visible. It stores the
	 * view id instead of the view and looks the view up only when it runs.
	 */
	public class RunnableDelaySetPilVisible implements Runnable {
		private int tonBild;
		private int vilkenMunspelsMelodiBild;
		
		public RunnableDelaySetPilVisible(int tonBild, int vilkenMunspelsMelodiBild) {
			this.tonBild = tonBild;
			this.vilkenMunspelsMelodiBild = vilkenMunspelsMelodiBild;

		}
		public void run() {
			ImageView markeringspilen = (ImageView) findViewById(vilkenMunspelsMelodiBild);
			markeringspilen.setImageResource(tonBild);
			markeringspilen.setVisibility(View.VISIBLE);
		}
	}
}
