/*
 * Schedules a 19:00 wake-up broadcast to AlarmReceiver on the stored workout day, marks that day
 * as notified, then picks and stores the next alarm day. Each piece of state sits in its own
 * private file whose first byte is read back as the length of the rest. onHandleIntent reads the
 * alarm day and notification flags. resetAlarm then combines the program number, week, shift, week
 * progress and program.scheduler's schedule to choose the next day. That day is only written, so
 * it is scheduled the next time onHandleIntent runs.
 */
package com.melmelin.liftstoragebeta1;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class MyIntentService extends IntentService {
    /**
     * Built with request code 0 and the same intent on every run, so each alarmManager.set
     * replaces the earlier alarm rather than adding one.
     */
    private PendingIntent pendingIntent;
    public MyIntentService() {
        super("MyIntentService");
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
        int i;
        Intent intent = new Intent(this, AlarmReceiver.class);
        pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        i = readalarmday();
        // Stored days run 0 to 6 from Monday: Calendar.SUNDAY is 1, so i=0 gives 2 (Monday) and
        // i=6 gives 7%7+1 = 1 (Sunday).
        calendar.set(Calendar.DAY_OF_WEEK, (i+1)%7+Calendar.SUNDAY);
        calendar.set(Calendar.HOUR_OF_DAY, 19);
        calendar.set(Calendar.MINUTE, 00);
        // A time already past this week is set for the same day next week.
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(Calendar.WEEK_OF_YEAR, 1);
        }
        // With no alarm day stored (i is -1) no alarm is set.
        if (alarmManager != null && i != -1) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),pendingIntent);
            // i becomes 1-based, so x[i-1] flags the day just scheduled and resetAlarm starts
            // searching at the following index; x has seven entries whether it is read or
            // defaulted.
            i+=1;
            int[] x=readnotifprogress();
            x[i-1]=1;
            writenotifprogress(x);
            resetAlarm(i);
        }

    }
    /**
     * Stores the first scheduled day (entry not -1) from index i on that is neither completed nor
     * notified; k=7 ends each loop. If there is none, it wraps to the first scheduled day of the
     * week, and with no scheduled days the stored day is kept. Example: schedule
     * {0,-1,1,-1,0,-1,-1}, shift 0, i=5: indices 5 and 6 are -1, so the wrap gives j=0.
     */
    public void resetAlarm(int i){
        int j,k;
        int prog=0;
        try {
            // A missing program or shift file arrives here as an IOException, leaving prog and
            // shiftdays at 0.
            prog = readPROGRAM();

        } catch (IOException e) {
            e.printStackTrace();
        }
        int[] tcompletedthisweek=readweekprogress();
        int lastweek=readlastweek();
        int shiftdays=0;
        try {
            shiftdays = readSHIFT();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //gives you days you are working/completed according to changed program scheduling
        int[] completedthisweek=rotate(tcompletedthisweek,shiftdays);
        int[] day=rotate(program.scheduler(prog,lastweek),shiftdays);
        int[] x=readnotifprogress();
        j=-1;
        for (k=i;k<7;k++){
            if(  (day[k]!=-1)&&(completedthisweek[k]!=1) && (x[k]!=1) ){
                j=k;
                k=7;
            }
        }
        if (j==-1){
        for (k=0;k<7;k++){
            if( day[k]!=-1 ){
                j=k;
                k=7;
            }
        }
        }
       if(j!=-1){
           writealarmday(j);
       }
    }
    /**
     * One int per stored digit, e.g. "1010000" gives {1,0,1,0,0,0,0}; seven zeros when the file is
     * missing.
     */
    public int[] readweekprogress(){
        int[] complete={0,0,0,0,0,0,0};
        try {
            String FILENAME = "hello_WEEKPROGRESS";
            FileInputStream fisd = openFileInput(FILENAME);
            // The first byte sizes the buffer for the rest, and trim drops the zero bytes left
            // when the file holds fewer bytes than that count.
            byte[] bd = new byte[fisd.read()];
            fisd.read(bd);
            fisd.close();
            String text = new String(bd);
            String complete_text = text.trim();
            complete=new int[complete_text.length()];
            for (int i=0;i<complete_text.length();i++){
                complete[i]=Character.getNumericValue(complete_text.charAt(i));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return complete;
    }
    /**
     * Unlike the other readers, a missing file is thrown to the caller rather than defaulted.
     */
    public int readPROGRAM() throws IOException {
        int prog;
        String FILENAME="hello_PROGRAM";
        String message="0";
        try {
            FileInputStream fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();

            message = new String(b);
        }catch (NumberFormatException ne) {}
        prog= Integer.parseInt(message.trim());
        return prog;
    }
    public void writealarmday(int day){
        // the leading "Z" byte is read back as the buffer length
        String j="Z";
        j += Integer.toString(day);
        String FILENAME = "hello_ALARMDAY";
        try {
            FileOutputStream fos = openFileOutput(FILENAME,Context.MODE_PRIVATE);
            fos.write  (j.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Gives -1 when no file exists, which makes onHandleIntent skip scheduling.
     */
    public int readalarmday(){
        int complete=-1;
        try {
            String FILENAME = "hello_ALARMDAY";
            FileInputStream fisd = openFileInput(FILENAME);
            byte[] bd = new byte[fisd.read()];

            fisd.read(bd);
            fisd.close();
            String text = new String(bd);
            String complete_text = text.trim();
            complete=  Integer.valueOf(complete_text);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return complete;
    }
    /**
     * Flag 1 marks a day already alarmed; a missing file gives seven 2s, which count as not
     * notified.
     */
    public int[] readnotifprogress(){
        int[] complete={2,2,2,2,2,2,2};
        try {
            String FILENAME = "hello_NOTIFPROGRESS";
            FileInputStream fisd = openFileInput(FILENAME);
            byte[] bd = new byte[fisd.read()];
            fisd.read(bd);
            fisd.close();
            String text = new String(bd);
            String complete_text = text.trim();
            complete=new int[complete_text.length()];
            for (int i=0;i<complete_text.length();i++){
                complete[i]=Character.getNumericValue(complete_text.charAt(i));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return complete;
    }
    /**
     * One decimal digit per flag after the marker, so {1,2,2,2,2,2,2} is saved as "Z1222222"; only
     * values 0 to 9 read back unchanged.
     */
    public void writenotifprogress(int[] notified){
        int i;
        String j="Z";
        for (i=0;i<notified.length;i++){
            j += Integer.toString(notified[i]);
        }
        String FILENAME = "hello_NOTIFPROGRESS";
        try {
            FileOutputStream fos = openFileOutput(FILENAME,Context.MODE_PRIVATE);
            fos.write  (j.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same format and fallback as readPROGRAM; the value is how many days the schedule is rotated.
     */
    public int readSHIFT() throws IOException {
        int shift;
        String FILENAME="hello_SHIFT";
        String message="0";
        try {
            FileInputStream fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();

            message = new String(b);
        }catch (NumberFormatException ne) {}
        shift= Integer.parseInt(message.trim());
        return shift;
    }
    /**
     * Rotates x right by s%7 places, wrapping the tail to the front: {a,b,c,d,e,f,g} with s=2
     * gives {f,g,a,b,c,d,e}. s must not be negative and x needs at least s%7 entries.
     */
    public int[] rotate(int[] x,int s) {
        int i = s,j;
        i=i%7;
        int[] y=new int[x.length];
        for (j = 0; j < i; j++) {
            y[j]=x[x.length-i+j];

        }        for (j = i; j < x.length; j++) {
            y[j]=x[j-i];
        }
        return y;
    }
    /**
     * The week number passed to program.scheduler, or 0 when no file exists.
     */
    public int readlastweek(){
        int complete=0;
        try {
            String FILENAME = "hello_LASTWEEK";
            FileInputStream fisd = openFileInput(FILENAME);
            byte[] bd = new byte[fisd.read()];

            fisd.read(bd);
            fisd.close();
            String text = new String(bd);
            String complete_text = text.trim();
            complete=  Integer.valueOf(complete_text);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return complete;
    }
}
