/*
 * Screen that shows a tab layout with one image button. The button opens the activity registered
 * for the FLERSTAMMIGTACTIVITY action.
 */
package ws.harmonica.theharmonicaapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class TabsFlerstammigtActivity extends Activity {

    ImageButton kapitelTillbakaButton;
    ImageButton allChapterTabsButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tabsflerstammigtactivity);

        // Must follow setContentView, since the button lookup needs the inflated layout.
        addListenerOnButtons();
    }



    public void addListenerOnButtons(){
        // If buttonKapitel4 is absent from this layout, findViewById returns null and the next
        // call throws.
        kapitelTillbakaButton =  (ImageButton) findViewById(R.id.buttonKapitel4);

        kapitelTillbakaButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent openMunspelsAppen = new Intent("com.munspel.FLERSTAMMIGTACTIVITY");
                startActivity(openMunspelsAppen);
            }
        });

   }

}
