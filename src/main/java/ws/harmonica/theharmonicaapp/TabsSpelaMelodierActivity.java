/*
 * Screen that shows a tab layout with one image button. The button opens the activity registered
 * for the SPELAMELODIERACTIVITY action.
 */
package ws.harmonica.theharmonicaapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

public class TabsSpelaMelodierActivity extends Activity {

    ImageButton kapitelTillbakaButton;
    ImageButton allChapterTabsButton;

    ImageView harmonicaTecknadDugamlaDufria;
    ImageView harmonicaTecknadLords;
    ImageView harmonicaTecknadBullerbyn;
    ImageView harmonicaTecknadShenandoah;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tabsspelamelodieractivity);

        // Must follow setContentView, since the button lookup needs the inflated layout.
        addListenerOnButtons();






    }




    public void addListenerOnButtons(){
        // If buttonKapitel2 is absent from this layout, findViewById returns null and
        // setOnClickListener throws.
        kapitelTillbakaButton =  (ImageButton) findViewById(R.id.buttonKapitel2);

        kapitelTillbakaButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Each tap starts a new instance of the target activity, resolved by action name.
                Intent openMunspelsAppen = new Intent("com.munspel.SPELAMELODIERACTIVITY");
                startActivity(openMunspelsAppen);
            }
        });

    }

}
