/*
 * Each test seeds files with put or the helpers' own writers, then compares what the screens or
 * readers return. today() supplies the day number in which history start and length are measured.
 * The readH examples trace how gaps in stored days are filled.
 */
package com.melmelin.liftstoragebeta1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.melmelin.liftstoragebeta1.AppFiles.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Bottom navigation, the lift log screen, History and DataManager. */
@RunWith(RobolectricTestRunner.class)
public class LiftLogTest {

    private static int today() {
        // Counts whole days since the epoch in UTC: 172,800,000 ms gives day 2.
        return (int) (System.currentTimeMillis() / 86400000L);
    }

    /** Clicks the tab, then checks which screen it started. */
    private static void tab(Activity from, int tab, Class<? extends Activity> opens) {
        from.findViewById(tab).performClick();
        // Reads the intent the click started; if none was started, getComponent throws.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(opens.getName(), started.getComponent().getClassName());
    }

    private static int selected(Activity screen) {
        return ((BottomNavigationView) screen.findViewById(R.id.navigation)).getSelectedItemId();
    }

    @Test
    public void eachScreenSelectsItsTabAndOpensTheOtherTwo() throws Exception {
        // With both files present, HomeActivity skips its first-launch and upgrade dialogs.
        put("hello_FIRST", "0");
        put("hello_PROGRAM", "0");
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(R.id.navigation_dashboard, selected(home));
        tab(home, R.id.navigation_home, NutritionActivity.class);
        tab(home, R.id.navigation_notifications, LiftViewActivity.class);

        Activity nutrition = Robolectric.buildActivity(NutritionActivity.class).setup().get();
        assertEquals(R.id.navigation_home, selected(nutrition));
        tab(nutrition, R.id.navigation_dashboard, HomeActivity.class);
        tab(nutrition, R.id.navigation_notifications, LiftViewActivity.class);

        Activity log = Robolectric.buildActivity(LiftViewActivity.class).setup().get();
        assertEquals(R.id.navigation_notifications, selected(log));
        tab(log, R.id.navigation_dashboard, HomeActivity.class);
        tab(log, R.id.navigation_home, NutritionActivity.class);
    }

    @Test
    public void liftLogShowsTheBenchWeightThenItsHistoryEndingToday() throws Exception {
        put("hello_BENCH", "200");
        Activity log = Robolectric.buildActivity(LiftViewActivity.class).setup().get();
        String shown = ((TextView) log.findViewById(R.id.textView2)).getText().toString();
        // The view shows the stored bench value directly followed by the history digits.
        assertEquals("200" + "0000000000120", shown);
        // Opening the log writes a history start ten days before today.
        assertEquals(today() - 10, History.readstartH(context()));
    }

    @Test
    public void historyRepeatsTheSlotBeforeAMissingOneButNotAtTheStart() {
        Context context = context();
        // Lift 2 keeps one file per day slot, named hello_DEADLIFT_HISTORY_<slot>.
        History.writeH(2, 1, 150, context);
        History.writeH(2, 2, 160, context);
        // Slot 0 has no earlier value and reads 0; slots 3 and 4 are missing and repeat slot 2's
        // 160.
        assertArrayEquals(new int[]{0, 150, 160, 160, 160}, History.readH(2, 5, context));
        History.writeH(2, 0, 140, context);
        // With slot 1 gone, it repeats slot 0's 140, giving 140, 140, 160, 160.
        context.deleteFile("hello_DEADLIFT_HISTORY_1");
        assertArrayEquals(new int[]{140, 140, 160, 160}, History.readH(2, 4, context));
    }

    @Test
    public void historyLengthCountsDaysFromTheStartFile() {
        Context context = context();
        // With no start file the start reads as 1, so the length is today minus 1.
        assertEquals(1, History.readstartH(context));
        assertEquals(today() - 1, History.lengthH(context));
        // initH stores a start three days back, so the length becomes 3.
        DataManager.initH(context, today() - 3);
        assertEquals(3, History.lengthH(context));
    }

    @Test
    public void dataManagerKeepsOneValuePerLift() throws Exception {
        Context context = context();
        for (int lift = 0; lift < 5; lift++) {
            DataManager.writeORM(lift, Integer.toString(100 + lift), context);
        }
        // Rewriting lift 2 replaces only its own value; lifts 0, 1 and 4 keep theirs.
        DataManager.writeORM(2, "315", context);
        assertEquals("100", DataManager.readORM(0, context));
        assertEquals("101", DataManager.readORM(1, context));
        assertEquals("315", DataManager.readORM(2, context));
        assertEquals("104", DataManager.readORM(4, context));
        // Lift 2's value lives in hello_DEADLIFT, in the same prefixed form that get reads.
        assertEquals("315", get("hello_DEADLIFT"));
    }
}
