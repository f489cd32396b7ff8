/*
 * Shows the status of each of five lifts on one screen, using two small private files. One file
 * holds five gain levels and the other five miss counts, each stored as a 'Z' marker followed by
 * one digit per lift. onCreate fills the labels and progress bars from those files. Each left or
 * right arrow handler reads the gain levels, moves one lift's level by one within 0 to 3, writes
 * all five back and redraws. Every read reopens its file, so the views show what was last written;
 * a floating button opens a dialog explaining the figures.
 */
package com.melmelin.liftstoragebeta1;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class StatusActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = findViewById(R.id.fab);
        // A new dialog is built on each tap. Each setMessage call replaces the dialog's text, so
        // only the second text is shown. The white font set in the HTML depends on the coloured
        // window background applied after show().
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Setup the dialog
                AlertDialog alertDialog = new AlertDialog.Builder(
                        StatusActivity.this).create();

                // Set Message
                alertDialog.setMessage(Html.fromHtml("<font color='#FFFFFF'>Lets get started! What units do you use?</font>"));

                // Set Message
                alertDialog.setMessage(Html.fromHtml("<font color='#FFFFFF'>This lets you see a bit of the `brain' of the app, the gain rate will lower over time automatically as a lifter, and the risk rate shows you how well you're currently progressing with each lift. - Best, Devs</font>"));
                // Cancelling only closes the dialog; nothing else is stored or redrawn.
                alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });


                alertDialog.show();
                // The colour is set on the dialog's window after show(), replacing the theme's
                // window background for this showing.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#23BABA")));


            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Each of these three calls reads its file again. If a file does not exist yet, the catch
        // keeps a zero-filled array, so the gain labels read VERY FAST, the bars are full and the
        // risk labels read LOW.
        gainLabelUpdate();
        gainUpdate();
        riskLabelUpdate();
    }

    /**
     * Reads the miss counts in the same format as readSPROG, one digit per lift. A missing file
     * reaches the caller as an IOException, because only NumberFormatException is caught here. The
     * returned array has one entry per stored digit.
     */
    public int[] readMISSED() throws IOException {
        int complete[] = {0,0,0,0,0};
        try {
            String FILENAME = "hello_MISSED";
            FileInputStream fisd = openFileInput(FILENAME);
            // read() consumes the first byte, the 'Z' marker, and that byte's value only sets the
            // buffer size. The digits that follow fill the start of the buffer, and trim() below
            // removes the unused zero bytes.
            byte[] bd = new byte[fisd.read()];
            fisd.read(bd);
            fisd.close();
            String text = new String(bd);
            text = text.trim();
            complete = new int[text.length()];
            {
                for (int i = 0; i < text.length(); i++) {
                    // Each character holds one lift's value, so '2' becomes 2.
                    complete[i] = Character.getNumericValue(text.charAt(i));
                }
            }
        } catch(NumberFormatException e){}
        return complete;
    }


    /**
     * The handlers come in pairs for lift indices 0 to 4. The left one raises that lift's gain
     * level by one, stopping at 3 (SLOW), and the right one lowers it, stopping at 0 (VERY FAST).
     * Each reads all five levels, changes one, writes all five back and then redraws labels and
     * bars.
     */
    public void onLeft0(View view) {
        int j[] = new int[5];
        try {
            // If the file is missing, j stays as five zeros, so the first tap creates the file;
            // for example, onLeft0 then writes Z10000.
            j = readSPROG();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (j[0] >= 3){
            j[0] = 3;
        }else{j[0]++;
        }
        writeSPROG(j);
        gainLabelUpdate();
        gainUpdate();
    }
    /**
     * Example: a level of 2 becomes 1, and the label changes from MEDIUM to FAST.
     */
    public void onRight0(View view) {
        int j[] = new int[5];
        try {
            j = readSPROG();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (j[0] <= 0){
            j[0] = 0;
        }else{j[0]--;
        }
        writeSPROG(j);
        gainLabelUpdate();
        gainUpdate();
    }
    public void onLeft1(View view) {
        int j[] = new int[5];
        try {
            j = readSPROG();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (j[1] >= 3){
            j[1] = 3;
        }else{j[1]++;
        }
        writeSPROG(j);
        gainLabelUpdate();
        gainUpdate();
    }
    public void onRight1(View view) {
        int j[] = new int[5];
        try {
            j = readSPROG();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (j[1] <= 0){
            j[1] = 0;
        }else{j[1]--;
        }
        writeSPROG(j);
        gainLabelUpdate();
        gainUpdate();
    }
    public void onLeft2(View view) {
        int j[] = new int[5];
        try {
            j = readSPROG();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (j[2] >= 3){
            j[2] = 3;
        }else{j[2]++;
        }
        writeSPROG(j);
        gainLabelUpdate();
        gainUpdate();
    }
    public void onRight2(View view) {
        int j[] = new int[5];
        try {
            j = readSPROG();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (j[2] <= 0){
            j[2] = 0;
        }else{j[2]--;
        }
        writeSPROG(j);
        gainLabelUpdate();
        gainUpdate();
    }
    public void onLeft3(View view) {
        int j[] = new int[5];
        try {
            j = readSPROG();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (j[3] >= 3){
            j[3] = 3;
        }else{j[3]++;
        }
        writeSPROG(j);
        gainLabelUpdate();
        gainUpdate();
    }
    public void onRight3(View view) {
        int j[] = new int[5];
        try {
            j = readSPROG();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (j[3] <= 0){
            j[3] = 0;
        }else{j[3]--;
        }
        writeSPROG(j);
        gainLabelUpdate();
        gainUpdate();
    }
    public void onLeft4(View view) {
        int j[] = new int[5];
        try {
            j = readSPROG();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (j[4] >= 3){
            j[4] = 3;
        }else{j[4]++;
        }
        writeSPROG(j);
        gainLabelUpdate();
        gainUpdate();
    }
    public void onRight4(View view) {
        int j[] = new int[5];
        try {
            j = readSPROG();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (j[4] <= 0){
            j[4] = 0;
        }else{j[4]--;
        }
        writeSPROG(j);
        gainLabelUpdate();
        gainUpdate();
    }
    /**
     * Each bar shows 4 minus the level, so a faster level fills more: level 0 gives 4 and level 3
     * gives 1. Indices 0 to 4 are read directly, so the stored data must hold at least five
     * digits.
     */
    public void gainUpdate(){
        int levels[] = new int[5];
        try {
            levels = readSPROG();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ProgressBar pb = findViewById(R.id.progressBar0);
        pb.setProgress(4-levels[0]);
        ProgressBar pb1 = findViewById(R.id.progressBar1);
        pb1.setProgress(4-levels[1]);
        ProgressBar pb2 = findViewById(R.id.progressBar2);
        pb2.setProgress(4-levels[2]);
        ProgressBar pb3 = findViewById(R.id.progressBar3);
        pb3.setProgress(4-levels[3]);
        ProgressBar pb4 = findViewById(R.id.progressBar4);
        pb4.setProgress(4-levels[4]);
    }
    /**
     * Maps levels 0 to 3 to speed words. A level outside that range has no entry, so get() returns
     * null for that label.
     */
    public void gainLabelUpdate(){
        int levels[] = new int[5];
        try {
            levels = readSPROG();
        } catch (IOException e) {
            e.printStackTrace();
        }
        HashMap<Integer, String> speedLabels = new HashMap<>();
        speedLabels.put(3,"SLOW");
        speedLabels.put(2,"MEDIUM");
        speedLabels.put(1,"FAST");
        speedLabels.put(0,"VERY FAST");
        TextView label0 = findViewById(R.id.trtv0);
        label0.setText(speedLabels.get(levels[0]));
        TextView label1 = findViewById(R.id.trtv1);
        label1.setText(speedLabels.get(levels[1]));
        TextView label2 = findViewById(R.id.trtv2);
        label2.setText(speedLabels.get(levels[2]));
        TextView label3 = findViewById(R.id.trtv3);
        label3.setText(speedLabels.get(levels[3]));
        TextView label4 = findViewById(R.id.trtv4);
        label4.setText(speedLabels.get(levels[4]));
    }
    /**
     * Miss counts 0, 1 and 2 map to LOW, MEDIUM and HIGH. Any other count has no entry, and get()
     * returns null.
     */
    public void riskLabelUpdate(){
        int failcount[] = new int[5];
        try {
            failcount = readMISSED();
        } catch (IOException e) {
            e.printStackTrace();
        }
        HashMap<Integer, String> riskLabels = new HashMap<>();
        riskLabels.put(2,"HIGH");
        riskLabels.put(1,"MEDIUM");
        riskLabels.put(0,"LOW");
        TextView label0 = findViewById(R.id.rtL0);
        label0.setText(riskLabels.get(failcount[0]));
        TextView label1 = findViewById(R.id.rtL1);
        label1.setText(riskLabels.get(failcount[1]));
        TextView label2 = findViewById(R.id.rtL2);
        label2.setText(riskLabels.get(failcount[2]));
        TextView label3 = findViewById(R.id.rtL3);
        label3.setText(riskLabels.get(failcount[3]));
        TextView label4 = findViewById(R.id.rtL4);
        label4.setText(riskLabels.get(failcount[4]));
    }

   /**
    * Stores one integer as 'Z' followed by its decimal text, replacing the file's contents; for
    * example, 2 is written as Z2. The marker is the byte readPROGRAM consumes first.
    */
   public void writePROGRAM(int text) throws IOException {
       String FILENAME = "hello_PROGRAM";
       String inputter = "Z";
       inputter = inputter.concat(Integer.toString(text));
       try {
           FileOutputStream fos = openFileOutput(FILENAME, Context.MODE_PRIVATE);
           try {
               fos.write(inputter.getBytes());

           } catch (IOException e) {
               e.printStackTrace();
           }
           fos.close();
       } catch (NumberFormatException e) {
       }}
   /**
    * Skips the marker byte and parses the rest, so Z13 gives 13. A missing file or a non-numeric
    * body reaches the caller as an exception, because the catch covers only the read and not
    * parseInt.
    */
   public int readPROGRAM() throws IOException {
        String FILENAME = "hello_PROGRAM";
        String message = "0";
        try{
        FileInputStream fis = openFileInput(FILENAME);
        byte[] b = new byte[fis.read()];
        fis.read(b);
        fis.close();
        message = new String(b);}catch (NumberFormatException e) {}
        return Integer.parseInt(message.trim());

   }


    /**
     * Unlike readMISSED, this method passes every error to the caller. The arrow handlers and
     * update methods catch it and fall back to five zeros.
     */
    public int[] readSPROG() throws IOException {
        String FILENAME = "hello_SPROG";
        FileInputStream fisd = openFileInput(FILENAME);
        byte[] bd = new byte[fisd.read()];
        fisd.read(bd);
        fisd.close();
        String text = new String(bd);
        text = text.trim();
        int complete[] = new int[text.length()];
        {
            for (int i = 0; i < text.length(); i++) {
                complete[i] = Character.getNumericValue(text.charAt(i));
            }
        }return complete;
    }
    /**takes new int array needs to be flat*/
    public void writeSPROG(int lifts[]) {
        // Each value is appended as decimal text but read back one character per lift, so only
        // values 0 to 9 survive the round trip; for example, {1,0,3,2,0} becomes Z10320.
        // MODE_PRIVATE replaces the previous contents.
        String j = "Z";
        for (int i = 0; i < lifts.length; i++) {
            j += Integer.toString(lifts[i]);
        }
        String FILENAME = "hello_SPROG";
        try {
            FileOutputStream fos = openFileOutput(FILENAME, Context.MODE_PRIVATE);
            fos.write(j.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
