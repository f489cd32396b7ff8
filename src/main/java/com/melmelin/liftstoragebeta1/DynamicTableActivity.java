/*
 * Shows the day's sets for one of five lifts as a reps/weight table, lets the user step between
 * lifts and mark each one done, and opens NutritionActivity once every lift has a status. All
 * state lives in small app-private files. Each is written as a "Z" marker plus text, and read back
 * by treating the first byte as a buffer length. The files hold completion digits, per-lift
 * letters, the selected lift index, week progress and each lift's base weight. onLIFTsub and
 * onLIFTsubBack pick the program day through program.scheduler, the saved week and the selected
 * day; they auto-complete lifts with no work and otherwise call fullinitNEW. fullinitNEW loads the
 * lift's stored base weight, or opens an input dialog that stores one, and both paths render
 * through progSplitter and initNEW. onToggle records the user's yes/no answer and moves on to the
 * next lift.
 */
package com.melmelin.liftstoragebeta1;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class DynamicTableActivity extends AppCompatActivity {
    /**
     * Activity reference kept for the base-weight dialogs, which inflate their layout and build
     * their AlertDialog from it.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_table);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Each visit starts with all five lift statuses at 0 (unanswered) and every per-lift
        // letter at 'a', so completion saved by an earlier visit is discarded before the first
        // lift is shown.
        writecomp(new int[]{0,0,0,0,0});
        String complift="aaaaa";
        writecomplift(complift);
        try {
            // Opens on lift 0; onLIFTsub also writes the selected-lift file that the arrow
            // handlers and onToggle read back.
            onLIFTsub(0);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Leaves the completion toggle off after the first lift has been rendered.
        ToggleButton tog=findViewById(R.id.toggleButton);
        tog.setChecked(false);
    }
    /**
     * Java's % keeps the dividend's sign, hence the +5 and second %5: from lift 0, (0-1)%5 = -1,
     * -1+5 = 4, 4%5 = 4, so stepping back from the first lift wraps to the last.
     */
    public void onBackwardToggle(View view){
        try {
            onLIFTsubBack((((readlift()-1)%5)+5)%5);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Wraps forward, e.g. lift 4 → (4+1)%5 = 0.
     */
    public void onForwardToggle(View view){
        try {
            onLIFTsub((readlift()+1)%5);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Titles the screen with the lift's name and renders its table for the given program day. lift
     * must be 0–4, because any other key yields a null name and fails when the file name is built.
     */
    public void fullinitNEW(int day, int lift){
        HashMap<Integer,String> hmaplift=new HashMap<>();
        hmaplift.put(0,"Squat");
        hmaplift.put(1,"Bench");
        hmaplift.put(2,"Deadlift");
        hmaplift.put(3,"OHP");
        hmaplift.put(4,"Row");
        TextView lifttitle=findViewById(R.id.currentLIFT);
        lifttitle.setText(hmaplift.get(lift));
        lifttitle.setShadowLayer(5,5,5,ContextCompat.getColor(this,R.color.colorPrimaryDark));
        // The name is upper-cased into the base-weight file name, e.g. lift 2 → "hello_DEADLIFT",
        // the same file writeDL and readDL use.
        String liftFileName="hello_"+hmaplift.get(lift).toUpperCase();
        int[] spr=readSPROG();
        TableLayout stk = findViewById(R.id.table_main);
        // Cleared before the load so that, when the dialog path runs instead, the previous lift's
        // rows are not left on screen.
        cleanTable(stk);
        try {
            FileInputStream fis = openFileInput(liftFileName);
            // Length-prefixed read: the first byte sizes the buffer ('Z' from the writers gives
            // 90), and the remaining bytes fill it, leaving zero bytes after the stored text.
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            String message = new String(b);
            Float orm = Float.parseFloat(message);
            progSplitter(spr,day,lift,orm);
        } catch (FileNotFoundException e) {
            if (lift==0){
                try{
                    sendMessageSQUAT(day,lift);}
                catch(IOException e1){}
            }else if(lift==1){
                try{
                    sendMessageBENCH(day,lift);}
                catch(IOException e1){}
            }
            else if(lift==2){
                try {
                    sendMessageDL(day,lift);}
                catch(IOException e1){}
            } else if(lift==3){
                try {
                    sendMessageOHP(day,lift);}
                catch(IOException e1){}}
            else if(lift==4){
                try {
                    sendMessageROW(day,lift);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        } catch (IOException e) {
            if (lift==0){
                try {
                    sendMessageSQUAT(day,lift);
                } catch (IOException e1) {
                }
            }else if(lift==1){
                try {
                    sendMessageBENCH(day,lift);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            else if(lift==2){
                try {
                    sendMessageDL(day,lift);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            } else if(lift==3){
                try {sendMessageOHP(day,lift);} catch (IOException e1) {
                    e1.printStackTrace();
                }}
            else if(lift==4){
                try {
                    sendMessageROW(day,lift);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            e.printStackTrace();
        }
    }
    /**
     * Fetches the rep list (selector 0) and the percentage list (selector 1) for this lift's
     * program variant sprog[lift] and day. initNEW walks both by the same index, so the second
     * list must be at least as long as the first.
     */
    public void progSplitter(int[] sprog, int day, int lift, float orm){
        initNEW(program.select(sprog[lift], day, lift, 0), program.select(sprog[lift], day, lift, 1), orm);
    }
    /**
     * Returns one program-variant digit per lift, e.g. stored "Z01210" → {0,1,2,1,0}. Returns an
     * empty array when the file is missing, so callers that index it need the file to exist.
     */
    public int[] readSPROG(){
        int[] complete=new int[0];
        try {
            String FILENAME = "hello_SPROG";
            FileInputStream fisd = openFileInput(FILENAME);
            byte[] bd = new byte[fisd.read()];
            fisd.read(bd);
            fisd.close();
            String text= new String(bd);
            // trim() strips the zero-byte padding left in the buffer; Character.getNumericValue
            // then maps '0'–'9' to 0–9.
            text=text.trim();
            complete=new int[text.length()];
            for (int i=0; i<text.length(); i++){
                complete[i]= Character.getNumericValue(text.charAt(i));

            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return complete;
    }
    /**
     * Rebuilds the table: a header row, then one row per reps entry pairing the rep count with a
     * rounded working weight from weight[i] percent of orm.
     */
    public void initNEW(int[] reps,int[] weight,float orm) {

        TableLayout stk = findViewById(R.id.table_main);
        cleanTable(stk);
        //title
        TableRow tbrow2=new TableRow(this);
        TextView t1v2=new TextView(this);
        t1v2.setText("Reps");
        t1v2.setTextSize(25);
        t1v2.setMinHeight(200);
        t1v2.setTextColor(Color.WHITE);
        t1v2.setTypeface(null, Typeface.BOLD);
        t1v2.setBackgroundColor(Color.parseColor("#187F7F"));
        t1v2.setGravity(Gravity.CENTER);
        t1v2.setShadowLayer(5,5,5,ContextCompat.getColor(this,R.color.colorPrimaryDark));
        tbrow2.addView(t1v2);
        TextView t2v2=new TextView(this);
        // Defaults to 1 (pound label) when the unit file cannot be read.
        int U2=1;
        try {
            U2=readUNIT();
        } catch (IOException e) {
        }
        if (U2==1) {
            t2v2.setText("Weight (Lbs.)");
        }else {t2v2.setText("Weight (Kg.)");}
        t2v2.setTextSize(25);
        t2v2.setMinHeight(200);
        t2v2.setTextColor(Color.WHITE);
        t2v2.setTypeface(null, Typeface.BOLD);
        t2v2.setBackgroundColor(Color.parseColor("#23BABA"));
        t2v2.setGravity(Gravity.CENTER);
        t2v2.setShadowLayer(5,5,5,ContextCompat.getColor(this,R.color.colorPrimaryDark));
        tbrow2.setPadding(5,5,5,5);
        tbrow2.addView(t2v2);
        stk.addView(tbrow2);
        for (int i=0; i<reps.length;i++){
            TableRow tbrow=new TableRow(this);
            TextView t1v=new TextView(this);
            t1v.setText("  "+reps[i]+"  ");
            t1v.setTextSize(25);
            t1v.setMinHeight(200);
            t1v.setTextColor(Color.WHITE);
            t1v.setTypeface(null, Typeface.BOLD);
            t1v.setBackgroundColor(Color.parseColor("#187F7F"));
            t1v.setGravity(Gravity.CENTER);
            tbrow.addView(t1v);
            TextView t2v=new TextView(this);
            // Same default as the header: an unreadable unit file means pounds.
            int U=1;
            try {
                U=readUNIT();
            } catch (IOException e) {
            }
            // orm was stored as entered for pounds (U=1) and doubled for kilograms (U=0), and
            // 5/(2-U) undoes that while rounding. For lbs, orm=200 and 75%: 150/5 = 30 → ×5 = 150.
            // For kg, entered 100 is stored as 200, and 72%: 144/5 = 28.8 → 29 → ×2.5 = 72.5.
            float wt=Math.round(weight[i]/100f * orm/5f )*(5f/(2-U));
            // Floor of 45 for pounds and 20 for kilograms; any smaller computed weight is raised
            // to it.
            float lb=(U*25)+20;                      //minimum weight being set.
            wt=Math.max(wt,lb);
            // One decimal place so 2.5 kg steps show, e.g. 72.5.
            String ws=String.format("%.1f",wt);
            t2v.setText(ws);
            t2v.setTextSize(25);
            t2v.setMinHeight(200);
            t2v.setTextColor(Color.WHITE);
            t2v.setTypeface(null, Typeface.BOLD);
            t2v.setBackgroundColor(Color.parseColor("#23BABA"));
            t2v.setGravity(Gravity.CENTER);
            tbrow.setPadding(5,5,5,5);
            tbrow.addView(t2v);
            stk.addView(tbrow);
        }
    }
    /**
     * Status 0 means unanswered: full opacity, toggle off, yellow text. Status 1 or 2 dims the
     * table and toggle to half opacity and sets the toggle on. readcomp must return more than
     * lifter entries.
     */
    public void togFIX(int lifter) {
        int[] comp = readcomp();
        final ToggleButton tog = findViewById(R.id.toggleButton);
        if (comp[lifter] == 0) {
            final ScrollView scr=findViewById(R.id.scroller1);
            scr.setAlpha(1f);
            tog.setChecked(false);
            tog.setAlpha(1f);
            tog.setTextColor(Color.parseColor("#FFD45C"));
        } else {
            final ScrollView scr=findViewById(R.id.scroller1);
            scr.setAlpha(0.5f);
            tog.setChecked(true);
            tog.setAlpha(0.5f);
            tog.setTextColor(Color.parseColor("#187F7F"));
        }
    }
    /**
     * Returns the saved week number, or 0 if the text is not an integer. A missing file surfaces
     * as FileNotFoundException to the caller.
     */
    public int readCURRENTWEEK() throws IOException {
        String FILENAME = "hello_CURRENTWEEK";
        int message =0;
        try{
            FileInputStream fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            String message2 = new String(b);
            message = Integer.parseInt(message2.trim());}
        catch(NumberFormatException e){}
        return message;}
    /**
     * Mirror of onLIFTsub, except that a lift with no work for the day moves the display one lift
     * backward instead of forward.
     */
    public void onLIFTsubBack(int lifter) throws IOException {
        togFIX(lifter);
        final int[] comp = readcomp();
        final ToggleButton button = findViewById(R.id.toggleButton);
        int[] spr=readSPROG();
        // The scheduler row for this lift's variant and week is indexed by the selected weekday to
        // get the program day passed to program.select.
        int[] scheduler=program.scheduler(spr[lifter],readCURRENTWEEK());
        int dys=readdayselected();
        final int day=scheduler[dys];
        String FILENAME="hello_LIFTSELECTED";
        // Stored as "Z" plus the index so that readlift's length-byte read leaves just the digit,
        // e.g. "Z3" → 3.
        final String lift = "Z" +lifter;
        try {
            FileOutputStream fos = openFileOutput (FILENAME, MODE_PRIVATE);
            fos.write(lift.getBytes());
            fos.close();
        } catch( FileNotFoundException e ) {
            e.printStackTrace();
        } catch( IOException e ) {
            e.printStackTrace();
        }
        int[] zerBEN=new int[1];
        zerBEN[0]=0;
        // A first rep entry of 0 means no work for this lift today. It is marked done (status 1,
        // letter 'z') without asking the user.
        if (program.select(spr[lifter],day,lifter,0)[0]==0){
            comp[lifter] = 1;
            writecomp(comp);
            String complift = readcomplift();
            char[] charArray = complift.toCharArray();
            char z='z';
            charArray[lifter] = z;
            String bil=new String(charArray);
            writecomplift(bil);              //writing in secondary array a warning for each lift;
            // readlift now returns the lifter just written, so this shows the previous lift; that
            // call can recurse further while it meets lifts with no work.
            onLIFTsubBack((((readlift()-1)%5)+5)%5);
            // Uses this frame's comp, which was read before the recursive call; any value other
            // than 0 means every lift has a status.
            int check = prodcheck(comp);
            if (check!=0) {
                // Day finished: flags DAYFIN and sets the selected weekday's slot in the week
                // progress to 1. It then opens NutritionActivity with CLEAR_TOP so the activities
                // above it in the task are removed.
                writeDAYFIN(1);

                int[] prog=readweekprogress();
                prog[readdayselected()]=1;
                writeweekprogress(prog);
                Intent nutritionIntent = new Intent(getApplicationContext(), NutritionActivity.class);
                nutritionIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nutritionIntent);
            }
        }else{
            // The lift has work today: load its base weight and render the table.
            fullinitNEW(day,lifter);
        }

    }

    /**
     * Shows lift lifter (0–4): syncs the toggle, stores the lift as selected, then either
     * auto-completes it and moves forward or renders its table.
     */
    public void onLIFTsub(int lifter) throws IOException {
        togFIX(lifter);
        final int[] comp = readcomp();
        final ToggleButton button = findViewById(R.id.toggleButton);

        int[] spr=readSPROG();
        int[] scheduler=program.scheduler(spr[lifter],readCURRENTWEEK());
        int dys=readdayselected();
        final int day=scheduler[dys];
        String FILENAME="hello_LIFTSELECTED";
        final String lift = "Z" +lifter;
        try {
            FileOutputStream fos = openFileOutput (FILENAME, MODE_PRIVATE);
            fos.write(lift.getBytes());
            fos.close();
        } catch( FileNotFoundException e ) {
            e.printStackTrace();
        } catch( IOException e ) {
            e.printStackTrace();
        }
        int[] zerBEN=new int[1];
        zerBEN[0]=0;
        // First rep entry 0 marks a rest lift, as in onLIFTsubBack.
        if (program.select(spr[lifter],day,lifter,0)[0]==0){
            comp[lifter] = 1;
            writecomp(comp);
            String complift = readcomplift();
            char[] charArray = complift.toCharArray();
            char z='z';
            charArray[lifter] = z;
            String bil=new String(charArray);
            writecomplift(bil);              //writing in secondary array a warning for each lift;
            // Advances with wrap-around, e.g. 4 → 0, before the completion check below runs.
            onLIFTsub((lifter+1)%5);
            int check = prodcheck(comp);
            if (check!=0) {
                writeDAYFIN(1);

                int[] prog=readweekprogress();
                prog[readdayselected()]=1;
                writeweekprogress(prog);
                Intent nutritionIntent = new Intent(getApplicationContext(), NutritionActivity.class);
                nutritionIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nutritionIntent);
            }
        }else{
            fullinitNEW(day,lifter);
        }
    }

    /**
     * Per-lift statuses: 0 unanswered, 1 done or skipped, 2 answered "No". "Z10200" reads as
     * {1,0,2,0,0}; a missing file gives an empty array.
     */
    public int[] readcomp(){
        int[] complete=new int[0];
        try {
            String FILENAME = "hello_COMPLETED";
            FileInputStream fisd = openFileInput(FILENAME);
            byte[] bd = new byte[fisd.read()];
            fisd.read(bd);
            fisd.close();
            String text= new String(bd);
            text=text.trim();
            complete=new int[text.length()];

            for (int i=0; i<text.length(); i++) {
                complete[i] = Character.getNumericValue(text.charAt(i));
            }} catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return complete;
    }
    /**
     * Digits are appended in order, e.g. {1,0,2,0,0} → "Z10200", so each status must be a single
     * digit for readcomp's per-character parse.
     */
    public void writecomp(int[] lifts) {
        String j= "Z";                   //ADDED Z << READCOMPLETED IGNORES THE FIRST CHARACTER
        for (int i = 0; i < lifts.length; i++) {
            j += Integer.toString(lifts[i]);
        }
        String FILENAME="hello_COMPLETED";
        try {
            FileOutputStream fos = openFileOutput (FILENAME, MODE_PRIVATE);
            fos.write(j.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Stores "Z" plus the flag, e.g. "Z1" once the day's lifts all have a status.
     */
    public void writeDAYFIN(int finished){
        String text= "Z"+Integer.toString(finished);
        String FILENAME="hello_DAYFIN";
        try {
            FileOutputStream fos = openFileOutput (FILENAME, MODE_PRIVATE);
            fos.write(text.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * One letter per lift: 'a' unanswered, 'z' auto-skipped, or the lift title's first letter once
     * answered.
     */
    public void writecomplift(String complift){
        String j= "Z";                   //ADDED Z << READCOMPLETED IGNORES THE FIRST CHARACTER
        j+=complift;
        String FILENAME="hello_COMPLETEDLIFT";
        try {
            FileOutputStream fos = openFileOutput (FILENAME, MODE_PRIVATE);
            fos.write(j.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns "" when the file is missing; callers index the result by lift, so they need five
     * letters present.
     */
    public String readcomplift(){
        String day = "";
        try {
            String FILENAME = "hello_COMPLETEDLIFT";
            FileInputStream fisd = openFileInput(FILENAME);
            byte[] bd = new byte[fisd.read()];
            fisd.read(bd);
            fisd.close();
            day = new String(bd);
            day=day.trim();
        }catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return day;
    }
    /**
     * Returns the index saved by onLIFTsub or onLIFTsubBack, or 0 when the file is missing.
     */
    public int readlift(){
        int lift=0;
        try {
            String FILENAME = "hello_LIFTSELECTED";
            FileInputStream fisd = openFileInput(FILENAME);
            byte[] bd = new byte[fisd.read()];
            fisd.read(bd);
            fisd.close();
            String lifts = new String(bd);
            lift=Integer.parseInt(lifts.trim());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return lift;
    }
    /**
     * Statuses are 0, 1 or 2, so the product is 0 until every lift is answered. For example
     * {1,2,1,0,1} → 0, and {1,2,1,1,2} → 4. An empty array gives 1.
     */
    public int prodcheck(int[] comp) {
        int prod= 1;        //only way this function can give me 0 is if any one of the vales in comp is 0
        for (int i=0; i<comp.length; i++){
            prod*=comp[i];
        }
        return prod;
    }
    /**
     * Weekday index used to pick the scheduler entry and the week-progress slot; 0 when the file
     * is missing.
     */
    public int readdayselected(){
        int complete=0;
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
     * Seven zero slots only when the file is missing; otherwise one entry per stored digit, so the
     * slot count follows whatever was last written.
     */
    public int[] readweekprogress(){
        int[] complete={0,0,0,0,0,0,0};
        try {
            String FILENAME = "hello_WEEKPROGRESS";
            FileInputStream fisd = openFileInput(FILENAME);
            byte[] bd = new byte[fisd.read()];
            fisd.read(bd);
            fisd.close();
            String text= new String(bd);
            text=text.trim();
            complete=new int[text.length()];
            for (int i=0; i<text.length(); i++){
                complete[i]= Character.getNumericValue(text.charAt(i));
            }} catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return complete;}
    /**
     * Written in the same "Z"-prefixed digit form that readweekprogress parses back.
     */
    public void writeweekprogress(int[] progress) {
        String j= "Z";                   //ADDED Z << READCOMPLETED IGNORES THE FIRST CHARACTER
        for (int i = 0; i < progress.length; i++) {
            j += Integer.toString(progress[i]);
        }
        String FILENAME="hello_WEEKPROGRESS";
        try {
            FileOutputStream fos = openFileOutput (FILENAME, MODE_PRIVATE);
            fos.write(j.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks whether the current lift's reps were completed and records the answer; turning the
     * toggle off does nothing here.
     */
    public void onToggle(View view){
        ToggleButton tg=findViewById(R.id.toggleButton);
        final boolean tgon= tg.isChecked(); //only ask when the toggle was switched on
        if (tgon) {
            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            final TextView clv2 = findViewById(R.id.currentLIFT);
            // The title text set by fullinitNEW; its first letter becomes this lift's entry in the
            // letter file.
            final CharSequence clvs = clv2.getText();
            String clvs22=clvs.toString().trim().toLowerCase();
            alertDialog.setTitle(Html.fromHtml("<font color='#FFFFFF'>Did you complete all the "+clvs22+ " reps?</font>"));
            alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    // switch the toggle back off when the dialog is dismissed
                    final ToggleButton tog = findViewById(R.id.toggleButton);
                    tog.setChecked(false);
                }});
            // "Yes" stores status 1 for the selected lift.
            alertDialog.setButton(alertDialog.BUTTON_POSITIVE, "Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            final int[] comp = readcomp();
                            final int current = readlift();
                            comp[current] = 1;
                            writecomp(comp);
                            String complift = readcomplift();
                            char[] charArray = complift.toCharArray();
                            // Both answers write the lift's initial, e.g. "Bench" → 'B'.
                            charArray[current] = clvs.charAt(0);
                            String bil=new String(charArray);
                            writecomplift(bil);              //writing in secondary array whether the lift was successful or not.
                            int check = prodcheck(comp);

                            // While any status is still 0, move to the next lift with wrap-around;
                            // otherwise finish the day as in onLIFTsub.
                            if (check==0) {
                                try {
                                    onLIFTsub((readlift()+1)%5);

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }else {
                                writeDAYFIN(1);

                                int[] prog=readweekprogress();
                                prog[readdayselected()]=1;
                                writeweekprogress(prog);
                                Intent nutritionIntent = new Intent(getApplicationContext(), NutritionActivity.class);
                                nutritionIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(nutritionIntent);}

                            dialogInterface.dismiss();
                        }
                    });
            // "No" stores status 2, which still counts as answered for prodcheck and makes togFIX
            // dim the lift.
            alertDialog.setButton(alertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    final int[] comp = readcomp();
                    final int current = readlift();
                    comp[current] = 2;
                    writecomp(comp);
                    String complift = readcomplift();
                    char[] charArray = complift.toCharArray();
                    charArray[current] = clvs.charAt(0);
                    String bil=new String(charArray);
                    writecomplift(bil);              //writing in secondary array whether the lift was successful or not.

                    int check = prodcheck(comp);

                    if (check==0) {
                        try {
                            onLIFTsub((readlift()+1)%5);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }else {
                        writeDAYFIN(1);

                        int[] prog=readweekprogress();
                        prog[readdayselected()]=1;
                        writeweekprogress(prog);
                        Intent nutritionIntent = new Intent(getApplicationContext(), NutritionActivity.class);
                        nutritionIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(nutritionIntent);}

                    dialog.dismiss();
                }});
            alertDialog.show();
            // The dialog window exists only after show(), so its background is set here.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#23BABA")));
        }}

    /**
     * 1 means pounds, other values kilograms in initNEW and the dialogs. The "0" default is not
     * reached for a missing file, which throws FileNotFoundException instead.
     */
    public int readUNIT() throws IOException {
        String FILENAME = "hello_UNIT";
        String message="0";
        try{
            FileInputStream fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);}
        catch(NumberFormatException e){}
        int unit=Integer.parseInt(message.trim());
        return unit;}

    /**
     * Removes every child row, header included, before a table is rebuilt.
     */
    private void cleanTable(TableLayout table){
        int childCount = table.getChildCount();
        if (childCount > -1){
            table.removeViews(0,childCount);
        }
    }
    /**
     * Stores "Z" plus the number in hello_ADS, the form readADS parses back.
     */
    public void writeADS(int text) throws IOException {
        String FILENAME="hello_ADS";
        String inputter=  "Z";
        inputter= inputter.concat(Integer.toString(text));
        try{
            FileOutputStream fos = openFileOutput (FILENAME, MODE_PRIVATE);
            try
            {fos.write(inputter.getBytes());}
            catch (IOException e)
            {e.printStackTrace();}
            fos.close();}
        catch(NumberFormatException e){}}
    /**
     * Same length-prefixed read as the other readers, parsed as an int.
     */
    public int readADS() throws IOException {
        String FILENAME = "hello_ADS";
        String message="0";
        try{
            FileInputStream fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);}
        catch(NumberFormatException e){}
        int currentADS=Integer.parseInt(message.trim());
        return currentADS;}
    /**
     * Asks for a base row weight when none is stored; OK saves it and renders the day's table,
     * non-integer input cancels without saving.
     */
    public void sendMessageROW(int day, int lift) throws IOException {
        // No parent is passed because the dialog supplies the container for the prompt view.
        View promptsView = LayoutInflater.from(context).inflate(R.layout.prompts, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(promptsView);
        final EditText userInput = promptsView.findViewById(R.id.editTextDialogUserInput);
        TextView tv=promptsView.findViewById(R.id.textViewPrompt);
        tv.setText(Html.fromHtml("<font color='#FFFFFF'>Enter what you can row for 5 easy reps</font>"));
        // Copied into final locals so the click listener can use them.
        final int fday=day;
        final int flift=lift;
        // Not cancelable, so only the two buttons close the prompt.
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try{ //code to execute if the number is indeed an integer
                                    // A parse failure jumps to the outer catch, which cancels the
                                    // dialog; nothing is stored and the table stays empty.
                                    int wt=Integer.parseInt(userInput.getText().toString());
                                    try {
                                        // Pounds are stored as entered, kilograms doubled, e.g. 60
                                        // kg → "120"; initNEW's 5/(2-U) step reverses this.
                                        writeROW(Integer.toString((2-readUNIT())*wt));
                                        // Reads the value back from the file, so the table uses
                                        // exactly what was stored.
                                        String message=readROW();
                                        Float orm = Float.parseFloat(message);
                                        final int[] spr=readSPROG();
                                        progSplitter(spr,fday,flift,orm);
                                    } catch(NumberFormatException e){}
                                    catch (IOException e) {
                                        e.printStackTrace();}}
                                catch(NumberFormatException e){ //executed when it is not an integer
                                    dialog.cancel();
                                }
                            }
                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
        // If getWindow returns null, the default background stays.
        try {alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#23BABA")));}
        catch (NullPointerException e ){}
    }
    /**
     * Same flow as sendMessageROW, stored through writeSQUAT and read back with readSQUAT.
     */
    public void sendMessageSQUAT(int day, int lift) throws IOException {
        View promptsView = LayoutInflater.from(context).inflate(R.layout.prompts, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(promptsView);
        final EditText userInput = promptsView.findViewById(R.id.editTextDialogUserInput);
        TextView tv=promptsView.findViewById(R.id.textViewPrompt);
        tv.setText(Html.fromHtml("<font color='#FFFFFF'>Enter what you can squat for 5 easy reps</font>"));
        final int fday=day;
        final int flift=lift;
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try{ //code to execute if the number is indeed an integer
                                    int wt=Integer.parseInt(userInput.getText().toString());
                                    try {
                                        // Same unit scaling as the row prompt: kilograms are
                                        // doubled before storing.
                                        writeSQUAT(Integer.toString((2-readUNIT())*wt));
                                        String message=readSQUAT();
                                        Float orm = Float.parseFloat(message);
                                        final int[] spr=readSPROG();
                                        progSplitter(spr,fday,flift,orm);
                                    } catch(NumberFormatException e){}
                                    catch (IOException e) {
                                        e.printStackTrace();}}
                                catch(NumberFormatException e){ //executed when it is not an integer
                                    dialog.cancel();
                                }
                            }
                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        try {alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#23BABA")));}
        catch (NullPointerException e ){}
    }

    /**
     * Same flow as sendMessageROW, stored through writeBENCH and read back with readBENCH.
     */
    public void sendMessageBENCH(int day, int lift) throws IOException {
        View promptsView = LayoutInflater.from(context).inflate(R.layout.prompts, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(promptsView);
        final EditText userInput = promptsView.findViewById(R.id.editTextDialogUserInput);
        TextView tv=promptsView.findViewById(R.id.textViewPrompt);
        tv.setText(Html.fromHtml("<font color='#FFFFFF'>Enter what you can bench for 5 easy reps</font>"));
        final int fday=day;
        final int flift=lift;
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try{ //code to execute if the number is indeed an integer
                                    int wt=Integer.parseInt(userInput.getText().toString());
                                    try {
                                        writeBENCH(Integer.toString((2-readUNIT())*wt));
                                        String message=readBENCH();
                                        Float orm = Float.parseFloat(message);
                                        final int[] spr=readSPROG();
                                        progSplitter(spr,fday,flift,orm);
                                    } catch(NumberFormatException e){}
                                    catch (IOException e) {
                                        e.printStackTrace();}}
                                catch(NumberFormatException e){ //executed when it is not an integer
                                    dialog.cancel();
                                }
                            }
                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
        try {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#23BABA")));
        }
        catch (NullPointerException e ){}

    }
    /**
     * Same flow as sendMessageROW; note the file used is hello_DEADLIFT, matching fullinitNEW's
     * name for lift 2.
     */
    public void sendMessageDL(int day, int lift) throws IOException {
        View promptsView = LayoutInflater.from(context).inflate(R.layout.prompts, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(promptsView);
        final EditText userInput = promptsView.findViewById(R.id.editTextDialogUserInput);
        TextView tv=promptsView.findViewById(R.id.textViewPrompt);
        tv.setText(Html.fromHtml("<font color='#FFFFFF'>Enter what you can deadlift for 5 easy reps</font>"));
        final int fday=day;
        final int flift=lift;
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try{ //code to execute if the number is indeed an integer
                                    int wt=Integer.parseInt(userInput.getText().toString());
                                    try {
                                        writeDL(Integer.toString((2-readUNIT())*wt));
                                        String message=readDL();
                                        Float orm = Float.parseFloat(message);
                                        final int[] spr=readSPROG();
                                        progSplitter(spr,fday,flift,orm);
                                    } catch(NumberFormatException e){}
                                    catch (IOException e) {
                                        e.printStackTrace();}}
                                catch(NumberFormatException e){ //executed when it is not an integer
                                    dialog.cancel();
                                }
                            }
                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        try {alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#23BABA")));}
        catch (NullPointerException e ){}

    }
    /**
     * Same flow as sendMessageROW, stored through writeOHP and read back with readOHP.
     */
    public void sendMessageOHP(int day, int lift) throws IOException {
        View promptsView = LayoutInflater.from(context).inflate(R.layout.prompts, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(promptsView);
        final EditText userInput = promptsView.findViewById(R.id.editTextDialogUserInput);
        TextView tv=promptsView.findViewById(R.id.textViewPrompt);
        tv.setText(Html.fromHtml("<font color='#FFFFFF'>Enter what you can overhead press for 5 easy reps</font>"));
        final int fday=day;
        final int flift=lift;
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try{ //code to execute if the number is indeed an integer
                                    int wt=Integer.parseInt(userInput.getText().toString());
                                    try {
                                        writeOHP(Integer.toString((2-readUNIT())*wt));
                                        String message=readOHP();
                                        Float orm = Float.parseFloat(message);
                                        final int[] spr=readSPROG();
                                        progSplitter(spr,fday,flift,orm);
                                    } catch(NumberFormatException e){}
                                    catch (IOException e) {
                                        e.printStackTrace();}}
                                catch(NumberFormatException e){ //executed when it is not an integer
                                    dialog.cancel();
                                }
                            }
                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        try {alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#23BABA")));}
        catch (NullPointerException e ){}
    }
    /**
     * Prefixes "Z" so the reader's first-byte length read consumes it, leaving just the number; an
     * unopenable file propagates as an IOException.
     */
    public void writeROW(String text) throws IOException {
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
        } catch (NumberFormatException e) {
        }
    }
    /**
     * Returns the raw buffer, zero-byte padding included and untrimmed; a missing file throws
     * instead of returning the default text.
     */
    public String readROW() throws IOException {
        String FILENAME = "hello_ROW";
        String message="en feil";
        try{
            FileInputStream fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);}
        catch(NumberFormatException e){}
        return message;
    }
    /**
     * Same "Z"-prefixed format as writeROW, in hello_SQUAT.
     */
    public void writeSQUAT(String text) throws IOException {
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
        } catch (NumberFormatException e) {
        }
    }
    /**
     * Same raw length-prefixed read as readROW, from hello_SQUAT.
     */
    public String readSQUAT() throws IOException {
        String FILENAME = "hello_SQUAT";
        String message="en feil";
        try{
            FileInputStream fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);}
        catch(NumberFormatException e){}
        return message;
    }
    /**
     * Same "Z"-prefixed format as writeROW, in hello_BENCH.
     */
    public void writeBENCH(String text) throws IOException {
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
        } catch (NumberFormatException e) {
        }
    }
    /**
     * Same raw length-prefixed read as readROW, from hello_BENCH.
     */
    public String readBENCH() throws IOException {
        String FILENAME = "hello_BENCH";
        String message="en feil";
        try{
            FileInputStream fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);}
        catch(NumberFormatException e){}
        return message;
    }
    /**
     * Same "Z"-prefixed format as writeROW, in hello_DEADLIFT.
     */
    public void writeDL(String text) throws IOException {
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
        } catch (NumberFormatException e) {
        }
    }
    /**
     * Same raw length-prefixed read as readROW, from hello_DEADLIFT.
     */
    public String readDL() throws IOException {
        String FILENAME = "hello_DEADLIFT";
        String message="en feil";
        try{
            FileInputStream fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);}
        catch(NumberFormatException e){}
        return message;
    }
    /**
     * Same "Z"-prefixed format as writeROW, in hello_OHP.
     */
    public void writeOHP(String text) throws IOException {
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
        } catch (NumberFormatException e) {
        }
    }
    /**
     * Same raw length-prefixed read as readROW, from hello_OHP.
     */
    public String readOHP() throws IOException {
        String FILENAME = "hello_OHP";
        String message="en feil";
        try{
            FileInputStream fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);}
        catch(NumberFormatException e){}
        return message;
    }
}
