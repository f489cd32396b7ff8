/*
 * Gives the Robolectric tests one way to reach app state: files written and read in the app's
 * prefixed storage format, the latest dialog's texts and buttons, and views found by their text.
 * Each call that can queue UI work on the main looper runs idle() afterwards, so tests see the
 * result without stepping the looper themselves.
 */
package com.melmelin.liftstoragebeta1;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the app's private hello_* files ("Z" followed by the value), its dialogs and
 * its controls.
 */
final class AppFiles {
    private AppFiles() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static void put(String name, String value) throws IOException {
        FileOutputStream out = context().openFileOutput(name, Context.MODE_PRIVATE);
        // Writing the marker keeps the substring(1) in get aligned with the value.
        out.write(("Z" + value).getBytes());
        out.close();
    }

    /** The value after the "Z", or null when the file is missing. */
    static String get(String name) throws IOException {
        if (!context().getFileStreamPath(name).exists()) {
            return null;
        }
        FileInputStream in = context().openFileInput(name);
        // The buffer is sized by available(), which for a local FileInputStream gives the bytes
        // remaining, and is then filled with one read.
        byte[] all = new byte[in.available()];
        in.read(all);
        in.close();
        // Drops the one-character marker; an empty file has no marker, so substring throws.
        return new String(all).substring(1);
    }

    static AlertDialog dialog() {
        idle();
        // Idles first, so a dialog shown by posted work is the one returned.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle))
                .getText().toString();
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /** Clicks the index-th control, in screen order, that shows this word, as a user would. */
    static void tap(Activity activity, String word, int index) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, word,
                View.FIND_VIEWS_WITH_TEXT);
        // The index follows the order in which findViewsWithText walks the view tree; too few
        // matches throw IndexOutOfBoundsException.
        found.get(index).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
