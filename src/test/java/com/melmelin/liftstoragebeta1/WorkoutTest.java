/*
 * Robolectric tests that walk the home, workout and nutrition screens through a training day. Each
 * test seeds the hello_ keys with put, builds an activity, answers its dialogs and reads the keys
 * back with get. installed and finishedDay must run before the activity they feed is built, since
 * that screen's result depends on those keys. The workout screen steps lift by lift through a
 * 5-rep prompt and a done question, and the next home or nutrition screen turns a finished day
 * into its summary. The last test checks that program hands each program number, taken modulo 4,
 * to one of four program classes.
 */
package com.melmelin.liftstoragebeta1;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.melmelin.liftstoragebeta1.AppFiles.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The workout screen, the workout summary and the program tables. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

    /** An installed app in this unit, program 0, week 0, with this day tapped (0 = Monday). */
    private static void installed(String unit, String day) throws Exception {
        // Every lift starts on level 0 and with no misses; each of the five characters of SPROG
        // and MISSED is one lift, in the order squat, bench, deadlift, OHP, row.
        put("hello_FIRST", "0");
        put("hello_UNIT", unit);
        put("hello_PROGRAM", "0");
        put("hello_SPROG", "00000");
        put("hello_MISSED", "00000");
        put("hello_CURRENTWEEK", "0");
        put("hello_PROGRAMDAYSELECTED", day);
    }

    /** A finished day waiting for its summary: these marks (1 done, 2 missed) for these lifts. */
    private static void finishedDay(String completed, String lifts) throws Exception {
        // completed and lifts run in parallel, one character per lift: "21" with "SB" means squat
        // missed and bench done.
        put("hello_COMPLETED", completed);
        put("hello_COMPLETEDLIFT", lifts);
        put("hello_DAYFIN", "1");
    }

    /**
     * idle runs after setup so the screen's queued work has happened before a test reads its
     * views.
     */
    private static DynamicTableActivity workout() {
        DynamicTableActivity workout = Robolectric.buildActivity(DynamicTableActivity.class)
                .setup().get();
        idle();
        return workout;
    }

    private static String lift(Activity workout) {
        return ((TextView) workout.findViewById(R.id.currentLIFT)).getText().toString();
    }

    /**
     * Row 0 is the header row, so the first set is row 1; trim drops padding in the cell text.
     */
    private static String cell(Activity workout, int row, int column) {
        TableLayout table = (TableLayout) workout.findViewById(R.id.table_main);
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText()
                .toString().trim();
    }

    private static int rows(Activity workout) {
        return ((TableLayout) workout.findViewById(R.id.table_main)).getChildCount();
    }

    /** Answers the 5-rep prompt that is showing and checks what it asked. */
    private static void enter(String asked, String entry) {
        // The prompt must already be showing; the positive button submits whatever text was typed,
        // valid or not.
        AlertDialog prompt = dialog();
        assertEquals(asked, ((TextView) prompt.findViewById(R.id.textViewPrompt)).getText()
                .toString());
        ((EditText) prompt.findViewById(R.id.editTextDialogUserInput)).setText(entry);
        click(prompt, DialogInterface.BUTTON_POSITIVE);
    }

    /** Taps the done toggle and answers its question. */
    private static void done(Activity workout, String lift, int answer) {
        workout.findViewById(R.id.toggleButton).performClick();
        AlertDialog question = dialog();
        // The question uses the lift name in lower case, unlike the title shown on the screen.
        assertEquals("Did you complete all the " + lift + " reps?", title(question));
        click(question, answer);
    }

    @Test
    public void aWholeDayFromTheHomeScreenToTheSummary() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A fresh home screen opens with a dialog, which is dismissed with its negative button so
        // the Monday tap reaches the day view.
        click(dialog(), DialogInterface.BUTTON_NEGATIVE);
        home.findViewById(R.id.mon).performClick();
        // The intent from the Monday tap is handed to the workout screen, so it opens on the
        // tapped day.
        Intent tapped = shadowOf(home).getNextStartedActivity();
        DynamicTableActivity workout = Robolectric.buildActivity(DynamicTableActivity.class,
                tapped).setup().get();

        assertEquals("Squat", lift(workout));
        enter("Enter what you can squat for 5 easy reps", "100");
        // The stored value is twice the kilograms typed, 100 becoming 200; the later +5.0 Kg steps
        // move it by 10.
        assertEquals("200", get("hello_SQUAT"));
        assertEquals("Reps", cell(workout, 0, 0));
        assertEquals("Weight (Kg.)", cell(workout, 0, 1));
        // The header row plus nine set rows.
        assertEquals(10, rows(workout));
        assertEquals("5", cell(workout, 1, 0));
        assertEquals("40.0", cell(workout, 1, 1));
        done(workout, "squat", DialogInterface.BUTTON_POSITIVE);

        assertEquals("Bench", lift(workout));
        // Text that is not a number stores nothing, and the prompt comes back when the screen
        // returns to bench by Back and then Next.
        enter("Enter what you can bench for 5 easy reps", "abc");
        assertNull(get("hello_BENCH"));
        tap(workout, "Back", 0);
        assertEquals("Squat", lift(workout));
        tap(workout, "Next", 0);
        assertEquals("Bench", lift(workout));
        enter("Enter what you can bench for 5 easy reps", "80");
        assertEquals("160", get("hello_BENCH"));
        // Answering no marks bench as missed, the 2 in the second place of COMPLETED below.
        done(workout, "bench", DialogInterface.BUTTON_NEGATIVE);

        // deadlift and overhead press have no work on this day
        assertEquals("Row", lift(workout));
        enter("Enter what you can row for 5 easy reps", "60");
        done(workout, "row", DialogInterface.BUTTON_POSITIVE);
        // Squat done, bench missed, deadlift and OHP counted done because they had no work, row
        // done.
        assertEquals("12111", get("hello_COMPLETED"));
        assertEquals("1", get("hello_DAYFIN"));
        assertEquals('1', get("hello_WEEKPROGRESS").charAt(0));
        // Finishing the last lift ends the day and starts the nutrition screen with the finished
        // day pending.
        Intent finished = shadowOf(workout).getNextStartedActivity();
        assertEquals(NutritionActivity.class.getName(), finished.getComponent().getClassName());

        Robolectric.buildActivity(NutritionActivity.class, finished).setup();
        // Only lifts that were done and have a gain on this day are listed; bench was missed, and
        // deadlift and OHP had no work.
        assertEquals("Workout Complete! you have added:+5.0 Kg to squat, +5.0 Kg to row",
                message(dialog()));
        // Squat 200 plus 10 (5 kg doubled) gives 210; row, entered as 60, was stored as 120 and
        // becomes 130; bench keeps 160 and gains one miss.
        assertEquals("210", get("hello_SQUAT"));
        assertEquals("160", get("hello_BENCH"));
        assertEquals("130", get("hello_ROW"));
        assertEquals("01000", get("hello_MISSED"));
        assertEquals("0", get("hello_DAYFIN"));
    }

    @Test
    public void threeMissesDeloadTheLiftAndTheNextWorkoutStillApplies() throws Exception {
        // Squat already has two misses, so the missed squat in this day is its third.
        installed("0", "0");
        put("hello_SQUAT", "200");
        put("hello_MISSED", "20000");
        finishedDay("2", "S");
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals("Workout Complete! you have added:", message(dialog()));
        // The third miss raises squat to level 1, clears its miss count and deloads it by a tenth,
        // 200 to 180.
        assertEquals("10000", get("hello_SPROG"));
        assertEquals("00000", get("hello_MISSED"));
        assertEquals("180", get("hello_SQUAT"));

        // the next workout goes through the summary of the nutrition screen, which deloads the
        // bench on its third miss; the home screen then applies a good bench workout
        put("hello_BENCH", "150");
        put("hello_MISSED", "02000");
        finishedDay("12", "SB");
        Robolectric.buildActivity(NutritionActivity.class).setup();
        // Squat, now on level 1, gains 2.5 kg (185), while bench's third miss moves it to level 1
        // and cuts 150 to 135.
        assertEquals("Workout Complete! you have added:+2.5 Kg to squat", message(dialog()));
        assertEquals("185", get("hello_SQUAT"));
        assertEquals("135", get("hello_BENCH"));
        assertEquals("11000", get("hello_SPROG"));

        finishedDay("1", "B");
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The home screen's summary puts a space before each gain, unlike the nutrition screen's.
        assertEquals("Workout Complete! you have added: +2.5 Kg to bench", message(dialog()));
        assertEquals("140", get("hello_BENCH"));
    }

    @Test
    public void tableWeightsRoundToThePlatesAndKeepTheBarMinimum() throws Exception {
        installed("1", "0");
        put("hello_SQUAT", "225");
        DynamicTableActivity workout = workout();
        assertEquals("Weight (Lbs.)", cell(workout, 0, 1));

        // Reading the middle array as percents of 225: 80 gives 180, 51 gives 114.75 rounded to
        // 115, and 10 gives 22.5, raised to the 45-pound bar.
        workout.initNEW(new int[]{5, 5, 5}, new int[]{80, 51, 10}, 225f);
        assertEquals("180.0", cell(workout, 1, 1));
        assertEquals("115.0", cell(workout, 2, 1));
        assertEquals("45.0", cell(workout, 3, 1));

        put("hello_UNIT", "0");
        // In Kg the stored 200 stands for 100 kg: 80 percent is 80.0, 51 percent is 51 shown as
        // 50.0, and 10 percent is 10 raised to the 20 kg bar.
        workout.initNEW(new int[]{5, 5, 5}, new int[]{80, 51, 10}, 200f);
        assertEquals("Weight (Kg.)", cell(workout, 0, 1));
        assertEquals("80.0", cell(workout, 1, 1));
        assertEquals("50.0", cell(workout, 2, 1));
        assertEquals("20.0", cell(workout, 3, 1));
    }

    @Test
    public void liftsWithNoWorkThatDayAreSkippedBothWays() throws Exception {
        // Wednesday of program 0: squat, deadlift and press have work, bench and row do not
        installed("1", "2");
        put("hello_SQUAT", "225");
        put("hello_DEADLIFT", "315");
        put("hello_OHP", "95");
        DynamicTableActivity workout = workout();
        assertEquals("Squat", lift(workout));

        // Next from squat passes bench, which has no work, and lands on deadlift.
        tap(workout, "Next", 0);
        assertEquals("Deadlift", lift(workout));
        tap(workout, "Back", 0);
        assertEquals("Squat", lift(workout));
        // Back from squat wraps past the end of the list and passes row, which has no work, to
        // land on OHP.
        tap(workout, "Back", 0);
        assertEquals("OHP", lift(workout));
        // skipped lifts count as done and are marked 'z' so the summary passes them over
        assertEquals("01001", get("hello_COMPLETED"));
        assertEquals("azaaz", get("hello_COMPLETEDLIFT"));
    }

    @Test
    public void theSummaryChoosesGainOrLossByLevelAndDay() throws Exception {
        // squat and bench on level 2 (MadCow): day 0 of its table loses 5 on a miss and gains
        // nothing, day 1 gains 5 for the deadlift only
        installed("0", "0");
        put("hello_SPROG", "22222");
        put("hello_SQUAT", "200");
        put("hello_BENCH", "150");
        finishedDay("21", "SB");
        Robolectric.buildActivity(NutritionActivity.class).setup();
        // Squat was missed and loses 2.5 kg, 200 to 195; bench was done but gains nothing, and
        // only the squat miss is counted.
        assertEquals("Workout Complete! you have added:-2.5 Kg to squat", message(dialog()));
        assertEquals("195", get("hello_SQUAT"));
        assertEquals("150", get("hello_BENCH"));
        assertEquals("10000", get("hello_MISSED"));

        put("hello_PROGRAMDAYSELECTED", "2");
        put("hello_DEADLIFT", "300");
        finishedDay("1", "D");
        Robolectric.buildActivity(NutritionActivity.class).setup();
        // The same level on day 2 gives deadlift +2.5 kg, 300 to 305.
        assertEquals("Workout Complete! you have added: +2.5 Kg to deadlift", message(dialog()));
        assertEquals("305", get("hello_DEADLIFT"));

        // bench on level 3 (5/3/1), Monday of week 1: a 5/5/5 day, which adds nothing when done
        put("hello_SPROG", "33333");
        put("hello_CURRENTWEEK", "1");
        put("hello_PROGRAMDAYSELECTED", "0");
        finishedDay("1", "B");
        Robolectric.buildActivity(NutritionActivity.class).setup();
        assertEquals("Workout Complete! you have added:", message(dialog()));
        assertEquals("150", get("hello_BENCH"));
    }

    @Test
    public void programCallsDispatchEachRemainderToTheSameProgram() {
        String[] names = {"Stage-one 5x5", "S.S. 3x5", "MadCow 5x5", "5/3/1"};
        int[] weeks = {SS1.weekcount(), SS2.weekcount(), MC.weekcount(), Five31.weekcount()};
        // Numbers 4 to 7 must give the same name, week count, schedules, gains, losses and tables
        // as 0 to 3.
        for (int prog = 0; prog < 8; prog++) {
            int p = prog % 4;
            assertEquals(names[p], program.name(prog));
            assertEquals(weeks[p], program.weekcounter(prog));
            for (int week = 0; week < 4; week++) {
                int[] expected = p == 0 ? SS1.schedule(week) : p == 1 ? SS2.schedule(week)
                        : p == 2 ? MC.schedule(week) : Five31.schedule(week);
                assertArrayEquals(expected, program.scheduler(prog, week));
            }
            // Every day from 0 to 11 and all five lifts are checked, with both table types for
            // each pair.
            for (int day = 0; day < 12; day++) {
                for (int lift = 0; lift < 5; lift++) {
                    int gain = p == 0 ? SS1.gainer(day, lift) : p == 1 ? SS2.gainer(day, lift)
                            : p == 2 ? MC.gainer(day, lift) : Five31.gainer(day, lift);
                    int loss = p == 0 ? SS1.losser(day, lift) : p == 1 ? SS2.losser(day, lift)
                            : p == 2 ? MC.losser(day, lift) : Five31.losser(day, lift);
                    assertEquals(gain, program.gainerselect(prog, day, lift));
                    assertEquals(loss, program.losserselect(prog, day, lift));
                    for (int type = 0; type < 2; type++) {
                        int[] table = p == 0 ? SS1.days(day, lift, type)
                                : p == 1 ? SS2.days(day, lift, type)
                                : p == 2 ? MC.days(day, lift, type)
                                : Five31.days(day, lift, type);
                        assertArrayEquals(table, program.select(prog, day, lift, type));
                    }
                }
            }
        }
    }
}
