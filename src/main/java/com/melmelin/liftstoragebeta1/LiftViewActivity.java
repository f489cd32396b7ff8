/*
 * Shows a bottom navigation bar and a text view filled with stored lift data. On creation it
 * passes a day number ten days before today to DataManager.initH and writes one history value for
 * lift 1. It then reads a string and a history array for lift 1 and shows them joined together.
 * The navigation listener opens the other screens and leaves this screen in place when its own
 * item is tapped.
 */
package com.melmelin.liftstoragebeta1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

import java.io.IOException;

public class LiftViewActivity extends AppCompatActivity {
    /**
     * The application context is kept in a static field, set in onCreate, so it outlives any one
     * activity instance.
     */
    private static Context context;
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            boolean retval = true;
            switch (item.getItemId()) {
                // This is the screen's own item: returning true keeps it selected and nothing else
                // happens.
                case R.id.navigation_notifications:
                    retval = true;
                    break;
                case R.id.navigation_dashboard:
                    retval = true;
                    Intent homeIntent = new Intent(getApplicationContext(), HomeActivity.class);
                    // CLEAR_TOP brings an existing HomeActivity in the back stack forward and
                    // closes the activities above it, instead of stacking a new copy on top.
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(homeIntent);
                    // Zero enter and exit animations make the switch instant.
                    overridePendingTransition(0,0);
                    break;
                case R.id.navigation_home:
                    retval = true;
                    Intent nutritionIntent = new Intent(getApplicationContext(), NutritionActivity.class);
                    startActivity(nutritionIntent);
                    overridePendingTransition(0,0);
                    break;
                default:
                    // Returning false tells the view not to mark an unknown item as selected.
                    retval = false;
                    break;
            }
            return retval;
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lift_view);
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // The listener is attached first, so this selection goes through it. It hits the own-item
        // case and starts no other screen.
        navigation.setSelectedItemId(R.id.navigation_notifications);
        context = getApplicationContext();
        //start the round
        int unixTime = (int) (System.currentTimeMillis() / 86400000L);
        // The day count since the epoch, minus ten, is passed to initH together with the context.
        DataManager.initH(context,unixTime-10);
        //write some stuff
        try {
            DataManager.writeHistory(1,120,context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        //read that stuff
        String x = "1";
        try {
            x = DataManager.readORM(1,context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        TextView tv = findViewById(R.id.textView2);
        tv.setText(x);
        //write the stuff that you red
        try {
            int[] data = DataManager.ReadHistory(1,context);
            for (int i = 0; i < data.length; i++){
                // Values are appended with no separator, so 120 and 125 would show as 120125 after
                // the first string.
                x += Integer.toString(data[i]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        tv.setText(x);
    }
}
