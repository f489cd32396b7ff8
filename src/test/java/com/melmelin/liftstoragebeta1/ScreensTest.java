/*
 * Checks NutritionActivity's fold-out panels and StatusActivity's per-lift rates and risks through
 * their views and the hello_* files. The status screen maps each digit of hello_SPROG to a rate
 * label and to a bar filled to 4 minus the level. It maps each digit of hello_MISSED to a risk
 * label. Its Slower and Faster buttons step one lift's level, writing the file and redrawing at
 * once.
 */
package com.melmelin.liftstoragebeta1;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.melmelin.liftstoragebeta1.AppFiles.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The nutrition screen's panels and the status screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static String url(Activity activity, int webView) {
        // Returns the last URL the WebView was asked to load, or null when it never loaded one.
        return shadowOf((WebView) activity.findViewById(webView)).getLastLoadedUrl();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int bar(Activity activity, int id) {
        return ((ProgressBar) activity.findViewById(id)).getProgress();
    }

    @Test
    public void nutritionPanelsOpenCloseAndLoadTheirPageOnce() {
        NutritionActivity nutrition = Robolectric.buildActivity(NutritionActivity.class).setup()
                .get();
        // Only the protein panel starts open and loaded; the creatine panel loads nothing until it
        // is first opened.
        View protein = nutrition.findViewById(R.id.proteinbox);
        View creatine = nutrition.findViewById(R.id.creatinebox);
        View creatineButton = nutrition.findViewById(R.id.creatinebutton);
        assertEquals(View.VISIBLE, protein.getVisibility());
        assertEquals("https://lifts.example/products_protein", url(nutrition, R.id.webviewProtein));
        assertEquals(View.GONE, creatine.getVisibility());
        assertNull(url(nutrition, R.id.webview));

        creatineButton.performClick();
        assertEquals(View.VISIBLE, creatine.getVisibility());
        // The toggle arrow turns 180 degrees when its panel opens and back to 0 when it closes.
        assertEquals(180f, creatineButton.getRotation(), 0f);
        assertEquals("https://lifts.example/products", url(nutrition, R.id.webview));
        ((WebView) nutrition.findViewById(R.id.webview)).loadUrl("about:blank");
        // The page was replaced by about:blank before this close and reopen, so any reload would
        // show in the URL below; the URL stays about:blank, which shows the page is loaded only on
        // the first opening.
        creatineButton.performClick();
        assertEquals(View.GONE, creatine.getVisibility());
        assertEquals(0f, creatineButton.getRotation(), 0f);
        creatineButton.performClick();
        assertEquals(View.VISIBLE, creatine.getVisibility());
        assertEquals("about:blank", url(nutrition, R.id.webview));

        // Protein's button closes the panel that started open, and the multivitamin button opens
        // its panel and loads its own page.
        nutrition.findViewById(R.id.proteinbutton).performClick();
        assertEquals(View.GONE, protein.getVisibility());
        nutrition.findViewById(R.id.multivitbutton).performClick();
        assertEquals(View.VISIBLE, nutrition.findViewById(R.id.multivitbox).getVisibility());
        assertEquals("https://lifts.example/products_vitamin",
                url(nutrition, R.id.webviewMultivit));
    }

    private static StatusActivity statusFromTheDrawer() {
        // Goes through the drawer item, so StatusActivity gets the intent HomeActivity really
        // sends.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_status, 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(StatusActivity.class, intent).setup().get();
    }

    @Test
    public void statusShowsRatesAndRisksAndChangesALevel() throws Exception {
        // These files keep HomeActivity off its first-launch and upgrade dialogs on the way to the
        // drawer.
        put("hello_FIRST", "0");
        put("hello_PROGRAM", "0");
        // Level digits 0 to 3 map to VERY FAST, FAST, MEDIUM and SLOW, with bars from 4 down to 1;
        // miss digits 0, 1 and 2 map to LOW, MEDIUM and HIGH.
        put("hello_SPROG", "01230");
        put("hello_MISSED", "01200");
        StatusActivity status = statusFromTheDrawer();
        assertEquals("VERY FAST", text(status, R.id.trtv0));
        assertEquals("FAST", text(status, R.id.trtv1));
        assertEquals("MEDIUM", text(status, R.id.trtv2));
        assertEquals("SLOW", text(status, R.id.trtv3));
        assertEquals(4, bar(status, R.id.progressBar0));
        assertEquals(1, bar(status, R.id.progressBar3));
        assertEquals("LOW", text(status, R.id.rtL0));
        assertEquals("MEDIUM", text(status, R.id.rtL1));
        assertEquals("HIGH", text(status, R.id.rtL2));

        // The first Slower button belongs to lift 0: its level goes from 0 to 1, which rewrites
        // the first digit and updates the label and the bar.
        tap(status, "Slower", 0);
        assertEquals("11230", get("hello_SPROG"));
        assertEquals("FAST", text(status, R.id.trtv0));
        assertEquals(3, bar(status, R.id.progressBar0));
        // The third Faster button moves lift 2 from level 2 to 1.
        tap(status, "Faster", 2);
        assertEquals("11130", get("hello_SPROG"));
        assertEquals("FAST", text(status, R.id.trtv2));

        status.findViewById(R.id.fab).performClick();
        assertTrue(message(dialog()).startsWith("This lets you see a bit of the `brain' of the app"));
        click(dialog(), DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void statusOpenedBeforeAnyLevelOrMissIsStoredShowsTheStartingRates() {
        // Built directly with no files, lift 4 reads as level 0 with zero misses.
        StatusActivity status = Robolectric.buildActivity(StatusActivity.class).setup().get();
        assertEquals("VERY FAST", text(status, R.id.trtv4));
        assertEquals(4, bar(status, R.id.progressBar4));
        assertEquals("LOW", text(status, R.id.rtL4));
    }

    @Test
    public void levelsStayWithinZeroToThree() throws Exception {
        put("hello_FIRST", "0");
        put("hello_PROGRAM", "0");
        put("hello_SPROG", "30000");
        StatusActivity status = statusFromTheDrawer();
        // Slower at level 3 and Faster at level 0 change nothing, so the file and labels keep 3
        // and 0.
        tap(status, "Slower", 0);
        tap(status, "Faster", 1);
        assertEquals("30000", get("hello_SPROG"));
        assertEquals("SLOW", text(status, R.id.trtv0));
        assertEquals("VERY FAST", text(status, R.id.trtv1));
    }
}
