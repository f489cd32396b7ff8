/*
 * Follows the reminder from HomeActivity through MyIntentService's alarm to AlarmReceiver's
 * notification and back again. Day indexes in hello_ALARMDAY and in the progress strings count
 * Monday as 0, so the tests map them to Calendar constants with (day + 1) % 7 + SUNDAY. Services
 * are either handed the intent the activity started, or called directly through resetAlarm after
 * week() seeds the program, shift and progress files.
 */
package com.melmelin.liftstoragebeta1;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.Locale;

import static com.melmelin.liftstoragebeta1.AppFiles.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The workout reminder's alarm, its receiver and the next alarm day. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private static Intent nextService() {
        Intent started = shadowOf((Application) context()).getNextStartedService();
        assertEquals(MyIntentService.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void homeSetsTheAlarmAndItsFiringPostsTheReminder() throws Exception {
        put("hello_FIRST", "0");
        put("hello_PROGRAM", "0");
        Robolectric.buildActivity(HomeActivity.class).setup();
        // program 0 trains on Monday, Wednesday and Friday (slots 0, 2, 4)
        int day = Integer.parseInt(get("hello_ALARMDAY"));
        assertTrue(day == 0 || day == 2 || day == 4);

        // Runs the service on the intent HomeActivity actually started, so the alarm comes from
        // the real hand-off.
        Robolectric.buildIntentService(MyIntentService.class, nextService()).create()
                .handleIntent();
        ShadowAlarmManager alarms = alarms();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(19, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        // Maps the index to a weekday: day 0 gives 1 % 7 + 1 = 2, which is MONDAY; day 4 gives 6,
        // which is FRIDAY.
        assertEquals((day + 1) % 7 + Calendar.SUNDAY, at.get(Calendar.DAY_OF_WEEK));
        assertEquals('1', get("hello_NOTIFPROGRESS").charAt(day));
        // Scheduling marks the day as notified and moves hello_ALARMDAY to the next training day,
        // wrapping from Friday (4) to Monday (0).
        assertEquals(day == 4 ? 0 : day + 2, Integer.parseInt(get("hello_ALARMDAY")));

        // idle lets the delivered broadcast run before the checks.
        alarms.fireAlarm(alarm);
        idle();
        NotificationManager notifications = (NotificationManager) context().getSystemService(
                Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Workout reminder", shadowOf(reminder).getContentTitle());
        Intent opens = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());
        // The receiver only posts: it neither starts the service nor leaves an alarm, so the chain
        // continues only when the reminder reopens the home screen.
        assertNull(shadowOf((Application) context()).getNextStartedService());
        assertNull(alarms.peekNextScheduledAlarm());

        // Opening HomeActivity with the notification's own intent starts the service again, which
        // then schedules the next alarm.
        Robolectric.buildActivity(HomeActivity.class, opens).setup();
        Robolectric.buildIntentService(MyIntentService.class, nextService()).create()
                .handleIntent();
        assertNotNull(alarms.peekNextScheduledAlarm());
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context().getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void withNoAlarmDayStoredTheServiceSetsNoAlarm() {
        // No hello_ALARMDAY file exists, so handling the intent schedules nothing.
        Robolectric.buildIntentService(MyIntentService.class).create().handleIntent();
        assertNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void anAlarmDayAlreadyPastThisWeekIsSetForNextWeek() throws Exception {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Calendar counts SUNDAY as 1 through SATURDAY as 7; with today MONDAY (2), (2 + 5) % 7 +
        // 1 = 1, which is SUNDAY.
        int yesterday = (today + 5) % 7 + Calendar.SUNDAY;
        String[] days = {"sun", "mon", "tue", "wed", "thu", "fri", "sat"};
        // Converts back to a Monday-first index: SUNDAY (1) gives (1 + 5) % 7 = 6.
        put("hello_ALARMDAY", Integer.toString((yesterday + 5) % 7));
        Locale locale = Locale.getDefault();
        // a week that began yesterday, so this week's alarm day lies behind
        Locale.setDefault(Locale.forLanguageTag("en-US-u-fw-" + days[yesterday - 1]));
        try {
            Robolectric.buildIntentService(MyIntentService.class).create().handleIntent();
        } finally {
            // The locale is restored even on failure, so later tests keep the default week start.
            Locale.setDefault(locale);
        }
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarms().peekNextScheduledAlarm().triggerAtTime);
        assertTrue(at.after(Calendar.getInstance()));
        // The alarm day has already passed this week, so the alarm lands on the same weekday next
        // week, six days ahead.
        assertEquals(yesterday, at.get(Calendar.DAY_OF_WEEK));
    }

    /** program 0, week 0, with these done and notified days (Monday first, unshifted). */
    private static MyIntentService week(String done, String notified, int shift) throws Exception {
        put("hello_PROGRAM", "0");
        put("hello_LASTWEEK", "0");
        put("hello_SHIFT", Integer.toString(shift));
        put("hello_WEEKPROGRESS", done);
        put("hello_NOTIFPROGRESS", notified);
        // get() returns the created service without handling any intent, so a test can call
        // resetAlarm itself.
        return Robolectric.buildIntentService(MyIntentService.class).create().get();
    }

    private static int alarmDay() throws Exception {
        return Integer.parseInt(get("hello_ALARMDAY"));
    }

    @Test
    public void nextAlarmSkipsDoneAndNotifiedDays() throws Exception {
        week("0010000", "1000000", 0).resetAlarm(0);
        // Monday is notified and Wednesday is done, leaving Friday as the next open training day.
        assertEquals(4, alarmDay());
    }

    @Test
    public void withNoOpenDayLeftTheWeeksFirstTrainingDayIsTaken() throws Exception {
        week("1000100", "0010000", 0).resetAlarm(1);
        // Monday and Friday are done and Wednesday is notified, so no day is open and the first,
        // Monday, is taken.
        assertEquals(0, alarmDay());
    }

    @Test
    public void theShiftMovesTheScheduleAndTheProgressAlike() throws Exception {
        // shifted one day later: training on Tuesday, Thursday and Saturday
        week("1000000", "0000000", 1).resetAlarm(0);
        // Monday's done mark moves with the shift to Tuesday, so the next open day is Thursday,
        // index 3.
        assertEquals(3, alarmDay());
    }
}
