package com.melmelin.liftstoragebeta1;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.melmelin.liftstoragebeta1.AppFiles.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private static HomeActivity launch() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    private static int icon(HomeActivity home, int slot) {
        ImageView view = (ImageView) home.findViewById(home.getResources().getIdentifier(
                "scheduleday" + slot, "id", home.getPackageName()));
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void firstLaunchWelcomesStoresDefaultsAndDrawsTheWeek() throws Exception {
        HomeActivity home = launch();

        AlertDialog welcome = dialog();
        assertEquals("Welcome!", title(welcome));
        assertEquals("KILOS", welcome.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        assertEquals("0", get("hello_UNIT"));
        assertEquals("0", get("hello_PROGRAM"));
        assertEquals("0", get("hello_FIRST"));
        assertEquals("0", get("hello_ADS"));
        assertEquals("00000", get("hello_MISSED"));
        assertEquals("0", get("hello_SHIFT"));
        assertEquals("00000", get("hello_SPROG"));
        assertNotNull(get("hello_CURRENTWEEK"));
        assertNotNull(get("hello_ALARMDAY"));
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
        shadowOf((TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE))
                .setSimCountryIso("us");
        launch();
        assertEquals("1", get("hello_UNIT"));

        click(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("0", get("hello_UNIT"));
    }
}
