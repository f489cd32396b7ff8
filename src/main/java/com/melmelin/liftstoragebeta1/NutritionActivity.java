/*
 * Runs a nutrition screen with three collapsible sections, each with an arrow button and an
 * embedded web page, and applies the results of a finished workout. All state lives in small
 * private app files that hold a "Z" marker followed by text, and every reader treats that first
 * byte as a buffer length and trims the rest. onCreate resets the section flags, loads the protein
 * page, and calls alerter2 only when the day-finished flag reads 1. alerter2 reads per-lift
 * results, weights, unit and program indices, adds or subtracts amounts from program, and counts
 * misses. At three misses it cuts that lift's weight to 90% and raises its program index.
 */
package com.melmelin.liftstoragebeta1;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Screen state is kept in files rather than fields, so every handler rereads its flag from disk
 * before acting.
 */
public class NutritionActivity extends AppCompatActivity {

    /**
     * Bottom-navigation handler. Returning true lets the bar mark the tapped item as selected. An
     * unknown id returns false and leaves the selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                // The home item stands for this screen, so it only accepts the selection.
                // setSelectedItemId in onCreate and onResume goes through this listener with this
                // id, so those calls never start another activity.
                case R.id.navigation_home:
                    return true;
                case R.id.navigation_dashboard:
                    Intent homeIntent = new Intent(getApplicationContext(), HomeActivity.class);
                    // If HomeActivity is already in the task, the activities above it, including
                    // this one, are closed instead of a new copy being stacked on top.
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(homeIntent);
                    // Passing zero for both animations makes the tab switch instant.
                    overridePendingTransition(0, 0);
                    return true;
                case R.id.navigation_notifications:
                    // No clear flag here, so LiftViewActivity is pushed on top and back returns to
                    // this screen.
                    Intent liftViewIntent = new Intent(getApplicationContext(), LiftViewActivity.class);
                    startActivity(liftViewIntent);
                    overridePendingTransition(0, 0);
                    return true;
            }
            // Only ids that none of the cases above match reach this line.
            return false;
        }

    };
    @Override
    public void onResume() {
        // After returning from another screen the bar would still highlight the item last tapped.
        // Reselecting home here puts the highlight back on this screen.
        super.onResume();
        BottomNavigationView bottomNavigationView = findViewById(R.id.navigation);
        bottomNavigationView.setSelectedItemId(R.id.navigation_home);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before any findViewById, and the listener before
        // the selection call.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nutrition);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        BottomNavigationView bottomNavigationView = findViewById(R.id.navigation);
        // Attached before setSelectedItemId below so that call is handled by the home case, which
        // does nothing.
        bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        bottomNavigationView.setSelectedItemId(R.id.navigation_home);


        // Section flags: CAD and MAD are set to 0 (collapsed) and PAD to 1, so the protein section
        // counts as open and its first tap collapses it. The *L flags record whether a section's
        // page has been loaded. Only protein is loaded here, so PADL is 1 and the other two load
        // on their first tap. Because these are rewritten every time the activity is created,
        // neither the open state nor the loaded flags survive recreation.
        try {
            writeCAD(0);
            writePAD(1);
            writeMAD(0);
            WebView webView = findViewById(R.id.webviewProtein);
            // JavaScript, overview mode and a wide viewport together make the page lay out at its
            // full width and scale down to fit the view. The click handlers repeat the same three
            // settings.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.loadUrl("https://lifts.example/products_protein");
            writeCADL(0);
            writePADL(1);
            writeMADL(0);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        // Defaults to 0, so a missing or unreadable flag file shows no dialog.
        int fin=0;
        try {
            fin = readDAYFIN();
        }
        catch (IOException e) {
            // readDAYFIN throws when the file does not exist yet. Writing 0 creates it so later
            // reads succeed.
            writeDAYFIN(0);
            e.printStackTrace();
        }
        // alerter2 resets the flag to 0 itself, so the summary appears once per finished workout.
        if (fin == 1){
            alerter2();
        }
    }

    /**
     * Writes "Z" plus the decimal digits of the value, so 1 becomes the two bytes "Z1". The marker
     * is the byte the matching reader consumes as its buffer length.
     */
    public void writeMAD(int text) throws IOException
    {
        String FILENAME = "hello_MAD";
        String inputter = "Z";
        inputter = inputter.concat(Integer.toString(text));
        try {
            // MODE_PRIVATE replaces any earlier content, so the file always holds just the latest
            // value.
            FileOutputStream fos = openFileOutput(FILENAME, MODE_PRIVATE);
            try {
                fos.write(inputter.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // close still runs when the write fails, because that failure is caught just above. A
            // failure to open leaves the method with the exception.
            fos.close();
        }
        catch (NumberFormatException e) {
        }
    }

    /**
     * Returns the stored flag for the multivit section. A missing file throws
     * FileNotFoundException to the caller.
     */
    public int readMAD() throws IOException
    {
        String FILENAME = "hello_MAD";
        String message = "0";
        try {
            FileInputStream fis = openFileInput(FILENAME);
            // The first byte sets the buffer size. For "Z1", 'Z' is byte 90, so b has 90 slots:
            // "1" fills the first and the rest stay zero. At most 90 bytes after the marker are
            // read.
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            // new String keeps the zero bytes as characters. trim strips them because they are
            // below the space character, leaving "1".
            message = new String(b);
        }
        catch (NumberFormatException e) {
        }
        // parseInt is outside the try, so non-numeric content reaches the caller as
        // NumberFormatException.
        return Integer.parseInt(message.trim());
    }

    /**
     * Same "Z"-prefixed format as writeMAD, in hello_CAD. This is the open flag that
     * onClickCreatine toggles.
     */
    public void writeCAD(int text) throws IOException
    {
        String FILENAME = "hello_CAD";
        String inputter = "Z";
        inputter = inputter.concat(Integer.toString(text));
        try {
            FileOutputStream fos = openFileOutput(FILENAME, MODE_PRIVATE);
            try {
                fos.write(inputter.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
            fos.close();
        }
        catch (NumberFormatException e) {
        }
    }

    /**
     * Reads the creatine section's open flag with the same length-byte and trim steps as readMAD.
     */
    public int readCAD() throws IOException
    {
        String FILENAME = "hello_CAD";
        String message = "0";
        try {
            FileInputStream fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);
        }
        catch (NumberFormatException e) {

        }
        return Integer.parseInt(message.trim());
    }

    /**
     * Same format as writeMAD, in hello_PAD. This is the protein section's open flag, which
     * onCreate sets to 1.
     */
    public void writePAD(int text) throws IOException
    {
        String FILENAME = "hello_PAD";
        String inputter = "Z";
        inputter = inputter.concat(Integer.toString(text));
        try {
            FileOutputStream fos = openFileOutput(FILENAME, MODE_PRIVATE);
            try {
                fos.write(inputter.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
            fos.close();
        }
        catch (NumberFormatException e) {
        }
    }

    /**
     * Reads the protein section's open flag. A missing file throws to the caller.
     */
    public int readPAD() throws IOException
    {
        String FILENAME = "hello_PAD";
        String message = "0";
        try {
            FileInputStream fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);
        }
        catch (NumberFormatException e) {
        }
        return Integer.parseInt(message.trim());
    }

    /**
     * Same format, in hello_MADL. 1 means the multivit page has already been loaded.
     */
    public void writeMADL(int text) throws IOException
    {
        String FILENAME = "hello_MADL";
        String inputter = "Z";
        inputter = inputter.concat(Integer.toString(text));
        try {
            FileOutputStream fos = openFileOutput(FILENAME, MODE_PRIVATE);
            try {
                fos.write(inputter.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
            fos.close();
        }
        catch (NumberFormatException e) {
        }
    }

    /**
     * Reads whether the multivit page has been loaded. onClickMultivit loads it only while this is
     * 0.
     */
    public int readMADL() throws IOException
    {
        String FILENAME = "hello_MADL";
        String message = "0";
        try {
            FileInputStream fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);
        }
        catch (NumberFormatException e) {
        }
        return Integer.parseInt(message.trim());
    }

    /**
     * Same format, in hello_CADL. This is the loaded flag for the creatine page.
     */
    public void writeCADL(int text) throws IOException
    {
        String FILENAME = "hello_CADL";
        String inputter = "Z";
        inputter = inputter.concat(Integer.toString(text));
        try {
            FileOutputStream fos = openFileOutput(FILENAME, MODE_PRIVATE);
            try {
                fos.write(inputter.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
            fos.close();
        }
        catch (NumberFormatException e) {
        }
    }

    /**
     * Reads the creatine page's loaded flag. onCreate writes it first, so the file exists by the
     * time a tap reads it.
     */
    public int readCADL() throws IOException
    {
        String FILENAME = "hello_CADL";
        String message = "0";
        try {
            FileInputStream fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);
        }
        catch (NumberFormatException e) {

        }
        return Integer.parseInt(message.trim());
    }

    /**
     * Same format, in hello_PADL. onCreate sets it to 1 because the protein page loads there.
     */
    public void writePADL(int text) throws IOException
    {
        String FILENAME = "hello_PADL";
        String inputter = "Z";
        inputter = inputter.concat(Integer.toString(text));
        try {
            FileOutputStream fos = openFileOutput(FILENAME, MODE_PRIVATE);
            try {
                fos.write(inputter.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
            fos.close();
        }
        catch (NumberFormatException e) {
        }
    }

    /**
     * Reads the protein page's loaded flag. Since onCreate stores 1, onClickProtein does not
     * reload the page.
     */
    public int readPADL() throws IOException
    {
        String FILENAME = "hello_PADL";
        String message = "0";
        try {
            FileInputStream fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);
        }
        catch (NumberFormatException e) {
        }
        return Integer.parseInt(message.trim());
    }

    /**
     * Toggles the multivit section. If the stored flag is 0, the arrow turns 180 degrees, the box
     * is shown and 1 is stored; otherwise all three steps are reversed. The page then loads only
     * while MADL is 0 and MADL is set to 1, so it loads once per activity creation.
     */
    public void onClickMultivit(View view) throws IOException{
        LinearLayout creatine = findViewById(R.id.multivitbox);
        int state = 0;
        try {
            // A read failure leaves state at 0, so the tap opens the section.
            state = readMAD();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        ImageButton imv = findViewById(R.id.multivitbutton);
        if (state == 0) {
            imv.setRotation(180);
            // GONE rather than INVISIBLE takes the box out of the layout, so the content below
            // moves up when it closes.
            creatine.setVisibility(View.VISIBLE);
            writeMAD(1);
        }
        else {
            imv.setRotation(0);
            creatine.setVisibility(View.GONE);
            writeMAD(0);
        }
        // readMADL throws if its file is missing, but onCreate always writes it before any tap can
        // happen.
        if (readMADL() == 0) {
            WebView webView = findViewById(R.id.webviewMultivit);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.loadUrl("https://lifts.example/products_vitamin");
            writeMADL(1);
        }
    }

    /**
     * Same toggle as onClickMultivit, for the protein box and flags PAD and PADL.
     */
    public void onClickProtein(View view) throws IOException{
        LinearLayout creatine = findViewById(R.id.proteinbox);
        int state = 0;
        try {
            state = readPAD();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        ImageButton imv = findViewById(R.id.proteinbutton);
        if (state == 0) {
            imv.setRotation(180);
            creatine.setVisibility(View.VISIBLE);
            writePAD(1);
        }
        else {
            imv.setRotation(0);
            creatine.setVisibility(View.GONE);
            writePAD(0);
        }
        // PADL is already 1 from onCreate, so this block is skipped on taps made after onCreate
        // has loaded the page.
        if (readPADL() == 0) {
            WebView webView = findViewById(R.id.webviewProtein);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.loadUrl("https://lifts.example/products_protein");
            writePADL(1);
        }
    }

    /**
     * Same toggle as onClickMultivit, for the creatine box, using flags CAD and CADL and the
     * webview with id webview.
     */
    public void onClickCreatine(View view) throws IOException{
        LinearLayout creatine = findViewById(R.id.creatinebox);
        int state = 0;
        try {
            state = readCAD();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        ImageButton imv = findViewById(R.id.creatinebutton);
        if (state == 0) {
            imv.setRotation(180);
            creatine.setVisibility(View.VISIBLE);
            writeCAD(1);
        }
        else {
            imv.setRotation(0);
            creatine.setVisibility(View.GONE);
            writeCAD(0);
        }
        if (readCADL() == 0) {
            WebView webView = findViewById(R.id.webview);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.loadUrl("https://lifts.example/products");
            writeCADL(1);
        }
    }

    private void goToUrl(String url) {

    }

    /**
     * Same "Z"-prefixed format as writeMAD, in hello_ADS.
     */
    public void writeADS(int text) throws IOException
    {
        String FILENAME = "hello_ADS";
        String inputter = "Z";
        inputter = inputter.concat(Integer.toString(text));
        try {
            FileOutputStream fos = openFileOutput(FILENAME, MODE_PRIVATE);
            try {
                fos.write(inputter.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
            fos.close();
        }
        catch (NumberFormatException e) {
        }
    }

    /**
     * Reads hello_ADS with the length-byte and trim steps of readMAD. A missing file throws to the
     * caller.
     */
    public int readADS() throws IOException
    {
        String FILENAME = "hello_ADS";
        String message = "0";
        try {
            FileInputStream fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);
        }
        catch (NumberFormatException e) {

        }
        return Integer.parseInt(message.trim());
    }

    /**
     * Unlike the other writers, this one catches its own IOExceptions. That lets onCreate call it
     * inside a catch block without another try.
     */
    public void writeDAYFIN(int finished)
    {
        String j = "Z"+Integer.toString(finished);
        String FILENAME = "hello_DAYFIN";
        try {
            FileOutputStream fos = openFileOutput(FILENAME, MODE_PRIVATE);
            fos.write(j.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Here the parse sits inside the try, so non-numeric content returns 0 instead of throwing. A
     * missing file still throws.
     */
    public int readDAYFIN() throws IOException
    {
        String FILENAME = "hello_DAYFIN";
        int message=0;
        try
        {

            FileInputStream fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            String message2 = new String(b);
            message = Integer.parseInt(message2.trim());
        }
        catch (NumberFormatException e)
        {

        }
        return message;
    }

    /**
     * Turns each stored character into one entry via Character.getNumericValue, so "Z120" gives
     * [1,2,0]. A missing or unreadable file returns an empty array, and then alerter2's loop does
     * nothing.
     */
    public int[] readcomp()
    {
        int[] complete= new int[0];
        try
        {
            String FILENAME = "hello_COMPLETED";
            FileInputStream fisd = openFileInput(FILENAME);
            byte[] bd = new byte[fisd.read()];
            fisd.read(bd);
            fisd.close();
            String text = new String(bd);
            text = text.trim();
            complete = new int[text.length()];
            int i =0;
            for (i=0; i<text.length(); i++){
                complete[i]=Character.getNumericValue(text.charAt(i));
            }
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return complete;
    }

    /**
     * Returns the trimmed letter string, or "" when the file can't be read. alerter2 reads
     * character ii of this string together with entry ii of readcomp, so the two files must line
     * up position by position.
     */
    public String readcomplift()
    {
        String day="";
        try {
            String FILENAME = "hello_COMPLETEDLIFT";
            FileInputStream fisd = openFileInput(FILENAME);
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

    /**
     * alerter2 shows pounds when this returns 1 and uses 2 minus the value as a divisor.
     */
    public int readUNIT() throws IOException
    {
        String FILENAME = "hello_UNIT";
        String message = "0";
        try {
            FileInputStream fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);
        }
        catch (NumberFormatException e) {

        }

        return Integer.parseInt(message.trim());
    }

    /**
     * Decodes one digit per character like readcomp, so "Z01302" gives [0,1,3,0,2]. Unlike
     * readcomp, a missing file throws to the caller.
     */
    public int[] readSPROG() throws IOException
    {
        //determine length of line first, need to know how many bytes to read.
        String FILENAME = "hello_SPROG";
        FileInputStream fisd = openFileInput(FILENAME);
        byte[] bd = new byte[fisd.read()];
        fisd.read(bd);
        fisd.close();
        String text = new String(bd);
        text=text.trim();

        int[] complete = new int[text.length()];

        int i =0;
        for (i=0; i<text.length(); i++){
            complete[i]=Character.getNumericValue(text.charAt(i));
        }
        return complete;
    }

    /**
     * Writes one digit per entry, so [0,1,3,0,2] becomes "Z01302". A value above 9 would take two
     * characters and shift every later entry on read. alerter2 caps these entries at 3.
     */
    public void writeSPROG(int[] lifts)
    {
        String j = "Z";
        int i=0;
        for (i=0; i<lifts.length; i++){
            j = j+Integer.toString(lifts[i]);
        }
        String FILENAME = "hello_SPROG";
        try {
            FileOutputStream fos = openFileOutput(FILENAME, MODE_PRIVATE);
            fos.write(j.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets an array from program.scheduler using this lift's program index and the current week,
     * then picks the element at the selected-day index. Each call rereads both files.
     */
    public int readday(int[] spr, int lifter) throws IOException
    {
        int dayselect = program.scheduler(spr[lifter],readCURRENTWEEK())[readdayselected()];
        return dayselect;
    }

    /**
     * Non-numeric content gives 0, but a missing file throws to the caller.
     */
    public int readCURRENTWEEK() throws IOException
    {
        String FILENAME = "hello_CURRENTWEEK";
        int message=0;
        try
        {

            FileInputStream fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            String message2 = new String(b);
            message = Integer.parseInt(message2.trim());
        }
        catch (NumberFormatException e)
        {

        }
        return message;
    }

    /**
     * Returns 0 when the file is missing or can't be read. Integer.valueOf throws
     * NumberFormatException on non-numeric text, and that exception is not caught here.
     */
    public int readdayselected()
    {
        int complete= 0;
        try {
            String FILENAME = "hello_PROGRAMDAYSELECTED";
            FileInputStream fisd = openFileInput(FILENAME);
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
     * Stores any text after the marker, not only numbers. The reader's 90-byte buffer gives back
     * only the first 90 characters.
     */
    public void writeROW(String text) throws IOException
    {
        String FILENAME = "hello_ROW";
        String inputter = "Z";
        inputter = inputter.concat(text);
        try {
            FileOutputStream fos = openFileOutput(FILENAME, MODE_PRIVATE);
            try {
                fos.write(inputter.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
            fos.close();
        }
        catch (NumberFormatException e) {
        }
    }

    /**
     * Returns the raw buffer text, trailing zero characters included. alerter2 trims it before
     * Integer.parseInt, and Float.parseFloat in liftdecrease strips them itself.
     */
    public String readROW() throws IOException
    {
        String FILENAME = "hello_ROW";
        String message="en feil";
        try {
            FileInputStream fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);
        }
        catch (NumberFormatException e) {

        }
        return message;
    }

    /**
     * Stores the squat weight as text after the "Z" marker, replacing the previous value.
     */
    public void writeSQUAT(String text) throws IOException
    {
        String FILENAME = "hello_SQUAT";
        String inputter = "Z";
        inputter = inputter.concat(text);
        try {
            FileOutputStream fos = openFileOutput(FILENAME, MODE_PRIVATE);
            try {
                fos.write(inputter.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
            fos.close();
        }
        catch (NumberFormatException e) {
        }
    }

    /**
     * Returns the squat text untrimmed, in the same way as readROW. A missing file throws to the
     * caller.
     */
    public String readSQUAT() throws IOException
    {
        String FILENAME = "hello_SQUAT";
        String message="en feil";
        try {
            FileInputStream fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);
        }
        catch (NumberFormatException e) {

        }
        return message;
    }

    /**
     * Stores the bench weight as text after the marker.
     */
    public void writeBENCH(String text) throws IOException
    {
        String FILENAME = "hello_BENCH";
        String inputter = "Z";
        inputter = inputter.concat(text);
        try {
            FileOutputStream fos = openFileOutput(FILENAME, MODE_PRIVATE);
            try {
                fos.write(inputter.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
            fos.close();
        }
        catch (NumberFormatException e) {
        }
    }

    /**
     * Returns the bench text untrimmed. Callers trim or parse it as described for readROW.
     */
    public String readBENCH() throws IOException
    {
        String FILENAME = "hello_BENCH";
        String message="en feil";
        try {
            FileInputStream fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);
        }
        catch (NumberFormatException e) {

        }
        return message;
    }

    /**
     * Stores the deadlift weight in hello_DEADLIFT.
     */
    public void writeDL(String text) throws IOException
    {
        String FILENAME = "hello_DEADLIFT";
        String inputter = "Z";
        inputter = inputter.concat(text);
        try {
            FileOutputStream fos = openFileOutput(FILENAME, MODE_PRIVATE);
            try {
                fos.write(inputter.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
            fos.close();
        }
        catch (NumberFormatException e) {
        }
    }

    /**
     * Returns the deadlift text untrimmed, in the same way as readROW.
     */
    public String readDL() throws IOException
    {
        String FILENAME = "hello_DEADLIFT";
        String message="en feil";
        try {
            FileInputStream fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);
        }
        catch (NumberFormatException e) {

        }
        return message;
    }

    /**
     * Stores the overhead-press weight as text after the marker.
     */
    public void writeOHP(String text) throws IOException
    {
        String FILENAME = "hello_OHP";
        String inputter = "Z";
        inputter = inputter.concat(text);
        try {
            FileOutputStream fos = openFileOutput(FILENAME, MODE_PRIVATE);
            try {
                fos.write(inputter.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
            fos.close();
        }
        catch (NumberFormatException e) {
        }
    }

    /**
     * Returns the OHP text untrimmed, in the same way as readROW.
     */
    public String readOHP() throws IOException
    {
        String FILENAME = "hello_OHP";
        String message="en feil";
        try {
            FileInputStream fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);
        }
        catch (NumberFormatException e) {

        }
        return message;
    }

    /**
     * Returns 1 when any entry is 3 or more, otherwise 0. An empty array returns 0. The scan
     * continues after a hit, but the result stays the same.
     */
    public int checkMISSED(int[] missed)
    {
        int out=0;
        int j =0;
        for(j=0; j<missed.length;j++){
            if (missed[j]>=3){
                out=1;
            }
        }
        return out;
    }

    /**
     * Entries 0 to 4 of dec stand for squat, bench, deadlift, OHP and row, and 1 means cut that
     * weight. The array must have at least five entries. Each failed read is printed and the
     * remaining lifts are still handled.
     */
    public void liftdecrease(int[] dec)
    {
        if (dec[0]==1){
            try {
                float j = Float.parseFloat(readSQUAT());
                // Cuts the weight to 90% and rounds down to a multiple of 5, stored as whole-number
                // text. For example, 100 becomes 90, and 87 becomes 75 because 78.3 / 5 = 15.66
                // floors to 15. The squat line writes the same factor as 9/10.
                writeSQUAT(String.valueOf((int) Math.floor(9f*j/10f/5f)*5));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (dec[1]==1){
            try {
                float j = Float.parseFloat(readBENCH());
                // Bench example: 135 gives 121.5, divided by 5 is 24.3, which floors to 24, then
                // times 5 stores 120.
                writeBENCH(String.valueOf((int) Math.floor(0.9f*j/5f)*5));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (dec[2]==1){
            try {
                float j = Float.parseFloat(readDL());
                writeDL(String.valueOf((int) Math.floor(0.9f*j/5f)*5));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (dec[3]==1){
            try {
                float j = Float.parseFloat(readOHP());
                writeOHP(String.valueOf((int) Math.floor(0.9f*j/5f)*5));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (dec[4]==1){
            try {
                float j = Float.parseFloat(readROW());
                // A weight already at a multiple of 5, such as 50, gives 45. Values under 6 drop
                // to 0, since 90% of 5 is 4.5, which floors to 0 fives.
                writeROW(String.valueOf((int) Math.floor(0.9f*j/5f)*5));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The array takes its length from the number of stored digits, so the five-zero start is
     * replaced. For example "Z30100" gives [3,0,1,0,0]. A missing file throws to the caller.
     */
    public int[] readMISSED() throws IOException
    {
        int[] complete = {0,0,0,0,0};
        try {
            String FILENAME = "hello_MISSED";
            FileInputStream fisd = openFileInput(FILENAME);
            byte[] bd = new byte[fisd.read()];
            fisd.read(bd);
            fisd.close();
            String text = new String(bd);
            text = text.trim();
            complete = new int[text.length()];
            int i =0;
            for (i=0; i<text.length(); i++){
                complete[i]=Character.getNumericValue(text.charAt(i));
            }
        }
        catch (NumberFormatException e) {
        }
        return complete;
    }

    /**
     * One digit per counter, like writeSPROG. alerter2 resets a counter when it reaches 3, which
     * keeps each counter at a single digit.
     */
    public void writeMISSED(int[] lifts)
    {
        String j = "Z";
        int i=0;
        for (i=0; i<lifts.length; i++){
            j = j+Integer.toString(lifts[i]);
        }
        String FILENAME = "hello_MISSED";
        try {
            FileOutputStream fos = openFileOutput(FILENAME, MODE_PRIVATE);
            fos.write(j.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * For each workout result, changes the stored weight of the matching lift, updates its miss
     * counter and builds a text summary. It then applies deload rules and shows the summary in a
     * dialog.
     */
    public void alerter2()
    {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // The flag is cleared before any other step, so a failure later in this method still won't
        // make onCreate show the dialog again.
        writeDAYFIN(0);
        // kt stays 0 until the first change is added to gain. After that, each new entry is
        // preceded by a comma.
        int kt=0;
        int[] liftstat = readcomp();
        String liftname = readcomplift();
        int ii=0;
        String gain="";
        // Units default to Kg unless readUNIT returns 1.
        String uString = " Kg";
        try {
            int Ut = readUNIT();
            if (Ut == 1) {
                uString = " Lbs";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If readSPROG fails, spr stays five zeros, so every program lookup uses index 0.
        int[] spr = new int[5];
        try {
            spr = readSPROG();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Each result's letter picks the lift: S squat (index 0), B bench (1), D deadlift (2), O
        // OHP (3), R row (4). Other letters are skipped. liftname needs at least as many
        // characters as liftstat has entries.
        for (ii=0; ii<liftstat.length;ii++){
            if (liftname.charAt(ii)=='S'){

                int itt=0;
                String sgn="";
                try {
                    // Status 1 takes the amount from program.gainerselect and marks it "+". Status
                    // 2 takes it from program.losserselect with no sign added. Any other status
                    // leaves itt at 0, and the weight stays unchanged.
                    if (liftstat[ii]==1){
                        itt = program.gainerselect(spr[0],readday(spr,0),0);
                        sgn="+";
                    }else if (liftstat[ii]==2){
                        itt = program.losserselect(spr[0],readday(spr,0),0);
                        sgn="";
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // itt/1 equals itt, so text is added only when the amount is nonzero.
                if (itt/1!=0){
                    float wtt=0.0f;
                    try {
                        int Utt= readUNIT();
                        // The amount is divided by 2 when the unit is 0 and by 1 when it is 1. For
                        // example, itt 5 shows as 2.5 Kg or 5.0 Lbs.
                        wtt=(float)itt/(2-Utt);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (kt==0){
                        kt=1;
                    }else{
                        gain = gain+",";
                    }
                    // Shows one decimal place. The format uses the default locale, so the decimal
                    // separator can be a comma.
                    String ws = String.format("%.1f",wtt);
                    // The squat entry adds no leading space while the others add one, so a run
                    // gives text such as "+2.5 Kg to squat, +2.5 Kg to bench".
                    gain = gain+""+sgn+ws +uString+" to squat";
                }


                try {
                    if (liftstat[ii]==1){
                        // The stored integer weight gets the same amount again, fetched a second
                        // time from program rather than reused from itt. The result is written
                        // back as plain digits.
                        writeSQUAT(Integer.toString(Integer.parseInt((readSQUAT().trim()))+program.gainerselect(spr[0],readday(spr,0),0)));
                    }else if (liftstat[ii]==2){
                        writeSQUAT(Integer.toString(Integer.parseInt((readSQUAT().trim()))+program.losserselect(spr[0],readday(spr,0),0)));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    int U = readUNIT();
                    float f = Float.parseFloat(readSQUAT())/(2-U); //1 or 2

                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // A success resets this lift's counter to 0 and a failure adds 1. Any other
                    // status writes the array back unchanged.
                    int missed[] = readMISSED();
                    if (liftstat[ii]==1){
                        missed[0]=0;
                    }else if (liftstat[ii]==2){
                        missed[0]=missed[0]+1;
                    }
                    writeMISSED(missed);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }else if (liftname.charAt(ii)=='B'){
                // Same steps as the squat case, with bench index 1 for the program index, weight
                // file and miss counter.
                int itt=0;
                String sgn="";
                try {
                    if (liftstat[ii]==1){
                        itt = program.gainerselect(spr[1],readday(spr,1),1);
                        sgn="+";
                    }else if (liftstat[ii]==2){
                        itt = program.losserselect(spr[1],readday(spr,1),1);
                        sgn="";
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (itt/1!=0){
                    float wtt=0.0f;
                    try {
                        int Utt= readUNIT();
                        wtt=(float)itt/(2-Utt);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (kt==0){
                        kt=1;
                    }else{
                        gain = gain+",";
                    }
                    String ws = String.format("%.1f",wtt);
                    // From here on each entry starts with a space, which sits after the separating
                    // comma.
                    gain = gain+" "+sgn+ws +uString+" to bench";
                }

                try {
                    if (liftstat[ii]==1){
                        // The bench weight gets the amount added and the new total is stored as an
                        // integer string.
                        writeBENCH(Integer.toString(Integer.parseInt((readBENCH().trim()))+program.gainerselect(spr[1],readday(spr,1),1)));
                    }else if (liftstat[ii]==2){
                        writeBENCH(Integer.toString(Integer.parseInt((readBENCH().trim()))+program.losserselect(spr[1],readday(spr,1),1)));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    int U = readUNIT();
                    float f = Float.parseFloat(readBENCH())/(2-U); //1 or 2

                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    int missed[] = readMISSED();
                    if (liftstat[ii]==1){
                        missed[1]=0;
                    }else if (liftstat[ii]==2){
                        missed[1]=missed[1]+1;
                    }
                    writeMISSED(missed);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else if (liftname.charAt(ii)=='D'){

                // Same steps as the squat case, using deadlift index 2.
                int itt=0;
                String sgn="";
                try {
                    if (liftstat[ii]==1){
                        itt = program.gainerselect(spr[2],readday(spr,2),2);
                        sgn="+";
                    }else if (liftstat[ii]==2){
                        itt = program.losserselect(spr[2],readday(spr,2),2);
                        sgn="";
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (itt/1!=0){
                    float wtt=0.0f;
                    try {
                        int Utt= readUNIT();
                        wtt=(float)itt/(2-Utt);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (kt==0){
                        kt=1;
                    }else{
                        gain = gain+",";
                    }
                    String ws = String.format("%.1f",wtt);
                    gain = gain+" "+sgn+ws +uString+" to deadlift";
                }

                try {
                    if (liftstat[ii]==1){
                        // The deadlift is stored through writeDL, in the hello_DEADLIFT file.
                        writeDL(Integer.toString(Integer.parseInt((readDL().trim()))+program.gainerselect(spr[2],readday(spr,2),2)));
                    }else if (liftstat[ii]==2){
                        writeDL(Integer.toString(Integer.parseInt((readDL().trim()))+program.losserselect(spr[2],readday(spr,2),2)));
                    }
                } catch (IOException e) {
                    e.printStackTrace();

                }
                try {
                    int U = readUNIT();
                    float f = Float.parseFloat(readDL())/(2-U); //1 or 2

                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    int missed[] = readMISSED();
                    if (liftstat[ii]==1){
                        missed[2]=0;
                    }else if (liftstat[ii]==2){
                        missed[2]=missed[2]+1;
                    }
                    writeMISSED(missed);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else if (liftname.charAt(ii)=='O'){

                // Same steps as the squat case, using OHP index 3.
                int itt=0;
                String sgn="";
                try {
                    if (liftstat[ii]==1){
                        itt = program.gainerselect(spr[3],readday(spr,3),3);
                        sgn="+";
                    }else if (liftstat[ii]==2){
                        itt = program.losserselect(spr[3],readday(spr,3),3);
                        sgn="";
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (itt/1!=0){
                    float wtt=0.0f;
                    try {
                        int Utt= readUNIT();
                        wtt=(float)itt/(2-Utt);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (kt==0){
                        kt=1;
                    }else{
                        gain = gain+",";
                    }
                    String ws = String.format("%.1f",wtt);
                    gain = gain+" "+sgn+ws +uString+" to OHP";
                }
                try {
                    if (liftstat[ii]==1){
                        writeOHP(Integer.toString(Integer.parseInt((readOHP().trim()))+program.gainerselect(spr[3],readday(spr,3),3)));
                    }else if (liftstat[ii]==2){
                        writeOHP(Integer.toString(Integer.parseInt((readOHP().trim()))+program.losserselect(spr[3],readday(spr,3),3)));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    int U = readUNIT();
                    float f = Float.parseFloat(readOHP())/(2-U); //1 or 2

                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    int missed[] = readMISSED();
                    if (liftstat[ii]==1){
                        missed[3]=0;
                    }else if (liftstat[ii]==2){
                        missed[3]=missed[3]+1;
                    }
                    writeMISSED(missed);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else if (liftname.charAt(ii)=='R'){
                // Same steps as the squat case, using row index 4.
                int itt=0;
                String sgn="";
                try {
                    if (liftstat[ii]==1){
                        itt = program.gainerselect(spr[4],readday(spr,4),4);
                        sgn="+";
                    }else if (liftstat[ii]==2){
                        itt = program.losserselect(spr[4],readday(spr,4),4);
                        sgn="";
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (itt/1!=0){
                    float wtt=0.0f;
                    try {
                        int Utt= readUNIT();
                        wtt=(float)itt/(2-Utt);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (kt==0){
                        kt=1;
                    }else{
                        gain = gain+",";
                    }
                    String ws = String.format("%.1f",wtt);
                    gain = gain+" "+sgn+ws +uString+" to row";
                }

                try {
                    if (liftstat[ii]==1){
                        writeROW(Integer.toString(Integer.parseInt((readROW().trim()))+program.gainerselect(spr[4],readday(spr,4),4)));
                    }else if (liftstat[ii]==2){
                        writeROW(Integer.toString(Integer.parseInt((readROW().trim()))+program.losserselect(spr[4],readday(spr,4),4)));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    int U = readUNIT();
                    float f = Float.parseFloat(readROW())/(2-U); //1 or 2

                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    int missed[] = readMISSED();
                    if (liftstat[ii]==1){
                        missed[4]=0;
                    }else if (liftstat[ii]==2){
                        missed[4]=missed[4]+1;
                    }
                    writeMISSED(missed);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        // The deload check runs once, after every result has updated the miss counters.
        int check=0;
        try {
            check = checkMISSED(readMISSED());
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (check==1){
            // Five zeros are used if the reread fails, so no lift is cut.
            int[] missed = new int[5];
            try {
                missed=readMISSED();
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
            int j=0;
            for(j=0; j<5; j++){
                if (missed[j]>=3){
                    decrease[j]=1;
                    // Raises the program index by one, capped at 3: 0 becomes 1, 2 becomes 3 and 3
                    // stays 3.
                    spr[j]=Math.min(spr[j]+1,3);
                    // Resetting the counter keeps the same misses from triggering a second cut on
                    // the next workout.
                    missed[j]=0;
                }
            }
            // Weights are cut first, then the new program indices and zeroed counters are saved.
            liftdecrease(decrease);
            writeSPROG(spr);
            writeMISSED(missed);
        }
        // Html.fromHtml renders the text white and bold. When no lift changed, gain is empty and
        // only the heading shows.
        alertDialog.setMessage(Html.fromHtml("<font color='#FFFFFF'><b>Workout Complete! you have added:"+gain+"</b></font>"));
        // The cancel handler does nothing, so back or an outside tap just closes the dialog with
        // all changes already saved.
        alertDialog.setOnCancelListener(
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });

        // The OK button only dismisses the dialog, because every file update above has already
        // been made.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        alertDialog.show();
        // The dialog window gets its background colour after show().
        Drawable d = new ColorDrawable(Color.parseColor("#23BABA"));
        alertDialog.getWindow().setBackgroundDrawable(d);
    }
}
