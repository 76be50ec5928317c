/*
 * Shows a menu screen of six chapter image buttons, and each tap starts another screen through an
 * implicit intent carrying that chapter's action string. onCreate sets the layout first and then
 * wires the buttons, so the view lookups can find them.
 */
package ws.harmonica.theharmonicaapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class MunspelsAppenActivity extends Activity {
	/**
	 * Set only by addListenerOnButtons from the layout, and null until it runs.
	 */
	ImageButton kapitel1Button;
	ImageButton kapitel2Button;
	ImageButton kapitel3Button;
	ImageButton kapitel4Button;
	ImageButton kapitel5Button;    
	ImageButton kapitel6Button;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before addListenerOnButtons, since findViewById returns null without the
		// inflated layout and the setOnClickListener calls would then throw.
		setContentView(R.layout.munspelsappenactivity);
		addListenerOnButtons();
	}
	
	/**
	 * Gives each of the six buttons its own anonymous listener; calling this again replaces the
	 * earlier listeners.
	 */
	public void addListenerOnButtons() {
		
	    //Öppna kapitel 1 SpelaToner
		kapitel1Button = (ImageButton) findViewById(R.id.buttonKapitel1);
		kapitel1Button.setOnClickListener(new View.OnClickListener() {
			 
			@Override
			public void onClick(View arg0) {
 
				// The action string alone picks the target, so Android resolves it against
				// declared intent filters; with no match, startActivity throws
				// ActivityNotFoundException.
				Intent openSpelaTonerActivity = new Intent("com.munspel.SPELATONERACTIVITY");
				startActivity(openSpelaTonerActivity);
 
			}
 
		});
	    //Öppna kapitel 2 spelaMelodier
		kapitel2Button = (ImageButton) findViewById(R.id.buttonKapitel2);
		kapitel2Button.setOnClickListener(new View.OnClickListener() {
			 
			@Override
			public void onClick(View arg0) {
 
				Intent openMunspelsAppen = new Intent("com.munspel.SPELAMELODIERACTIVITY");
				startActivity(openMunspelsAppen);
 
			}
 
		});
		
	    //Öppna kapitel 3 spelaBlues
		kapitel3Button = (ImageButton) findViewById(R.id.buttonKapitel3);
		kapitel3Button.setOnClickListener(new View.OnClickListener() {
			 
			@Override
			public void onClick(View arg0) {
 
				Intent openMunspelsAppen = new Intent("com.munspel.SPELABLUESACTIVITY");
				startActivity(openMunspelsAppen);
 
			}
 
		});

	    //Öppna kapitel 4 flerStämmigt
		kapitel4Button = (ImageButton) findViewById(R.id.buttonKapitel4);
		kapitel4Button.setOnClickListener(new View.OnClickListener() {
			 
			@Override
			public void onClick(View arg0) {
 
				Intent openMunspelsAppen = new Intent("com.munspel.FLERSTAMMIGTACTIVITY");
				startActivity(openMunspelsAppen);
 
			}
 
		});

	    //Öppna kapitel 5 flerMelodier
		kapitel5Button = (ImageButton) findViewById(R.id.buttonKapitel5);
		kapitel5Button.setOnClickListener(new View.OnClickListener() {
			 
			@Override
			public void onClick(View arg0) {
 
				Intent openMunspelsAppen = new Intent("com.munspel.FLERMELODIERACTIVITY");
				startActivity(openMunspelsAppen);
 
			}
 
		});

	    //Öppna kapitel 6 forcelts
		kapitel6Button = (ImageButton) findViewById(R.id.buttonKapitel6);
		kapitel6Button.setOnClickListener(new View.OnClickListener() {
			 
			@Override
			public void onClick(View arg0) {
 
				// Same pattern as the other chapters; only the action string differs.
				Intent openMunspelsAppen = new Intent("com.munspel.FORCELTSACTIVITY");
				startActivity(openMunspelsAppen);
 
			}
 
		});


	}
 
}
