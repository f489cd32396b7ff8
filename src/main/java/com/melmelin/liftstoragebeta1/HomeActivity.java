/*
 * Runs the app's home screen. On launch it fills in defaults for any missing private files, draws
 * a seven-day training schedule, and after a finished workout applies per-lift weight changes and
 * shows a summary. onCreate fixes the order of work: the first-run and update dialogs, defaults
 * for units, ads, missed counts, shift, the finished flag and per-lift programs, then
 * scheduleFull. scheduleFull works out the current week, rotates the schedule by the stored shift,
 * and hands it to schedulegen2 for drawing and to scheduleBuild for tap handling. All state lives
 * in files named hello_*, each written as the letter Z followed by text and read back by using
 * that first byte as a buffer size. The schedule comes from program.scheduler and the weight steps
 * from program.gainerselect and program.losserselect.
 */
package com.melmelin.liftstoragebeta1;

import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Locale;

public class HomeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    private PendingIntent pendingIntent;
    private TextView mTextMessage;
    /**
     * Bottom bar handler shared by onCreate and onResume. The home and notifications items open
     * NutritionActivity and LiftViewActivity. The dashboard item is this screen, so it only
     * returns true to keep the item highlighted. Returning false for any other id leaves the
     * selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent nutritionIntent = new Intent(getApplicationContext(),
                            NutritionActivity.class);
                    startActivity(nutritionIntent);

                    // Passing 0 for both animations switches off the enter and exit transitions,
                    // so moving between bottom-bar screens looks like a tab change.
                    overridePendingTransition(0, 0);
                    return true;
                case R.id.navigation_dashboard:
                    return true;
                case R.id.navigation_notifications:
                    Intent liftViewIntent = new Intent(getApplicationContext(),
                            LiftViewActivity.class);
                    startActivity(liftViewIntent);

                    overridePendingTransition(0, 0);
                    return true;

            }
            return false;
        }

    };

    /**
     * Each time the screen comes back into view, the dashboard item is selected again so the bar
     * does not stay on the tab used to leave. The call goes through the listener, where the
     * dashboard case starts nothing, so it cannot bounce into another activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        BottomNavigationView navigation = findViewById(R.id
                .navigation);
        navigation.setSelectedItemId(R.id.navigation_dashboard);
    }

    /**
     * Builds the drawer and toolbar, then works through the stored files in a fixed order,
     * creating defaults for missing ones because later steps read them. The schedule needs the
     * program and shift, the workout summary needs the week written by scheduleFull and the
     * per-lift programs, and the alarm check needs the schedule. A read that throws IOException is
     * taken to mean its file does not exist yet.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string
                .navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState sets the drawer icon to match whether the drawer is currently open or closed.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        //first run
        try {
            // The value read is not used; only whether the file exists matters. No hello_FIRST
            // file means a first launch, so the welcome dialog runs and a default unit is chosen
            // from the country.
            readFIRST();
        } catch (IOException e) {
            // alerter only shows its dialog and returns. The default unit written just below is
            // therefore stored straight away, and is overwritten later when the user taps POUNDS
            // or KILOS.
            alerter();
            try {
                String countryCode;
                // The SIM country is used, with the locale's country as the fallback when there is
                // no telephony service. Comparing in lower case means both us and US select pounds
                // (1); every other country gets kilos (0).
                TelephonyManager tm = (TelephonyManager) getSystemService(Context
                        .TELEPHONY_SERVICE);
                if (tm != null) {
                    countryCode = tm.getSimCountryIso();
                }
                else {
                    countryCode = Locale.getDefault().getCountry();
                }
                if (countryCode.toLowerCase().equals("us")) {
                    writeUNIT(1);
                }
                else {
                    writeUNIT(0);
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }

            e.printStackTrace();
        }
        //units
        try {
            // A second guard for the unit file, for launches that are not first runs but have no
            // unit stored. It applies the same country rule as the first-run block.
            readUNIT();
        } catch (IOException e) {
            try {
                String countryCode;
                TelephonyManager tm = (TelephonyManager) getSystemService(Context
                        .TELEPHONY_SERVICE);
                if (tm != null) {
                    countryCode = tm.getSimCountryIso();
                }
                else {
                    countryCode = Locale.getDefault().getCountry();
                }
                if (countryCode.toLowerCase().equals("us")) {
                    writeUNIT(1);
                }
                else {
                    writeUNIT(0);
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            e.printStackTrace();
        }
        //ads
        try {
            // Ensures the ads flag exists, defaulting to 0; this class does not read the value any
            // further.
            readADS();
        } catch (IOException e) {
            try {
                writeADS(0);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
        //programs
        try {
            // No program file here means alerter did not run on this launch, since alerter writes
            // the program before returning. updatealerter then sets the row default and program 1
            // and explains the change.
            readPROGRAM();
        } catch (IOException e2) {
            updatealerter();
            e2.printStackTrace();
        }
        //deal with unit stuff
        try {
            // Last fallback for the unit. If the file is still unreadable, kilos (0) are written;
            // if even that write fails, the title view shows an error message instead.
            readUNIT();
        } catch (IOException e) {
            e.printStackTrace();
            try {
                writeUNIT(0);
            } catch (IOException e1) {
                TextView ttl=findViewById(R.id.textView);
                ttl.setText("Contact the developer at developer@mail.example there's a serious error");
                e1.printStackTrace();
            }
        }
        //missed sessions
        try {
            // Missed-session counters start at zero, one per lift in the order squat, bench,
            // deadlift, OHP, row.
            readMISSED();
        } catch (IOException e) {
            writeMISSED(new int[]{0,0,0,0,0});
            e.printStackTrace();
        }
        //shift
        int shift=0;
        try {
            // shift is how many days the displayed week is rotated, as set by onRotate; 0 shows
            // the stored schedule unchanged.
            shift = readSHIFT();
        } catch (IOException e) {
            try {
                writeSHIFT(0);
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
        //generate schedule:

        int prog=0;
        try {
            // prog is read here to seed the per-lift programs further down; scheduleFull reads the
            // program again on its own.
            prog=readPROGRAM();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // scheduleFull must run before alerter2 because it writes hello_CURRENTWEEK. readday reads
        // that file through readCURRENTWEEK while computing weight changes.
        scheduleFull(shift);

        //deal with completed lifts
        int fin=0;
        try {
            // A finished flag of 1 means a workout ended and its results are waiting to be
            // applied. A missing file is replaced by 0.
            fin = readDAYFIN();
        }
        catch (IOException e){
            writeDAYFIN(0);
            e.printStackTrace();
        }
        //if it's a new program - get the gain sessions to sprog
        try{
            // Per-lift programs are seeded from the global program only when hello_SPROG is
            // missing. That way a lift that alerter2 has moved to a higher program is not reset
            // here.
            readSPROG();
        }
        catch (IOException e){
            int[] k={prog,prog,prog,prog,prog};
            writeSPROG(k);
            e.printStackTrace();
        }

        // The summary runs only after the per-lift programs exist, because alerter2 reads them to
        // look up each lift's weight step.
        if (fin==1){
            alerter2();
        }
        //deal with alarms
        int day=readalarmday();
        Calendar rightNow = Calendar.getInstance();
        int currentDay = rightNow.get(Calendar.DAY_OF_WEEK); //Day of
        // week is in
        // range 1-7
        if (day == -1) {
            // scheduleFull has already called resetAlarm through scheduleBuild, so an alarm day is
            // usually stored by now. -1 comes back only when the file could not be read, for
            // example when that call found no training day to store. The argument is today's
            // Monday-first index, as worked out in scheduleFull.
            resetAlarm((currentDay + 5) % 7);

        }
        // The service is started on every creation of this screen, after the alarm day has been
        // settled.
        startService(new Intent(getApplicationContext(), MyIntentService.class));
        BottomNavigationView navigation = findViewById(R.id
                .navigation);
        // The listener is attached before the dashboard item is selected, so that selection passes
        // through the dashboard case and starts no other screen.
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        navigation.setSelectedItemId(R.id.navigation_dashboard);

    }

    /**
     * Picks the day the reminder should target, as a Monday-first index into the rotated week, and
     * stores it with writealarmday. It first looks from day i onward for a training day that is
     * neither completed nor flagged 1 in the notification flags. Failing that, it takes the first
     * training day of the week; if every day is a rest day, nothing is written. For example, with
     * i = 2, day 2 a rest day and day 3 open, the result is 3.
     */
    public void resetAlarm(int i) {
        int[] tcompletedthisweek = new int[7];
        int[] completedthisweek = new int[7];
        int k = -1;
        int j = 0;
        int[] schedule;
        int prog=0;
        try {
            prog=readPROGRAM();
        } catch (IOException e) {
            e.printStackTrace();
        }
        int[] notifprog = new int[7];
        // Completion flags and the schedule are rotated by the same shift as the screen, so index
        // i refers to the tile the user sees.
        tcompletedthisweek = readweekprogress();
        j = readlastweek();
        int shift = 0;
        try {
            shift = readSHIFT();
        } catch (IOException e) {
            e.printStackTrace();
        }
        completedthisweek = rotate(tcompletedthisweek, shift);
        // Uses readlastweek, the week number that scheduleFull stores with writelastweek whenever
        // a new week begins.
        schedule = rotate(program.scheduler(prog, j), shift);
        notifprog = readnotifprogress();
        // Setting i to 7 ends the loop after the first match, so k is the earliest qualifying day.
        // readnotifprogress defaults every day to 2, so without that file no day counts as
        // notified.
        for (i = i; i < 7; i++) {
            if (schedule[i] != -1 && completedthisweek[i] != 1 && notifprog[i] != 1) {
                k = i;//just set the alarm for these days
                i = 7;//break
            }
        }
        // Fallback when every remaining day this week is a rest day, completed or notified. The
        // first non-rest day from Monday is used, even if it has already passed.
        if (k == -1) {
            for (i = 0; i < 7; i++) {
                if (schedule[i] != -1) {
                    k = i;//no open day left this week - put the alarm on
                    // any day that isnt an off day
                    i = 7;//break
                }
            }
        }
        //only do this if there is a valid day to put an alarm

        if (k != -1) {
            writealarmday(k);

        }
    }

    //--------------------------------------------PROGRAMMING-----------------------------------------
    //scheduleBuild and scheduleFull exist to deal with a scheduler thats externally
    // rotatable
    public void scheduleBuild(final int[] schedule, final int[] completedthisweek, final int[]
            sindex) {

        // Wires tap handlers for the seven day icons and their seven text labels; a day's icon and
        // label behave the same. A rest day (-1) or a completed day (1 in completedthisweek) only
        // shows a snackbar. Otherwise the tile's unrotated day number from sindex is saved with
        // writedayselected, so readday can index the unrotated program schedule later. The
        // schedule value is then passed to DynamicTableActivity as the extra new. With shift 1,
        // sindex is {6,0,1,2,3,4,5}, so tapping the Monday tile saves 6.
        ImageView imv0 = findViewById(R.id.scheduleday0);
        imv0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (schedule[0] == -1) {
                    // With a null listener, Snackbar hides the action button, so only the message
                    // appears.
                    Snackbar.make(v, "Monday is a rest day", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();


                }
                else if (completedthisweek[0] == 1) {
                    Snackbar.make(v, "Workout already completed", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();

                }
                else {

                    writedayselected(sindex[0]);
                    Intent workoutIntent = new Intent(getApplicationContext(),
                            DynamicTableActivity.class);
                    workoutIntent.putExtra("new", schedule[0]);
                    startActivity(workoutIntent);
                }
            }
        });

        // The Monday label repeats the icon handler so that both the tile and its day name
        // respond; the two must be changed together.
        TextView tmv0 = findViewById(R.id.mon);
        tmv0.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (schedule[0] == -1) {
                    Snackbar.make(v, "Monday is a rest day", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    
                }
                else if (completedthisweek[0] == 1) {
                    Snackbar.make(v, "Workout already completed", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    
                }
                else {
                    writedayselected(sindex[0]);

                    Intent workoutIntent = new Intent(getApplicationContext(),
                            DynamicTableActivity.class);
                    workoutIntent.putExtra("new", schedule[0]);
                    startActivity(workoutIntent);
                }
            }
        });

        ImageView imv1 = findViewById(R.id.scheduleday1);
        imv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (schedule[1] == -1) {
                    Snackbar.make(v, "Tuesday is a rest day", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                   
                }
                else if (completedthisweek[1] == 1) {
                    Snackbar.make(v, "Workout already completed", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    
                }
                else {

                    writedayselected(sindex[1]);
                    Intent workoutIntent = new Intent(getApplicationContext(),
                            DynamicTableActivity.class);
                    workoutIntent.putExtra("new", schedule[1]);
                    startActivity(workoutIntent);
                }
            }
        });
        TextView tmv1 = findViewById(R.id.tue);
        tmv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (schedule[1] == -1) {
                    Snackbar.make(v, "Tuesday is a rest day", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                   
                }
                else if (completedthisweek[1] == 1) {
                    Snackbar.make(v, "Workout already completed", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    
                }
                else {

                    writedayselected(sindex[1]);
                    Intent workoutIntent = new Intent(getApplicationContext(),
                            DynamicTableActivity.class);
                    workoutIntent.putExtra("new", schedule[1]);
                    startActivity(workoutIntent);
                }
            }
        });
        ImageView imv2 = findViewById(R.id.scheduleday2);
        imv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (schedule[2] == -1) {
                    Snackbar.make(v, "Wednesday is a rest day", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    
                }
                else if (completedthisweek[2] == 1) {
                    Snackbar.make(v, "Workout already completed", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                   
                }
                else {

                    writedayselected(sindex[2]);
                    Intent workoutIntent = new Intent(getApplicationContext(),
                            DynamicTableActivity.class);
                    workoutIntent.putExtra("new", schedule[2]);
                    startActivity(workoutIntent);
                }
            }
        });

        TextView tmv2 = findViewById(R.id.wed);
        tmv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (schedule[2] == -1) {
                    Snackbar.make(v, "Wednesday is a rest day", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    
                }
                else if (completedthisweek[2] == 1) {
                    Snackbar.make(v, "Workout already completed", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    
                }
                else {

                    writedayselected(sindex[2]);
                    Intent workoutIntent = new Intent(getApplicationContext(),
                            DynamicTableActivity.class);
                    workoutIntent.putExtra("new", schedule[2]);
                    startActivity(workoutIntent);
                }
            }
        });
        ImageView imv3 = findViewById(R.id.scheduleday3);
        imv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (schedule[3] == -1) {
                    Snackbar.make(v, "Thursday is a rest day", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                   
                }
                else if (completedthisweek[3] == 1) {
                    Snackbar.make(v, "Workout already completed", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    
                }
                else {

                    writedayselected(sindex[3]);
                    Intent workoutIntent = new Intent(getApplicationContext(),
                            DynamicTableActivity.class);
                    workoutIntent.putExtra("new", schedule[3]);
                    startActivity(workoutIntent);
                }
            }
        });

        TextView tmv3 = findViewById(R.id.thu);
        tmv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (schedule[3] == -1) {
                    Snackbar.make(v, "Thursday is a rest day", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    
                }
                else if (completedthisweek[3] == 1) {
                    Snackbar.make(v, "Workout already completed", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    
                }
                else {

                    writedayselected(sindex[3]);
                    Intent workoutIntent = new Intent(getApplicationContext(),
                            DynamicTableActivity.class);
                    workoutIntent.putExtra("new", schedule[3]);
                    startActivity(workoutIntent);
                }
            }
        });
        ImageView imv4 = findViewById(R.id.scheduleday4);
        imv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (schedule[4] == -1) {
                    Snackbar.make(v, "Friday is a rest day", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    
                }
                else if (completedthisweek[4] == 1) {
                    Snackbar.make(v, "Workout already completed", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    
                }
                else {

                    writedayselected(sindex[4]);
                    Intent workoutIntent = new Intent(getApplicationContext(),
                            DynamicTableActivity.class);
                    workoutIntent.putExtra("new", schedule[4]);
                    startActivity(workoutIntent);
                }
            }
        });

        TextView tmv4 = findViewById(R.id.fri);
        tmv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (schedule[4] == -1) {
                    Snackbar.make(v, "Friday is a rest day", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    
                }
                else if (completedthisweek[4] == 1) {
                    Snackbar.make(v, "Workout already completed", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                   
                }
                else {

                    writedayselected(sindex[4]);
                    Intent workoutIntent = new Intent(getApplicationContext(),
                            DynamicTableActivity.class);
                    workoutIntent.putExtra("new", schedule[4]);
                    startActivity(workoutIntent);
                }
            }
        });
        ImageView imv5 = findViewById(R.id.scheduleday5);
        imv5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (schedule[5] == -1) {
                    Snackbar.make(v, "Saturday is a rest day", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    
                }
                else if (completedthisweek[5] == 1) {
                    Snackbar.make(v, "Workout already completed", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    
                }
                else {

                    writedayselected(sindex[5]);
                    Intent workoutIntent = new Intent(getApplicationContext(),
                            DynamicTableActivity.class);
                    workoutIntent.putExtra("new", schedule[5]);
                    startActivity(workoutIntent);
                }
            }
        });

        TextView tmv5 = findViewById(R.id.sat);
        tmv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (schedule[5] == -1) {
                    Snackbar.make(v, "Saturday is a rest day", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    
                }
                else if (completedthisweek[5] == 1) {
                    Snackbar.make(v, "Workout already completed", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                   
                }
                else {

                    writedayselected(sindex[5]);
                    Intent workoutIntent = new Intent(getApplicationContext(),
                            DynamicTableActivity.class);
                    workoutIntent.putExtra("new", schedule[5]);
                    startActivity(workoutIntent);
                }
            }
        });

        ImageView imv6 = findViewById(R.id.scheduleday6);
        imv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (schedule[6] == -1) {
                    Snackbar.make(v, "Sunday is a rest day", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    
                }
                else if (completedthisweek[6] == 1) {
                    Snackbar.make(v, "Workout already completed", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    
                }
                else {

                    writedayselected(sindex[6]);
                    Intent workoutIntent = new Intent(getApplicationContext(),
                            DynamicTableActivity.class);
                    workoutIntent.putExtra("new", schedule[6]);
                    startActivity(workoutIntent);
                }
            }
        });

        TextView tmv6 = findViewById(R.id.sun);
        tmv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (schedule[6] == -1) {
                    Snackbar.make(v, "Sunday is a rest day", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                   
                }
                else if (completedthisweek[6] == 1) {
                    Snackbar.make(v, "Workout already completed", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                   
                }
                else {

                    writedayselected(sindex[6]);
                    Intent workoutIntent = new Intent(getApplicationContext(),
                            DynamicTableActivity.class);
                    workoutIntent.putExtra("new", schedule[6]);
                    startActivity(workoutIntent);
                }
            }
        });
        // After the handlers are rebuilt, the alarm day is recomputed from today's index, because
        // a new shift or week changes which tile today falls on.
        Calendar rightNow = Calendar.getInstance();
        int currentDay = rightNow.get(Calendar.DAY_OF_WEEK); //Day of
        // week is in
        // range 1-7
        resetAlarm((currentDay + 5) % 7);
    }

    /**
     * Recomputes the week and redraws the schedule; onCreate and onRotate both call it. When more
     * than seven days have passed since the stored week start, it advances the week, stores a new
     * start at this week's Monday and clears both flag arrays. Otherwise it loads this week's
     * completion flags. The flags, schedule and day numbers are then rotated by shift before
     * drawing.
     */
    public void scheduleFull(int shift) {
        int prog = 0;
        try {
            prog = readPROGRAM();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //pull from file some toggles and info
        int[] tcompletedthisweek = new int[7];
        // readlastweek and readweekstart return 0 when their files are missing, so a first launch
        // starts at week 0 with a start time of 0.
        int currentweek = readlastweek();
        long now = System.currentTimeMillis();
        long storedStart = readweekstart();
        // Milliseconds in seven days: 86,400,000 per day times 7 gives 604,800,000. That still
        // fits in an int before being widened to long.
        long oneWeek = (1000 * 60 * 60 * 24) * 7;

        //with schedule from file determine current week


        tcompletedthisweek[0] = 0;
        tcompletedthisweek[1] = 0;
        tcompletedthisweek[2] = 0;
        tcompletedthisweek[3] = 0;
        tcompletedthisweek[4] = 0;
        tcompletedthisweek[5] = 0;
        tcompletedthisweek[6] = 0;
        Calendar rightNow = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday (1) to Saturday (7). (currentDay + 5) % 7, used here and in
        // every resetAlarm call, turns this into a Monday-first index: Monday 2 gives 0, Saturday
        // 7 gives 5, Sunday 1 gives 6.
        int currentDay = rightNow.get(Calendar.DAY_OF_WEEK); //Day of
        // week is in
        // range 1-7
        if ((now - storedStart) > (oneWeek)) {
            // Advances by the number of whole weeks elapsed; the long division already truncates.
            // For example, week 2 with 10 days elapsed becomes 3, and week 2 with 20 days elapsed
            // becomes 4. A first launch, with no week start stored, stays at week 0.
            if (storedStart != 0) {
                currentweek = (int) (currentweek + Math.floor((now - storedStart) / (oneWeek)));
            }

            // Weeks cycle through 0 to 3, so week 3 plus two elapsed weeks becomes 5 % 4 = 1.
            currentweek = currentweek % 4;
            writelastweek(currentweek);
            //this line is behaviour for when a new week is generated

            long weekstart = System.currentTimeMillis() - (currentDay + 5) % 7 * 1000 *
                    60 * 60 * 24 - rightNow.get(Calendar.HOUR_OF_DAY)
                    * 60 * 60 * 1000;
            // The new start is this week's Monday at the current minute past midnight. On a
            // Thursday (index 3) at 15:40 it subtracts 3 days and 15 hours, landing on Monday at
            // 00:40; minutes and seconds are not removed.
            writeweekstart(weekstart);
            // The all-zero array clears both the completion and the notification flags for the new
            // week, stored as Z0000000.
            writeweekprogress(tcompletedthisweek);
            writenotifprogress(tcompletedthisweek);
        }
        else {
            tcompletedthisweek = readweekprogress();
        }

        // The week is written on every call, not only when it changes, so readCURRENTWEEK in
        // readday always finds the week shown on screen.
        writeCURRENTWEEK(currentweek);
        // The identity day list is rotated along with the schedule, so each displayed tile can
        // report its original, unrotated day.
        int[] sindex = {0, 1, 2, 3, 4, 5, 6};
        int[] completedthisweek = rotate(tcompletedthisweek, shift);
        int[] schedule = rotate(program.scheduler(prog, currentweek), shift);
        int[] schedule_index = rotate(sindex, shift);


        // Drawing and handler wiring use the same rotated arrays, so what a tile shows matches
        // what a tap on it does.
        schedulegen2(schedule, completedthisweek);
        scheduleBuild(schedule, completedthisweek, schedule_index);
    }
    /**
     * Stores the active week (0 to 3) for readCURRENTWEEK.
     */
    public void writeCURRENTWEEK(int week ) {
        // add it to the string and that's it!
        String j = "Z" + Integer.toString(week);
        String FILENAME = "hello_CURRENTWEEK";
        FileOutputStream fos = null;
        try {
            fos = openFileOutput(FILENAME, Context.MODE_PRIVATE);
            fos.write(j.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * Shifts the array right by s places, wrapping the tail to the front. With x = {a,b,c,d,e,f,g}
     * and s = 2, the first loop copies x[5] and x[6] into y[0] and y[1]. The second copies x[0] to
     * x[4] into y[2] to y[6], giving {f,g,a,b,c,d,e}. A new array is returned and x is left as it
     * was.
     */
    public int[] rotate(int[] x, int s) {
        // The modulus assumes seven-element arrays; a shift of 9 acts as 2.
        s = (s % 7);
        int y[] = new int[x.length];
        int j;
        for (j = 0; j < s; j++) {
            y[j] = x[x.length - s + j];
        }
        for (j = s; j < x.length; j++) {
            y[j] = x[j - s];
        }
        return y;
    }

    /**
     * Moves the whole displayed week one day to the right, wrapping after seven steps, saves the
     * shift and rebuilds the screen. The View argument is not read.
     */
    public void onRotate(View v) {
        Toast.makeText(getApplicationContext(), "Schedule changed!", Toast.LENGTH_SHORT).show();
        int shift = 0;
        try {
            shift = readSHIFT();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Shift 6 becomes 0, so the stored value stays between 0 and 6.
        shift = (shift + 1) % 7;
        try {
            writeSHIFT(shift);
        } catch (IOException e) {
            e.printStackTrace();
        }
        scheduleFull(shift);

    }

    /**
     * An open drawer is closed first; only with the drawer shut does back leave the screen.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    /**
     * Only the settings item is handled here, opening TempSettingsActivity. Every other item goes
     * to the default handling, and its result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int idd = item.getItemId();
        boolean out;
        if (idd == R.id.action_settings) {
            Intent settingsIntent = new Intent(getApplicationContext(),
                    TempSettingsActivity.class);
            startActivity(settingsIntent);
            return true;
        }
        else {
            out = super.onOptionsItemSelected(item);
        }
        return out;
    }

    /**
     * Drawer menu handler: status, manage and privacy each open their own screen. The drawer is
     * closed and true is returned for every id, including ids that match nothing.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_status) {
            Intent statusIntent = new Intent(getApplicationContext(),
                    StatusActivity.class);
            startActivity(statusIntent);
        }
        else if (id == R.id.nav_manage) {
            Intent supportIntent = new Intent(getApplicationContext(),
                    SupportActivity.class);
            startActivity(supportIntent);
        }
        else if (id == R.id.nav_privacy) {

            Intent privacyIntent = new Intent(getApplicationContext(),
                    PrivacyActivity.class);
            startActivity(privacyIntent);
        }


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    //alerter for first run
    public void alerter() {
        // Welcome dialog for the first launch. Before showing it writes program 0 and the
        // first-run flag. POUNDS stores unit 1 and KILOS stores unit 0.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(Html.fromHtml("<font color='#FFFFFF'>Welcome!</font>"));
        try {
            writePROGRAM(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Writing hello_FIRST is what stops readFIRST from throwing on later launches; without it
        // the welcome dialog would return every time.
        writeFIRST(0);
        try {
            writePROGRAM(0);
        } catch (IOException e) {
            e.printStackTrace();
        }

        alertDialog.setMessage(Html.fromHtml("<font color='#FFFFFF'>Lets get started! What units do you use?</font>"));
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            public void onCancel(DialogInterface dialog) {

            }
        });
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "POUNDS",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                            writeUNIT(1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        dialogInterface.dismiss();
                    }
                });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "KILOS",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                            writeUNIT(0);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        dialogInterface.dismiss();
                    }
                });

        // This cancel listener replaces the empty one set above, since a dialog keeps only one.
        // Cancelling without choosing keeps an existing unit; pounds are stored only when no unit
        // can be read.
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            public void onCancel(DialogInterface dialog) {
                try {
                    readUNIT();
                } catch (IOException e) {
                    try {
                        writeUNIT(1);
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }

                    e.printStackTrace();
                }
            }
        });

        alertDialog.show();
        // The window background colour is set after show(). The title and message use white font
        // tags so they stay readable on it.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#23BABA")));

    }

    /**
     * Stores the first-run flag. Its value is never checked; only the file's presence matters.
     */
    public void writeFIRST(int flag) {
        // add it to the string and that's it!
        String j = "Z" + Integer.toString(flag);
        String FILENAME = "hello_FIRST";
        FileOutputStream fos = null;
        try {
            fos = openFileOutput(FILENAME, Context.MODE_PRIVATE);
            fos.write(j.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * fis.read() consumes the leading Z and returns its byte value, which sizes the buffer. The
     * second read fills as many bytes as the file still holds and leaves the rest as zero bytes,
     * which trim() strips. For example, a file holding Z1 yields 1 plus zero padding, trimmed to
     * 1. Text longer than the Z byte's value would be cut off. A missing file makes openFileInput
     * throw, and the exception escapes to the caller.
     */
    public int readFIRST() throws IOException {
        String FILENAME = "hello_FIRST";
        String message;
        FileInputStream fis;
        int flag;
        message = "";
        try {
            fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);
            // A value that cannot be parsed counts as 0; a missing file still escapes as
            // IOException.
            flag = Integer.parseInt(message.trim());
        } catch (NumberFormatException e) {
            flag = 0;
        }
        return flag;


    }

    /**
     * Stores the weight unit: 1 for pounds, 0 for kilos, as chosen in alerter. A failed write is
     * printed and rethrown, so callers see the error.
     */
    public void writeUNIT(int text) throws IOException {
        String FILENAME = "hello_UNIT";
        String inputter = "Z";
        inputter = inputter.concat(Integer.toString(text));
// add it to the string and that's it!
        try {
            FileOutputStream fos = openFileOutput(FILENAME, Context.MODE_PRIVATE);
            try {
                fos.write(inputter.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
            fos.close();
        } catch (NumberFormatException e) {

        }
    }

    /**
     * Reads the unit back as an int. A missing file reaches the caller as IOException, which
     * onCreate and alerter use as the cue to write a default. The trim removes the zero padding
     * left after the stored digit.
     */
    public int readUNIT() throws IOException {
        String FILENAME = "hello_UNIT";
        String message;
        FileInputStream fis;
        message = "0";
        try {
            fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);
        } catch (NumberFormatException e) {

        }
        return Integer.parseInt(message.trim());
    }


    /**
     * Stores the program number, for example Z0 after the welcome dialog or Z1 after
     * updatealerter. Unlike writeUNIT, a failed write is only printed and not rethrown.
     */
    public void writePROGRAM(int text) throws IOException {
        String FILENAME = "hello_PROGRAM";
        String inputter = "Z";
        inputter = inputter.concat(Integer.toString(text));// add it to the string and that's it!
        try {
            FileOutputStream fos = openFileOutput(FILENAME, Context.MODE_PRIVATE);
            try {
                fos.write(inputter.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
            fos.close();
        } catch (NumberFormatException e) {

        }
    }

    /**
     * Same read path as readUNIT: a missing file throws; otherwise the trimmed digits are parsed.
     */
    public int readPROGRAM() throws IOException {
        String FILENAME = "hello_PROGRAM";
        String message;
        FileInputStream fis;
        message = "0";
        try {
            fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);
        } catch (NumberFormatException e) {

        }
        return Integer.parseInt(message.trim());
    }

    //------------------------------------------------------------------------------------------------
    public int[] readMISSED() throws IOException {
        String FILENAME;
        FileInputStream fisd;
        // Returns one count per lift from the digit string; for example, Z01020 gives {0,1,0,2,0}.
        // Each count takes one character, so the format holds only while every count is a single
        // digit. The array length follows the stored text, not a fixed five. A missing file throws
        // to the caller.
        int[] complete = {0, 0, 0, 0, 0};
        try {
            FILENAME = "hello_MISSED";
            fisd = openFileInput(FILENAME);
            byte[] bd = new byte[fisd.read()];
            fisd.read(bd);
            fisd.close();

            String text = new String(bd);
            text = text.trim();
            complete = new int[text.length()];
            for (int i = 0; i < text.length(); i++) {
                complete[i] = Character.getNumericValue(text.charAt(i));

            }
        } catch (NumberFormatException e) {

        }
        return complete;
    }

    /**
     * Stores the counts as Z followed by each number in turn.
     */
    public void writeMISSED(int[] lifts) {
        String j = "Z";
        for (int i = 0; i < lifts.length; i++) {
            j = j + Integer.toString(lifts[i]);
        }
// add it to the string and that's it!
        String FILENAME = "hello_MISSED";
        FileOutputStream fos = null;
        try {
            fos = openFileOutput(FILENAME, Context.MODE_PRIVATE);
            fos.write(j.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    //----------------------------OTHER FILES--------------------------------------------------------
    //----------------------------------------------------------------------------------------------

    public void writeROW(String text) throws IOException {
        // Stores the row weight as text after the Z marker, written exactly as given, for example
        // 45.
        String FILENAME = "hello_ROW";
        String inputter = "Z";
        inputter = inputter.concat(text);
// add it to the string and that's it!
        try {
            FileOutputStream fos = openFileOutput(FILENAME, Context.MODE_PRIVATE);
            try {
                fos.write(inputter.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
            fos.close();
        } catch (NumberFormatException e) {

        }
    }

    /**
     * Shown when no program file exists. It writes the row default in the stored unit: 45 in
     * pounds or 40 in kilos. alerter2 halves kilo values for display, so 40 shows as 20 Kg,
     * matching the message. It then sets program 1. OK opens LiftViewActivity.
     */
    public void updatealerter() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("We've made some changes!");

        try {


            // If the unit file is missing, readUNIT throws and no row default is written, but the
            // program is still set below.
            int j = readUNIT();
            if (j == 1) {
                writeROW(Integer.toString(45));
            }
            else {
                writeROW(Integer.toString(40));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // Writing program 1 lets readPROGRAM succeed on the next launch, so this dialog
            // appears only once.
            writePROGRAM(1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        alertDialog.setMessage("We've added a few things we think you'll like: we now support " +
                "rows as one of the five major lifts. The default 5 rep max has been set to 20 kg " +
                "(45 lbs), which you can change in the `Log Lifts' section. For our more advanced " +
                "users we have provided the option to choose your own programming in the new " +
                "`status' section (We only recommend doing this if you know your wilks score and " +
                "it is over 280) - Enjoy! Devs");
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            public void onCancel(DialogInterface dialog) {

            }
        });
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent liftViewIntent = new Intent(getApplicationContext(),
                                LiftViewActivity.class);
                        startActivity(liftViewIntent);
                        dialogInterface.dismiss();
                    }
                });


        alertDialog.show();
    }

    //-------------------------------Ads-----------------------------------------------------------
    public void writeADS(int text) throws IOException {
        // Stores the ads flag; onCreate writes 0 when none exists.
        String FILENAME = "hello_ADS";
        String inputter = "Z";
        inputter = inputter.concat(Integer.toString(text));
// add it to the string and that's it!
        try {
            FileOutputStream fos = openFileOutput(FILENAME, Context.MODE_PRIVATE);
            try {
                fos.write(inputter.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
            fos.close();
        } catch (NumberFormatException e) {

        }
    }

    /**
     * Same read path as readUNIT; a missing file throws.
     */
    public int readADS() throws IOException {
        String FILENAME = "hello_ADS";
        String message;
        FileInputStream fis;
        message = "0";
        try {
            fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);
        } catch (NumberFormatException e) {

        }
        return Integer.parseInt(message.trim());
    }

    //----------------------------------------Scheduling---------------------------------------------
    public long readweekstart() {
        String FILENAME;
        FileInputStream fisd;
        // Returns the stored start of the current week in milliseconds. It returns 0 when the file
        // is missing, which scheduleFull treats as no start recorded.
        long complete = 0;
        try {
            FILENAME = "hello_WEEKSTART";
            fisd = openFileInput(FILENAME);
            byte[] bd = new byte[fisd.read()];
            fisd.read(bd);
            fisd.close();
            String text = new String(bd);
            complete = Long.valueOf(text.trim());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return complete;
    }

    /**
     * Stores the week start as Z followed by the millisecond count.
     */
    public void writeweekstart(long start) {
        // add it to the string and that's it!
        String j = "Z" + Long.toString(start);
        String FILENAME = "hello_WEEKSTART";
        FileOutputStream fos = null;
        try {
            fos = openFileOutput(FILENAME, Context.MODE_PRIVATE);
            fos.write(j.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public int[] readweekprogress() {
        String FILENAME;
        FileInputStream fisd;
        // Returns the stored per-day completion flags in unrotated order, where 1 means done;
        // scheduleFull and resetAlarm rotate them. Seven zeros are returned when the file is
        // missing.
        int[] complete = {0, 0, 0, 0, 0, 0, 0};
        try {
            FILENAME = "hello_WEEKPROGRESS";
            fisd = openFileInput(FILENAME);
            byte[] bd = new byte[fisd.read()];
            fisd.read(bd);
            fisd.close();
            String text = new String(bd);
            text = text.trim();
            complete = new int[text.length()];
            for (int i = 0; i < text.length(); i++) {
                complete[i] = Character.getNumericValue(text.charAt(i));

            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return complete;
    }

    /**
     * Writes the flags as one digit each after Z.
     */
    public void writeweekprogress(int[] progress) {
        String j = "Z";
        for (int i = 0; i < progress.length; i++) {
            j = j + Integer.toString(progress[i]);
        }
// add it to the string and that's it!
        String FILENAME = "hello_WEEKPROGRESS";
        FileOutputStream fos = null;
        try {
            fos = openFileOutput(FILENAME, Context.MODE_PRIVATE);
            fos.write(j.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the stored week number, or 0 when the file is missing.
     */
    public int readlastweek() {
        String FILENAME;
        FileInputStream fisd;
        int complete = 0;
        try {
            FILENAME = "hello_LASTWEEK";
            fisd = openFileInput(FILENAME);
            byte[] bd = new byte[fisd.read()];
            fisd.read(bd);
            fisd.close();
            String text = new String(bd);
            complete = Integer.valueOf(text.trim());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return complete;
    }

    /**
     * Stores the week number that scheduleFull and resetAlarm read back.
     */
    public void writelastweek(int week) {
        // add it to the string and that's it!
        String j = "Z" + Integer.toString(week);
        String FILENAME = "hello_LASTWEEK";
        FileOutputStream fos = null;
        try {
            fos = openFileOutput(FILENAME, Context.MODE_PRIVATE);
            fos.write(j.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the unrotated day index of the tile last tapped; readday reads it back through
     * readdayselected.
     */
    public void writedayselected(int day) {
        String j = "Z" + Integer.toString(day);
        String FILENAME = "hello_PROGRAMDAYSELECTED";
        FileOutputStream fos = null;
        try {
            fos = openFileOutput(FILENAME, Context.MODE_PRIVATE);
            fos.write(j.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    //----------------------------------------Displaying---------------------------------------------
    protected void schedulegen2(int[] schedule, int[] completedthisweek) {
        // Colours the seven tiles from the rotated arrays. The image and box for day j are found
        // by building the resource field names scheduleday j and scheduleboxday j and reading
        // their ids through reflection. A rest day gets the clear icon on a dark box, a completed
        // day the check icon on a dark box, and any other day the running icon on a yellow box.
        ImageView imb = findViewById(R.id.imageButton);
        imb.setColorFilter(Color.parseColor("#FFD45C"));

        for (int j = 0; j < 7; j++) {
            try {
                // For a static field, getInt ignores its argument, so passing the Field itself
                // still returns the id. If a field is not found, that day's tile is left unchanged
                // and the loop moves on.
                Field idField = R.id.class.getDeclaredField("scheduleday" + Integer.toString(j));
                int offsetId = idField.getInt(idField);
                ImageView imv = findViewById(idField.getInt(idField));
                idField = R.id.class.getDeclaredField("scheduleboxday" + Integer.toString(j));
                offsetId = idField.getInt(idField);
                RelativeLayout rl = findViewById(idField.getInt(idField));
                // Rest is tested before completion, so a rest day never shows a check even if its
                // flag is 1.
                if (schedule[j] == -1) {
                    int iddr = getResources().getIdentifier("ic_clear_black_24dp",
                            "drawable", getPackageName());
                    imv.setImageResource(iddr);
                    imv.setColorFilter(Color.parseColor("#187F7F"));
                    rl.setBackgroundResource(R.drawable.daydark_b);

                }
                else if (completedthisweek[j] == 1) {

                    int iddr = getResources().getIdentifier("ic_check_black_24dp",
                            "drawable", getPackageName());
                    imv.setImageResource(iddr);
                    imv.setColorFilter(Color.parseColor("#187F7F"));
                    rl.setBackgroundResource(R.drawable.daydark_b);

                }
                else {
                    int iddr = getResources().getIdentifier("ic_directions_run_black_24dp",
                            "drawable", getPackageName());
                    imv.setImageResource(iddr);
                    imv.setColorFilter(Color.parseColor("#FFD45C"));
                    rl.setBackgroundResource(R.drawable.dayyellow_b);
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the finished flag. alerter2 sets it back to 0 before applying results, so the summary
     * runs once per finished workout.
     */
    public void writeDAYFIN(int finished) {
        // add it to the string and that's it!
        String j = "Z" + Integer.toString(finished);
        String FILENAME = "hello_DAYFIN";
        FileOutputStream fos = null;
        try {
            fos = openFileOutput(FILENAME, Context.MODE_PRIVATE);
            fos.write(j.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * A missing file throws, so onCreate can write 0; digits that cannot be parsed count as 0.
     */
    public int readDAYFIN() throws IOException {
        String FILENAME = "hello_DAYFIN";
        String message;
        FileInputStream fis;
        int finished;
        message = "";
        try {
            fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);
            finished = Integer.parseInt(message.trim());
        } catch (NumberFormatException e) {
            finished = 0;
        }
        return finished;
    }

    //------------------------------------------------------------------
    public String readcomplift() {
        String FILENAME;
        FileInputStream fisd;
        // Returns the lift letters of the last workout (S, B, D, O or R, one per entry), trimmed,
        // or an empty string when the file is missing. alerter2 reads it alongside readcomp,
        // indexing both by the same position.
        String day = "";
        try {
            FILENAME = "hello_COMPLETEDLIFT";
            fisd = openFileInput(FILENAME);
            byte[] bd = new byte[fisd.read()];
            fisd.read(bd);
            fisd.close();

            day = new String(bd);
            day = day.trim();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return day;
    }

    public int[] readcomp() {
        String FILENAME;
        FileInputStream fisd;
        // Returns one outcome digit per entry; alerter2 treats 1 as a gain and 2 as a loss. When
        // the file is missing, the empty array leaves alerter2's loop with nothing to do.
        int[] complete = {};
        try {
            FILENAME = "hello_COMPLETED";
            fisd = openFileInput(FILENAME);
            byte[] bd = new byte[fisd.read()];
            fisd.read(bd);
            fisd.close();
            String text = new String(bd);
            text = text.trim();

            complete = new int[text.length()];
            for (int i = 0; i < text.length(); i++) {
                complete[i] = Character.getNumericValue(text.charAt(i));

            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return complete;
    }

    //--------------------------------------Readers for all lifts--------------------------------------------
    public String readROW() throws IOException {
        // Returns the row weight text after the Z marker, with the buffer's zero padding still
        // attached. Callers trim before Integer.parseInt, and Float.parseFloat drops the padding
        // itself. A missing file throws.
        String FILENAME = "hello_ROW";
        String message;
        FileInputStream fis;
        message = "en feil";
        try {
            fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);
        } catch (NumberFormatException e) {

        }
        return message;
    }

    /**
     * Stores the squat weight as text in the stored unit's scale, for example Z100.
     */
    public void writeSQUAT(String text) throws IOException {
        String FILENAME = "hello_SQUAT";
        String inputter = "Z";
        inputter = inputter.concat(text);
        // add it to the string and that's it!
        try {
            FileOutputStream fos = openFileOutput(FILENAME, Context.MODE_PRIVATE);
            try {
                fos.write(inputter.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
            fos.close();
        } catch (NumberFormatException e) {

        }
    }

    /**
     * Same read path and padding rule as readROW, for the squat file.
     */
    public String readSQUAT() throws IOException {
        String FILENAME = "hello_SQUAT";
        String message;
        FileInputStream fis;
        message = "en feil";
        try {
            fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);
        } catch (NumberFormatException e) {

        }
        return message;
    }

    /**
     * Stores the bench weight as text after the Z marker.
     */
    public void writeBENCH(String text) throws IOException {
        String FILENAME = "hello_BENCH";
        String inputter = "Z";
        inputter = inputter.concat(text);
// add it to the string and that's it!
        try {
            FileOutputStream fos = openFileOutput(FILENAME, Context.MODE_PRIVATE);
            try {
                fos.write(inputter.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
            fos.close();
        } catch (NumberFormatException e) {

        }
    }

    /**
     * Same read path and padding rule as readROW, for the bench file.
     */
    public String readBENCH() throws IOException {
        String FILENAME = "hello_BENCH";
        String message;
        FileInputStream fis;
        message = "en feil";
        try {
            fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);
        } catch (NumberFormatException e) {

        }
        return message;
    }

    /**
     * Stores the deadlift weight as text after the Z marker.
     */
    public void writeDL(String text) throws IOException {
        String FILENAME = "hello_DEADLIFT";
        String inputter = "Z";
        inputter = inputter.concat(text);
// add it to the string and that's it!
        try {
            FileOutputStream fos = openFileOutput(FILENAME, Context.MODE_PRIVATE);
            try {
                fos.write(inputter.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
            fos.close();
        } catch (NumberFormatException e) {

        }
    }

    /**
     * Same read path and padding rule as readROW, for the deadlift file.
     */
    public String readDL() throws IOException {
        String FILENAME = "hello_DEADLIFT";
        String message;
        FileInputStream fis;
        message = "en feil";
        try {
            fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);
        } catch (NumberFormatException e) {

        }
        return message;
    }

    /**
     * Stores the OHP weight as text after the Z marker.
     */
    public void writeOHP(String text) throws IOException {
        String FILENAME = "hello_OHP";
        String inputter = "Z";
        inputter = inputter.concat(text);
// add it to the string and that's it!
        try {
            FileOutputStream fos = openFileOutput(FILENAME, Context.MODE_PRIVATE);
            try {
                fos.write(inputter.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
            fos.close();
        } catch (NumberFormatException e) {

        }
    }

    /**
     * Same read path and padding rule as readROW, for the OHP file.
     */
    public String readOHP() throws IOException {

        String FILENAME = "hello_OHP";
        String message;
        FileInputStream fis;
        message = "en feil";

        try {
            fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);
        } catch (NumberFormatException e) {

        }
        return message;
    }

    //------------------------------------------------------------------
    public int checkMISSED(int[] missed) {
        // Returns 1 when any lift has three or more missed sessions, else 0; for example,
        // {0,3,1,0,0} gives 1.
        int out = 0;

        for (int j = 0; j < missed.length; j++) {
            if (missed[j] >= 3) {
                out = 1;
            }
        }
        return out;
    }

    /**
     * Cuts each flagged lift to 90% and rounds down to a multiple of 5. Flags follow the order
     * squat, bench, deadlift, OHP, row. For a bench of 87: 87 × 0.9 = 78.3, divided by 5 is 15.66,
     * floored to 15, giving 75.
     */
    public void liftdecrease(int[] dec) {
        float j;
        if (dec[0] == 1) {
            try {
                j = Float.parseFloat(readSQUAT());
                // j is a float, so j * 9 / 10 is float math and gives the same result as the 0.9f
                // used for the other lifts. The result is stored as whole-number text, for example
                // "85", which alerter2's Integer.parseInt reads back.
                writeSQUAT(Integer.toString((int) Math.floor(j * 9 / 10 / 5) * 5));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (dec[1] == 1) {
            try {
                j = Float.parseFloat(readBENCH());
                writeBENCH(Integer.toString((int) Math.floor(j * 0.9f / 5) * 5));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (dec[2] == 1) {

            try {
                j = Float.parseFloat(readDL());
                writeDL(Integer.toString((int) Math.floor(j * 0.9f / 5) * 5));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (dec[3] == 1) {
            try {
                j = Float.parseFloat(readOHP());
                writeOHP(Integer.toString((int) Math.floor(j * 0.9f / 5) * 5));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (dec[4] == 1) {
            try {
                j = Float.parseFloat(readROW());
                writeROW(Integer.toString((int) Math.floor(j * 0.9f / 5) * 5));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up what the selected day holds in one lift's program for the current week. spr[lifter]
     * picks the program, readCURRENTWEEK the week and readdayselected the unrotated day. It throws
     * if the current-week file is missing, which is why onCreate runs scheduleFull before
     * alerter2.
     */
    public int readday(int[] spr, int lifter) throws IOException {

        int complete = program.scheduler(spr[lifter], readCURRENTWEEK())[readdayselected()];

        return complete;
    }

    /**
     * Applies the last workout's results and shows a summary. For each entry it matches the lift
     * letter and takes the step from program.gainerselect for outcome 1 or program.losserselect
     * for outcome 2. It adds the step to the stored weight and resets or increments that lift's
     * missed count. Afterwards, any lift with three or more misses moves up one program (at most
     * 3), loses 10% of its weight and has its count cleared. The letter string must be at least as
     * long as the outcome array.
     */
    public void alerter2() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // Clearing the flag first means the results are applied at most once, even if a later step
        // fails.
        writeDAYFIN(0);
        float wx;
        int[] liftstat = readcomp();


        String liftname = readcomplift();
        int kt = 0;
        String gain = "";
        // The label defaults to kilos and switches to pounds when the unit is 1.
        String uString = " Kg";
        String sgn = "";

        int Ut;
        try {
            Ut = readUNIT();
            if (Ut == 1) {
                uString = " Lbs";
            }
        } catch (IOException ee) {
            ee.printStackTrace();
        }

        int[] spr = new int[5];
        try {
            spr = readSPROG();
        } catch (IOException ee) {
            ee.printStackTrace();
        }
        // Each branch below does the same work for one lift, using index 0 squat, 1 bench, 2
        // deadlift, 3 OHP and 4 row in both spr and missed.
        for (int ii = 0; ii <= liftstat.length - 1; ii++) {
            if (liftname.charAt(ii) == 'S') {
                // check if there was a change
                int itt = 0;
                try {
                    // Outcomes other than 1 or 2 leave itt at 0. They add nothing to the summary
                    // and change neither the weight nor the missed count.
                    if (liftstat[ii] == 1) {
                        itt = program.gainerselect(spr[0], readday(spr, 0), 0);
                        sgn = "+";
                    }
                    else if (liftstat[ii] == 2) {
                        itt = program.losserselect(spr[0], readday(spr, 0), 0);
                        sgn = "";
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (itt != 0) {
                    float wtt = 0;
                    try {
                        int Utt = readUNIT();
                        // Steps are in the stored scale: dividing by 2 - unit leaves pounds as
                        // they are and halves kilos. A step of 5 shows as 5.0 Lbs, or as 2.5 Kg.
                        wtt = (float) itt / (2 - Utt);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // kt records that one entry is already in the text, so later entries get a
                    // comma first. A squat gain then a bench gain of 5 in kilos build "+2.5 Kg to
                    // squat, +2.5 Kg to bench".
                    if (kt == 0) {
                        kt = 1;
                    }
                    else {
                        gain = gain + ",";
                    }
                    // %.1f formats with the default locale, so the decimal mark follows the device
                    // settings.
                    String ws = String.format("%.1f", wtt);
                    gain = gain + "" + sgn + ws + uString + " to squat";

                }
                // add the weights

                try {
                    // The stored weight is trimmed, parsed as an int, increased by the step and
                    // written back; for example, 100 plus 5 becomes Z105.
                    if (liftstat[ii] == 1) {
                        writeSQUAT(Integer.toString(Integer.parseInt(readSQUAT().trim()) + program
                                .gainerselect(spr[0], readday(spr, 0), 0)));
                    }
                    else if (liftstat[ii] == 2) {
                        writeSQUAT(Integer.toString(Integer.parseInt(readSQUAT().trim()) + program
                                .losserselect(spr[0], readday(spr, 0), 0)));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    int U = readUNIT();
                    wx = Float.parseFloat(readSQUAT()) / (2 - U);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                //add to missed;
                try {
                    // The counts are re-read for each entry, so two entries for the same lift in
                    // one workout both count.
                    int[] missed = readMISSED();
                    if (liftstat[ii] == 1) {
                        // A success clears the lift's count and a failure adds one. Three failures
                        // without a success in between therefore trigger the step-down below.
                        missed[0] = 0;
                    }
                    else if (liftstat[ii] == 2) {
                        missed[0] += 1;
                    }
                    writeMISSED(missed);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            else if (liftname.charAt(ii) == 'B') {
                // check if there was a change
                int itt = 0;
                // Bench follows the squat logic with index 1.
                try {
                    if (liftstat[ii] == 1) {
                        itt = program.gainerselect(spr[1], readday(spr, 1), 1);
                        sgn = "+";
                    }
                    else if (liftstat[ii] == 2) {
                        itt = program.losserselect(spr[1], readday(spr, 1), 1);
                        sgn = "";
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (itt != 0) {
                    float wtt = 0;
                    try {
                        int Utt = readUNIT();
                        wtt = (float) itt / (2 - Utt);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (kt == 0) {
                        kt = 1;
                    }
                    else {
                        gain = gain + ",";
                    }
                    String ws = String.format("%.1f", wtt);
                    gain = gain + " " + sgn + ws + uString + " to bench";
                }
                // add the weights

                try {
                    if (liftstat[ii] == 1) {
                        writeBENCH(Integer.toString(Integer.parseInt(readBENCH().trim()) + program
                                .gainerselect(spr[1], readday(spr, 1), 1)));
                    }
                    else if (liftstat[ii] == 2) {
                        writeBENCH(Integer.toString(Integer.parseInt(readBENCH().trim()) + program
                                .losserselect(spr[1], readday(spr, 1), 1)));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    int U = readUNIT();
                    wx = Float.parseFloat(readBENCH()) / (2 - U);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                //add to missed;
                try {
                    int[] missed = readMISSED();
                    if (liftstat[ii] == 1) {
                        missed[1] = 0;
                    }
                    else if (liftstat[ii] == 2) {
                        missed[1] += 1;
                    }
                    writeMISSED(missed);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            else if (liftname.charAt(ii) == 'D') {
                // check if there was a change
                int itt = 0;
                // Deadlift follows the squat logic with index 2.
                try {
                    if (liftstat[ii] == 1) {
                        itt = program.gainerselect(spr[2], readday(spr, 2), 2);
                        sgn = "+";
                    }
                    else if (liftstat[ii] == 2) {
                        itt = program.losserselect(spr[2], readday(spr, 2), 2);
                        sgn = "";
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (itt != 0) {
                    float wtt = 0;
                    try {
                        int Utt = readUNIT();
                        wtt = (float) itt / (2 - Utt);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (kt == 0) {
                        kt = 1;
                    }
                    else {
                        gain = gain + ",";
                    }
                    String ws = String.format("%.1f", wtt);
                    gain = gain + " " + sgn + ws + uString + " to deadlift";
                }
                // add the weights

                try {
                    if (liftstat[ii] == 1) {
                        writeDL(Integer.toString(Integer.parseInt(readDL().trim()) + program
                                .gainerselect(spr[2], readday(spr, 2), 2)));
                    }
                    else if (liftstat[ii] == 2) {
                        writeDL(Integer.toString(Integer.parseInt(readDL().trim()) + program
                                .losserselect(spr[2], readday(spr, 2), 2)));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    int U = readUNIT();
                    wx = Float.parseFloat(readDL()) / (2 - U);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                //add to missed;
                try {
                    int[] missed = readMISSED();
                    if (liftstat[ii] == 1) {
                        missed[2] = 0;
                    }
                    else if (liftstat[ii] == 2) {
                        missed[2] += 1;
                    }
                    writeMISSED(missed);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            else if (liftname.charAt(ii) == 'O') {
                // check if there was a change
                int itt = 0;
                // OHP follows the squat logic with index 3.
                try {
                    if (liftstat[ii] == 1) {
                        itt = program.gainerselect(spr[3], readday(spr, 3), 3);
                        sgn = "+";
                    }
                    else if (liftstat[ii] == 2) {
                        itt = program.losserselect(spr[3], readday(spr, 3), 3);
                        sgn = "";
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (itt != 0) {
                    float wtt = 0;
                    try {
                        int Utt = readUNIT();
                        wtt = (float) itt / (2 - Utt);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (kt == 0) {
                        kt = 1;
                    }
                    else {
                        gain = gain + ",";
                    }
                    String ws = String.format("%.1f", wtt);
                    gain = gain + " " + sgn + ws + uString + " to OHP";
                }
                // add the weights

                try {
                    if (liftstat[ii] == 1) {
                        writeOHP(Integer.toString(Integer.parseInt(readOHP().trim()) + program
                                .gainerselect(spr[3], readday(spr, 3), 3)));
                    }
                    else if (liftstat[ii] == 2) {
                        writeOHP(Integer.toString(Integer.parseInt(readOHP().trim()) + program
                                .losserselect(spr[3], readday(spr, 3), 3)));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    int U = readUNIT();
                    wx = Float.parseFloat(readOHP()) / (2 - U);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                //add to missed;
                try {
                    int[] missed = readMISSED();
                    if (liftstat[ii] == 1) {
                        missed[3] = 0;
                    }
                    else if (liftstat[ii] == 2) {
                        missed[3] += 1;
                    }
                    writeMISSED(missed);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            else if (liftname.charAt(ii) == 'R') {
                // check if there was a change
                int itt = 0;
                // Row follows the squat logic with index 4.
                try {
                    if (liftstat[ii] == 1) {
                        itt = program.gainerselect(spr[4], readday(spr, 4), 4);
                        sgn = "+";
                    }
                    else if (liftstat[ii] == 2) {
                        itt = program.losserselect(spr[4], readday(spr, 4), 4);
                        sgn = "";
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (itt != 0) {
                    float wtt = 0;
                    try {
                        int Utt = readUNIT();
                        wtt = (float) itt / (2 - Utt);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (kt == 0) {
                        kt = 1;
                    }
                    else {
                        gain = gain + ",";
                    }
                    String ws = String.format("%.1f", wtt);
                    gain = gain + " " + sgn + ws + uString + " to row";
                }
                // add the weights

                try {
                    if (liftstat[ii] == 1) {
                        writeROW(Integer.toString(Integer.parseInt(readROW().trim()) + program
                                .gainerselect(spr[4], readday(spr, 4), 4)));
                    }
                    else if (liftstat[ii] == 2) {
                        writeROW(Integer.toString(Integer.parseInt(readROW().trim()) + program
                                .losserselect(spr[4], readday(spr, 4), 4)));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    int U = readUNIT();
                    wx = Float.parseFloat(readROW()) / (2 - U);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                //add to missed;
                try {
                    int[] missed = readMISSED();
                    if (liftstat[ii] == 1) {
                        missed[4] = 0;
                    }
                    else if (liftstat[ii] == 2) {
                        missed[4] += 1;
                    }
                    writeMISSED(missed);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
        //do the transitions!
        int check = 0;
        try {
            // checkMISSED is a quick test across all lifts; the loop below then handles each lift
            // that has three or more misses.
            check = checkMISSED(readMISSED());
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (check == 1) {
            int[] missed = new int[5];
            try {
                missed = readMISSED();
            } catch (IOException e) {
                e.printStackTrace();
            }
            spr = new int[5];
            try {
                spr = readSPROG();
            } catch (IOException e) {
                e.printStackTrace();
            }

            int[] decrease = new int[5];
            for (int j = 0; j < 5; j++) {
                if (missed[j] >= 3) {
                    decrease[j] = 1;
                    // A lift already on program 3 stays there. For example, missed {0,3,0,0,0}
                    // with spr {1,1,1,1,1} gives spr {1,2,1,1,1}, a 10% bench cut and missed
                    // {0,0,0,0,0}.
                    spr[j] = Math.min(spr[j] + 1, 3);
                    missed[j] = 0;
                }
            }
            // The cut weights, raised programs and cleared counts are all written here, so the
            // same misses cannot trigger another cut at the next workout.
            liftdecrease(decrease);
            writeSPROG(spr);
            writeMISSED(missed);
        }
        // When no entry had outcome 1 or 2, gain is empty and the message shows only the heading.
        alertDialog.setMessage(Html.fromHtml("<font color='#FFFFFF'><b>Workout Complete! you have added:" + gain + "</b></font>"));
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            public void onCancel(DialogInterface dialog) {

            }
        });
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#23BABA")));


    }

    /**
     * Reads the week stored by writeCURRENTWEEK. A missing file throws, and digits that cannot be
     * parsed count as 0.
     */
    public int readCURRENTWEEK() throws IOException {
        String FILENAME = "hello_CURRENTWEEK";
        String message;
        FileInputStream fis;
        int week;
        message = "";
        try {
            fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);
            week = Integer.parseInt(message.trim());
        } catch (NumberFormatException e) {
            week = 0;
        }
        return week;


    }

    /**
     * For each of row, squat, bench, deadlift and OHP, writes 45 when that lift's file cannot be
     * read; existing values are left alone.
     */
    public void setuptest() {
        try {
            readROW();
        } catch (IOException e) {
            try {
                writeROW("45");
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            e.printStackTrace();
        }


        try {
            readSQUAT();
        } catch (IOException e) {
            try {
                writeSQUAT("45");
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            e.printStackTrace();
        }
        try {
            readBENCH();
        } catch (IOException e) {
            try {
                writeBENCH("45");
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            e.printStackTrace();
        }
        try {
            readDL();
        } catch (IOException e) {
            try {
                writeDL("45");
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            e.printStackTrace();
        }
        try {
            readOHP();
        } catch (IOException e) {
            try {
                writeOHP("45");
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            e.printStackTrace();
        }

    }

    /**
     * Returns one program digit per lift; for example, Z11213 gives {1,1,2,1,3}. There is no
     * catch, so a missing file throws, which onCreate uses to seed all five lifts from the global
     * program.
     */
    public int[] readSPROG() throws IOException {
        String FILENAME;
        FileInputStream fisd;
        FILENAME = "hello_SPROG";
        fisd = openFileInput(FILENAME);
        byte[] bd = new byte[fisd.read()];
        fisd.read(bd);
        fisd.close();
        String text = new String(bd);
        text = text.trim();

        int[] complete = new int[text.length()];
        for (int i = 0; i < text.length(); i++) {
            complete[i] = Character.getNumericValue(text.charAt(i));

        }


        return complete;
    }

    /**
     * Writes the per-lift programs as digits after Z. Each program must stay a single digit, which
     * the cap of 3 in alerter2 keeps.
     */
    public void writeSPROG(int[] lifts) {
        String j = "Z";
        for (int i = 0; i < lifts.length; i++) {
            j = j + Integer.toString(lifts[i]);
        }
// add it to the string and that's it!
        String FILENAME = "hello_SPROG";
        FileOutputStream fos = null;
        try {
            fos = openFileOutput(FILENAME, Context.MODE_PRIVATE);
            fos.write(j.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    //scheduling related:
    public void writeSHIFT(int text) throws IOException {
        // Stores the rotation shift, between 0 and 6 when written by onRotate.
        String FILENAME = "hello_SHIFT";
        String inputter = "Z";
        inputter = inputter.concat(Integer.toString(text));
// add it to the string and that's it!
        try {
            FileOutputStream fos = openFileOutput(FILENAME, Context.MODE_PRIVATE);
            try {
                fos.write(inputter.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
            fos.close();
        } catch (NumberFormatException e) {

        }
    }

    /**
     * A missing file throws, so onCreate can write 0.
     */
    public int readSHIFT() throws IOException {
        String FILENAME = "hello_SHIFT";
        String message;
        FileInputStream fis;
        message = "0";
        try {
            fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);
        } catch (NumberFormatException e) {

        }
        return Integer.parseInt(message.trim());
    }

    /**
     * Returns the unrotated index of the tile last tapped, or 0 when the file is missing.
     */
    public int readdayselected() {
        String FILENAME;
        FileInputStream fisd;
        int complete = 0;
        try {
            FILENAME = "hello_PROGRAMDAYSELECTED";
            fisd = openFileInput(FILENAME);
            byte[] bd = new byte[fisd.read()];
            fisd.read(bd);
            fisd.close();
            String text = new String(bd);
            complete = Integer.valueOf(text.trim());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return complete;
    }

    /**
     * Stores the alarm day chosen by resetAlarm as a Monday-first index in the rotated week.
     */
    public void writealarmday(int day) {
        // add it to the string and that's it!
        String j = "Z" + Integer.toString(day);
        String FILENAME = "hello_ALARMDAY";
        FileOutputStream fos = null;
        try {
            fos = openFileOutput(FILENAME, Context.MODE_PRIVATE);
            fos.write(j.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns -1 when the file is missing, which onCreate checks before calling resetAlarm.
     */
    public int readalarmday() {
        String FILENAME;
        FileInputStream fisd;
        int complete = -1;
        try {
            FILENAME = "hello_ALARMDAY";
            fisd = openFileInput(FILENAME);
            byte[] bd = new byte[fisd.read()];
            fisd.read(bd);
            fisd.close();
            String text = new String(bd);
            complete = Integer.valueOf(text.trim());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return complete;
    }

    public int[] readnotifprogress() {
        String FILENAME;
        FileInputStream fisd;
        // Returns one notification flag per day. resetAlarm skips a day only when its flag is 1,
        // so the default of 2 for every day treats all of them as not yet notified.
        int[] complete = {2, 2, 2, 2, 2, 2, 2};
        try {
            FILENAME = "hello_NOTIFPROGRESS";
            fisd = openFileInput(FILENAME);
            byte[] bd = new byte[fisd.read()];
            fisd.read(bd);
            fisd.close();
            String text = new String(bd);
            text = text.trim();

            complete = new int[text.length()];
            for (int i = 0; i < text.length(); i++) {
                complete[i] = Character.getNumericValue(text.charAt(i));

            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return complete;
    }

    /**
     * Writes the flags as digits after Z; scheduleFull resets them to zeros at the start of each
     * new week.
     */
    public void writenotifprogress(int[] notified) {
        String j = "Z";
        for (int i = 0; i < notified.length; i++) {
            j = j + Integer.toString(notified[i]);
        }
// add it to the string and that's it!
        String FILENAME = "hello_NOTIFPROGRESS";
        FileOutputStream fos = null;
        try {
            fos = openFileOutput(FILENAME, Context.MODE_PRIVATE);
            fos.write(j.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }



}
