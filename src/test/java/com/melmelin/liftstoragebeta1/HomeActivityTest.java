/*
 * Exercises HomeActivity under Robolectric through its stored files and its views. Tests seed
 * hello_* files with put and build the activity through its whole start-up with launch. They then
 * read the files back and inspect icons, snackbars, dialogs and started intents. Each test relies
 * on starting without the app's stored files, so the first-launch path runs unless a test writes
 * hello_FIRST and hello_PROGRAM. next() follows a started intent into the target screen, so one
 * test can check both sides of a navigation.
 */
package com.melmelin.liftstoragebeta1;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.melmelin.liftstoragebeta1.AppFiles.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private static HomeActivity launch() {
        // setup() runs create, start, resume and visible; idle then runs what start-up posted,
        // such as the first-launch dialog.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    private static int icon(HomeActivity home, int slot) {
        ImageView view = (ImageView) slot(home, slot);
        // Compares icons by the drawable's source resource id, which Robolectric records when it
        // creates the drawable.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The slot's icon view, 0 = Monday. */
    private static View slot(Activity home, int slot) {
        // Looks the id up by name, so slot 3 resolves scheduleday3 without one R field per day.
        return home.findViewById(home.getResources().getIdentifier("scheduleday" + slot, "id",
                home.getPackageName()));
    }

    private static String snackbar(Activity activity) {
        idle();
        TextView text = (TextView) activity.getWindow().getDecorView().findViewById(
                android.support.design.R.id.snackbar_text);
        return text.getText().toString();
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Consumes the next started intent, so repeated calls walk through navigations in order;
        // if nothing is pending, getComponent fails with a null pointer.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return started;
    }

    @Test
    public void firstLaunchWelcomesStoresDefaultsAndDrawsTheWeek() throws Exception {
        HomeActivity home = launch();

        AlertDialog welcome = dialog();
        assertEquals("Welcome!", title(welcome));
        assertEquals("KILOS", welcome.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        // All defaults are written before the user answers; the unit stays 0 until the positive
        // button stores 1.
        assertEquals("0", get("hello_UNIT"));
        assertEquals("0", get("hello_PROGRAM"));
        assertEquals("0", get("hello_FIRST"));
        assertEquals("0", get("hello_ADS"));
        assertEquals("00000", get("hello_MISSED"));
        assertEquals("0", get("hello_SHIFT"));
        assertEquals("00000", get("hello_SPROG"));
        assertNotNull(get("hello_CURRENTWEEK"));
        assertNotNull(get("hello_ALARMDAY"));
        // The first launch also starts MyIntentService; ReminderTest follows that intent through
        // to the alarm.
        Intent service = shadowOf((Application) context()).getNextStartedService();
        assertEquals(MyIntentService.class.getName(), service.getComponent().getClassName());
        // program 0: Monday open, Tuesday rest, Wednesday open
        assertEquals(R.drawable.ic_directions_run_black_24dp, icon(home, 0));
        assertEquals(R.drawable.ic_clear_black_24dp, icon(home, 1));
        assertEquals(R.drawable.ic_directions_run_black_24dp, icon(home, 2));

        click(welcome, DialogInterface.BUTTON_POSITIVE);
        assertEquals("1", get("hello_UNIT"));
    }

    @Test
    public void usSimDefaultsToPoundsUntilKilosIsChosen() throws Exception {
        // A US SIM country changes the default the welcome path stores to 1 before any button is
        // pressed.
        shadowOf((TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE))
                .setSimCountryIso("us");
        launch();
        assertEquals("1", get("hello_UNIT"));

        click(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("0", get("hello_UNIT"));
    }

    @Test
    public void upgradeNoticeSeedsTheRowByUnitAndOpensTheLiftLog() throws Exception {
        // With hello_FIRST present but hello_PROGRAM absent, launch shows the upgrade notice
        // rather than the welcome.
        put("hello_FIRST", "0");
        put("hello_UNIT", "1");
        HomeActivity home = launch();
        AlertDialog notice = dialog();
        assertEquals("We've made some changes!", title(notice));
        // The seed depends on the stored unit: 45 with unit 1 here, and 40 with unit 0 below.
        assertEquals("45", get("hello_ROW"));
        assertEquals("1", get("hello_PROGRAM"));
        click(notice, DialogInterface.BUTTON_POSITIVE);
        next(home, LiftViewActivity.class);

        // Removing hello_PROGRAM again makes the next launch repeat the upgrade seeding, now under
        // unit 0.
        context().deleteFile("hello_PROGRAM");
        put("hello_UNIT", "0");
        launch();
        assertEquals("40", get("hello_ROW"));
    }

    @Test
    public void weekSlotsOpenTheWorkoutOrExplainWhyNot() throws Exception {
        HomeActivity home = launch();
        dialog().dismiss();

        // Slot 0 is Monday, a training day in program 0, so clicking it opens the workout and
        // records day 0 as the selected one.
        slot(home, 0).performClick();
        next(home, DynamicTableActivity.class);
        assertEquals("0", get("hello_PROGRAMDAYSELECTED"));

        // The day label and the slot icon give the same rest-day snackbar for Tuesday.
        home.findViewById(R.id.tue).performClick();
        assertEquals("Tuesday is a rest day", snackbar(home));
        slot(home, 1).performClick();
        assertEquals("Tuesday is a rest day", snackbar(home));

        // The first character marks Monday done; a fresh launch redraws the slot with the check
        // icon and refuses to open it.
        put("hello_WEEKPROGRESS", "1000000");
        home = launch();
        assertEquals(R.drawable.ic_check_black_24dp, icon(home, 0));
        home.findViewById(R.id.mon).performClick();
        assertEquals("Workout already completed", snackbar(home));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void rotateMovesTheWeekOneDayLaterAndWrapsAfterSeven() throws Exception {
        HomeActivity home = launch();
        dialog().dismiss();
        View rotate = home.findViewById(R.id.imageButton);

        // One press shifts the week a day later: Monday becomes a rest day and Tuesday a training
        // day.
        rotate.performClick();
        assertEquals("Schedule changed!", ShadowToast.getTextOfLatestToast());
        assertEquals("1", get("hello_SHIFT"));
        assertEquals(R.drawable.ic_clear_black_24dp, icon(home, 0));
        assertEquals(R.drawable.ic_directions_run_black_24dp, icon(home, 1));
        home.findViewById(R.id.mon).performClick();
        assertEquals("Monday is a rest day", snackbar(home));

        // Six more presses make seven in all, and the shift wraps from 6 back to 0, restoring the
        // unshifted week.
        for (int press = 2; press <= 7; press++) {
            rotate.performClick();
        }
        assertEquals("0", get("hello_SHIFT"));
        assertEquals(R.drawable.ic_directions_run_black_24dp, icon(home, 0));
    }

    @Test
    public void drawerOpensStatusSupportAndPrivacy() throws Exception {
        HomeActivity home = launch();
        dialog().dismiss();
        NavigationView drawerMenu = (NavigationView) home.findViewById(R.id.nav_view);

        drawerMenu.getMenu().performIdentifierAction(R.id.nav_status, 0);
        StatusActivity status = next(home, StatusActivity.class);
        assertEquals("VERY FAST", ((TextView) status.findViewById(R.id.trtv0)).getText());

        drawerMenu.getMenu().performIdentifierAction(R.id.nav_manage, 0);
        SupportActivity support = next(home, SupportActivity.class);
        assertTrue(((TextView) support.findViewById(R.id.textView)).getText().toString()
                .contains("developer@mail.example"));

        drawerMenu.getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        PrivacyActivity privacy = next(home, PrivacyActivity.class);
        assertTrue(((TextView) privacy.findViewById(R.id.textView)).getText().toString()
                .contains("private files"));
    }

    @Test
    public void backClosesAnOpenDrawerAndKeepsTheScreen() {
        HomeActivity home = launch();
        dialog().dismiss();
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        // The drawer is opened without animation so it is open at once; closing it still animates.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        home.onBackPressed();
        View decor = home.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
                Bitmap.Config.ARGB_8888));
        // The close animation advances as the decor is drawn, so each of the 60 frames of 16 ms is
        // idled and then drawn, about a second in all, before the check.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Back only closed the drawer, and the activity keeps running.
        assertFalse(home.isFinishing());
    }

    @Test
    public void settingsShowTheStoredUnitAndStoreTheToggle() throws Exception {
        HomeActivity home = launch();
        // The positive button stores unit 1, which the settings toggle must then show as checked.
        click(dialog(), DialogInterface.BUTTON_POSITIVE);

        shadowOf(home).clickMenuItem(R.id.action_settings);
        TempSettingsActivity settings = next(home, TempSettingsActivity.class);
        ToggleButton unit = (ToggleButton) settings.findViewById(R.id.toggleButtonUNIT);
        assertTrue(unit.isChecked());

        // Each toggle click writes the new state at once: unchecked stores 0 and checked stores 1.
        unit.performClick();
        assertEquals("0", get("hello_UNIT"));
        unit.performClick();
        assertEquals("1", get("hello_UNIT"));
    }
}
