package com.melmelin.liftstoragebeta1;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Keeps one value per lift in its own private app file, and sends history calls on to History.
 */
public class DataManager{

    //pass int lift for data
    //pass the internal stack/context for field, but rest of it is the same

    public static String readORM(int lift, Context context) throws IOException {
        FileInputStream fis;
        HashMap<Integer, String> hmaplift = new HashMap<>();
        hmaplift.put(0, "Squat");
        hmaplift.put(1, "Bench");
        hmaplift.put(2, "Deadlift");
        hmaplift.put(3, "OHP");
        hmaplift.put(4, "Row");
        // lift must be 0 to 4, since any other key makes get return null and toUpperCase throw.
        // For example, lift 2 gives the file "hello_DEADLIFT".
        String FILENAME = "hello_" + hmaplift.get(lift).toUpperCase();

        // This is returned only when a NumberFormatException is caught. A missing file makes
        // openFileInput throw FileNotFoundException, which reaches the caller.
        String message = "en feil";

        try{
            fis = context.openFileInput(FILENAME);
            // the first byte of the file is the 'Z' marker that writeORM puts before the value
            fis.read();
            // the buffer holds exactly the rest of the file, so the value is neither padded nor
            // cut short
            byte[] b = new byte[fis.available()];
            fis.read(b);
            fis.close();
            message = new String(b);
        }
        catch (NumberFormatException e){}

        return message;
    }

    public static void writeORM(int lift, String value, Context context) throws IOException {
        FileOutputStream fos;
        HashMap<Integer, String> hmaplift = new HashMap<>();
        hmaplift.put(0, "Squat");
        hmaplift.put(1, "Bench");
        hmaplift.put(2, "Deadlift");
        hmaplift.put(3, "OHP");
        hmaplift.put(4, "Row");
        // This mapping and naming must stay identical to readORM's, or the two will use different
        // files.
        String FILENAME = "hello_" + hmaplift.get(lift).toUpperCase();
        // readORM skips this leading 'Z' and reads the value after it.
        String inputter = "Z";
        inputter = inputter.concat(value);
        try{
            // MODE_PRIVATE replaces any earlier contents rather than appending.
            fos = context.openFileOutput(FILENAME, Context.MODE_PRIVATE);

            // writes the inputted value to a file

            try {
                fos.write(inputter.getBytes());
            } catch (IOException e) {
                // A failed write reaches the caller, which then knows the value was not saved.
                e.printStackTrace();
                throw e;
            }
            fos.close();
        }
        catch (NumberFormatException e){}

    }

    public static int[] ReadHistory(int lift, Context context) throws IOException {
        // The length is fetched from History on each call instead of being passed in. Slots 0 to
        // length are read, so today's slot, which writeHistory writes at index length, is last.
        int length = History.lengthH(context);
        int output[] = History.readH(lift, length + 1, context);
        return output;
    }

    public static void writeHistory(int lift, int value, Context context) throws IOException {
        int length = History.lengthH(context);
        History.writeH(lift, length,value, context);
    }

    public static void initH(Context context, int max){
        History.writestartH(max, context);
    }
}
