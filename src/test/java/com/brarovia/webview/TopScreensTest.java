/*
 * Tests the Top screens Main2, Main3, Main5, Main10 and Main11. Each shows the openur hint, and
 * tapping its first button or floating action button must start an ACTION_VIEW of FALLBACK. The
 * button screens also show the Top title and two address labels, and the FAB screens show a
 * Snackbar with the linkone string. openLatestUrl on Main2 is run against a one-shot local server
 * to show which answers it uses.
 */
package com.brarovia.webview;

import static com.brarovia.webview.Screens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopScreensTest {
    private static final String FALLBACK = "https://fallback.example/releases";

    private static Activity tapFirst(Class<? extends Activity> screen, int hint, int first) throws InterruptedException {
        Activity activity = Robolectric.setupActivity(screen);
        assertEquals(activity.getString(R.string.openur), text(activity, hint));
        Screens.tapOpensView(activity, first, FALLBACK);
        return activity;
    }

    @Test
    public void buttonScreensShowTheirTextsAndOpenTheFallback() throws Exception {
        // Each row holds the title, hint, first and second ids and lines up by index with classes;
        // tapFirst takes only the hint and first ids.
        int[][] screens = {
                {R.id.titleText, R.id.hintlabel, R.id.first, R.id.second},
                {R.id.titleText3, R.id.hintlabel3, R.id.first3, R.id.second3},
                {R.id.titleText5, R.id.hintlabel5, R.id.first5, R.id.second5}};
        Class<?>[] classes = {Main2Activity.class, Main3Activity.class, Main5Activity.class};
        for (int i = 0; i < classes.length; i++) {
            Activity activity = tapFirst(classes[i].asSubclass(Activity.class), screens[i][1], screens[i][2]);
            assertEquals("Top导航最新地址发布页", text(activity, screens[i][0]));
            assertEquals("最新地址一", text(activity, screens[i][2]));
            assertEquals("最新地址二", text(activity, screens[i][3]));
        }
    }

    @Test
    public void fabScreensShowASnackbarAndOpenTheFallback() throws Exception {
        // The two FAB screens differ only in their ids, with the 11 suffix on the second, and both
        // must show the linkone Snackbar after the tap.
        Activity main10 = tapFirst(Main10Activity.class, R.id.message, R.id.firstFab);
        assertEquals(main10.getString(R.string.linkone), text(main10, com.google.android.material.R.id.snackbar_text));
        Activity main11 = tapFirst(Main11Activity.class, R.id.message11, R.id.firstFab11);
        assertEquals(main11.getString(R.string.linkone), text(main11, com.google.android.material.R.id.snackbar_text));
    }

    @Test
    public void openLatestUrlPassesAnHttpAnswerOnAndFallsBackOtherwise() throws Exception {
        Main2Activity activity = Robolectric.setupActivity(Main2Activity.class);
        // Both answers have status 200, so only the body decides: one starting with http becomes
        // the ACTION_VIEW data, and one without a scheme gives FALLBACK.
        assertEquals("https://top.example/latest", Screens.startedAfterAnswer(activity, 200, "https://top.example/latest",
                url -> activity.openLatestUrl(null, url, FALLBACK)).getDataString());
        assertEquals(FALLBACK, Screens.startedAfterAnswer(activity, 200, "top.example/latest",
                url -> activity.openLatestUrl(null, url, FALLBACK)).getDataString());
    }
}
