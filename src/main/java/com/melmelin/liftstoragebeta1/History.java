/*
 * Stores integers as small private files through the Android Context. There is one file per lift
 * and slot index for history values, and one file for a start day. Each value is written as the
 * letter Z followed by its digits. On reading, the first byte is taken as a buffer size, the rest
 * is read and the trimmed text is parsed. lengthH turns the stored start into a count of elapsed
 * whole days.
 */
package com.melmelin.liftstoragebeta1;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class History extends DataManager {

    public static int[] readH(int lift, int length, Context context) {
        // initalize what you are looing for
        HashMap<Integer, String> hmaplift = new HashMap<Integer, String>();
        hmaplift.put(0, "Squat");//Integer, String
        hmaplift.put(1, "Bench");//Integer, String
        hmaplift.put(2, "Deadlift");//Integer, String
        hmaplift.put(3, "OHP");//Integer, String
        hmaplift.put(4, "Row");//Integer, String
        // lift must be 0 to 4. Any other key makes get return null, and toUpperCase then throws.
        // Lift 1, for example, gives the prefix hello_BENCH_HISTORY_.
        String FILENAME = "hello_" + hmaplift.get(lift).toUpperCase() + "_HISTORY_";

        int[] data = new int[length];
        // length must be at least 1, because this index is written before the loop runs.
        data[0] = 0;
        //this loop is to retreive all the weights
        for (int i = 0; i < length; i++) {
            try {
                FileInputStream fis = context.openFileInput(FILENAME + Integer.toString(i));
                // The first byte sizes the buffer. For a file holding "Z120", the byte for Z is
                // 90, so b gets 90 bytes. The next read fills the first three with the digits and
                // leaves the rest zero.
                byte[] b = new byte[fis.read()];
                fis.read(b);
                fis.close();

                String message = new String(b);
                // trim removes the trailing zero chars left in the buffer. Text that still is not
                // a number throws NumberFormatException, which this loop does not catch.
                data[i] = Integer.parseInt(message.trim());
            } catch (FileNotFoundException e) {

                // A missing slot repeats the previous value, except slot 0, which gets 0.
                if (i>0){
                    data[i] = data[i-1];
                }else{
                    data[i] = 0;
                }
            } catch (IOException e) {

                //on a read error repeat the previous value, 0 at the start
                if (i>0){
                    data[i] = data[i-1];
                }else{
                    data[i] = 0;
                }
                e.printStackTrace();
            }
        }
        return data;
    }

    public static int lengthH(Context context) {
        // Counts whole days since the Unix epoch by dividing milliseconds by 86,400,000. A start
        // stored ten days back gives a result of 10.
        int unixTime = (int) (System.currentTimeMillis() / 86400000L);
        return unixTime - readstartH(context);
    }


    //this is where the java goes and gets the information
    public static int readstartH(Context context) {
        int output;
        String FILENAME = "hello_HSTART";
        try {
            FileInputStream fis = context.openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            String message = new String(b);
            output = Integer.parseInt(message.trim());
        } catch (NumberFormatException e) {
            // Content that is not a number falls back to 1. A missing file throws an IOException,
            // and that branch also gives 1.
            output = 1;
        } catch (IOException e) {
            output = 1;
            e.printStackTrace();
        }
        return output;
    }

    public static void writestartH(int value, Context context) {
        String FILENAME = "hello_HSTART";
        String inputter = "Z";
        String text = Integer.toString(value);
        inputter = inputter.concat(text);
        try {
            // MODE_PRIVATE replaces any existing content, so only the newest value is kept. A
            // failure while opening or closing the file is swallowed.
            FileOutputStream fos = context.openFileOutput(FILENAME, Context.MODE_PRIVATE);
            try {
                fos.write(inputter.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
            fos.close();
        } catch (NumberFormatException e) {

        } catch (IOException e) {

        }
    }

    //this is where the java writes the information
    public static void writeH(int lift, int length, int value, Context context) {
        // initalize what you are looing for
        HashMap<Integer, String> hmaplift = new HashMap<Integer, String>();
        hmaplift.put(0, "Squat");//Integer, String
        hmaplift.put(1, "Bench");//Integer, String
        hmaplift.put(2, "Deadlift");//Integer, String
        hmaplift.put(3, "OHP");//Integer, String
        hmaplift.put(4, "Row");//Integer, String
        // The slot index is appended to the file name. writeH(1, 3, v, context) writes
        // hello_BENCH_HISTORY_3, which readH reads at i = 3.
        String FILENAME = "hello_" + hmaplift.get(lift).toUpperCase() + "_HISTORY_" + Integer.toString(length);
        String inputter = "Z";
        String text = Integer.toString(value);
        inputter = inputter.concat(text);
        try {
            FileOutputStream fos = context.openFileOutput(FILENAME, Context.MODE_PRIVATE);
            try {
                fos.write(inputter.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
            fos.close();
        } catch (NumberFormatException e) {

        } catch (IOException e) {

        }

    }
}
