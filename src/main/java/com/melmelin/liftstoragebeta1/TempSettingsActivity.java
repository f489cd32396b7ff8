/*
 * Lets the user set a two-state unit option with one toggle, stored as 'Z' plus 0 or 1 in a
 * private file. onCreate reads the stored value and shows it on the toggle, where checked means 1.
 * If the read fails, onCreate first writes 0 so the file exists. Each toggle change writes the new
 * value at once, and a failed write flips the toggle back so it keeps showing the stored value.
 */
package com.melmelin.liftstoragebeta1;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class TempSettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        int U;

        try {
            U = readUNIT();
        } catch (IOException e) {
            e.printStackTrace();
            try {
                writeUNIT(0);
                U = 0;
            } catch (IOException e1) {
                // If that write also fails, the screen shows an error message and the toggle falls
                // back to unchecked.
                TextView tv = findViewById(R.id.textView);
                tv.setText("Contact the developer at dev@liftapp.example there's a serious error");
                U = 0;
                e1.printStackTrace();
            }

        }
        if (U == 1){
            ToggleButton tog = findViewById(R.id.toggleButtonUNIT);
            tog.setChecked(true);
        }else{
            ToggleButton tog = findViewById(R.id.toggleButtonUNIT);
            tog.setChecked(false);
        }


    }


        public void onUNITtoggle(View view) {
            ToggleButton tg = findViewById(R.id.toggleButtonUNIT);
            boolean tgon = tg.isChecked();
            if (tgon) {
                try {
                    writeUNIT(1);
                } catch (IOException e) {
                    // not stored, so the toggle goes back to the stored unit
                    tg.setChecked(false);
                    e.printStackTrace();
                }

            } else {
                try {
                    writeUNIT(0);
                } catch (IOException e) {
                    tg.setChecked(true);
                    e.printStackTrace();
                }
            }
        }


    /**
     * Rethrows a failed write so that onUNITtoggle can revert the toggle. A failure to open the
     * file also reaches the caller as an IOException.
     */
    public void writeUNIT(int text) throws IOException {
        String FILENAME = "hello_UNIT";
        String inputter = "Z";
        inputter = inputter.concat(Integer.toString(text));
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
        }}
    /**
     * Uses the same format as readPROGRAM: the leading 'Z' byte only sets the buffer size and the
     * rest is parsed, so Z1 gives 1.
     */
    public int readUNIT() throws IOException {
        String FILENAME = "hello_UNIT";
        String message = "0";
        try{
            FileInputStream fis = openFileInput(FILENAME);
            byte[] b = new byte[fis.read()];
            fis.read(b);
            fis.close();
            message = new String(b);}catch (NumberFormatException e) {}
        return Integer.parseInt(message.trim());

    }
}
