/*
 * Runs the app's launch screen without a device. main hands the nested Device class to JUnit, so
 * the Robolectric runner can supply an Android environment, then reports any failure and sets the
 * exit status. Device.start asks the package manager for the launch intent, loads the named class
 * by reflection and builds it through setup. It then prints the toolbar title, the seven day
 * labels and any dialog still showing.
 */
package com.melmelin.liftstoragebeta1;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start, not a test: launches the launcher activity that the manifest names under
 * Robolectric, which stands in for the device, and prints what the first screen shows.
 * Run it with: mvn -q -B test-compile exec:java@start
 */
public class Launcher {

    public static void main(String[] args) {
        // The Robolectric environment exists only inside a run of this runner, so the launch goes
        // through JUnitCore rather than a direct call.
        Result result = JUnitCore.runClasses(Device.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("The app did not start: " + failure.getTrace());
        }
        // Robolectric's main thread outlives the launch, so the JVM is ended here.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Device {
        @Test
        public void start() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName());
            // asSubclass rejects a launcher that is not an AppCompatActivity, which
            // getSupportActionBar below requires.
            Class<? extends AppCompatActivity> launcher = Class.forName(launch.getComponent()
                    .getClassName()).asSubclass(AppCompatActivity.class);
            // The launch intent is passed on, so the screen sees the same action, categories and
            // flags as a real launch.
            AppCompatActivity screen = Robolectric.buildActivity(launcher, launch).setup().get();

            System.out.println("Started " + launcher.getSimpleName());
            System.out.println("Toolbar: " + screen.getSupportActionBar().getTitle());
            StringBuilder days = new StringBuilder("Days:");
            // Day labels are read in Monday-to-Sunday order.
            for (int id : new int[]{R.id.mon, R.id.tue, R.id.wed, R.id.thu, R.id.fri, R.id.sat,
                    R.id.sun}) {
                days.append(' ').append(((TextView) screen.findViewById(id)).getText());
            }
            System.out.println(days);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // getLatestDialog is null when no dialog was ever shown, and isShowing skips one that
            // was already dismissed.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog: " + AppFiles.title(dialog));
                System.out.println("  " + AppFiles.message(dialog));
                System.out.println("  [" + dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .getText() + "] [" + dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .getText() + "]");
            }
        }
    }
}
