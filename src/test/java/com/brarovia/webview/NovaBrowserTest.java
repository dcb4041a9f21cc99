/*
 * Drives the Nova screens Main6 to Main9 under Robolectric. Each screen is opened, its caption and
 * two button labels are checked, and its first button is tapped, after which it must start an
 * ACTION_VIEW of FALLBACK. Main6 must also show a toast with the toast_one string, and the other
 * three a Snackbar with it. A last test points openResolvedUrl at a one-shot local server to show
 * how the answer's status decides between the body and the fallback.
 */
package com.brarovia.webview;

import static com.brarovia.webview.Screens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import base.LinkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NovaBrowserTest {
    private static final String FALLBACK = "https://mirror.example/wiki";

    // Opens the screen, checks its caption and buttons, and taps the first one, whose resolver is
    // unreachable.
    private static Activity tapFirst(Class<? extends Activity> screen, int caption, int first, int second)
            throws InterruptedException {
        Activity activity = Robolectric.setupActivity(screen);
        assertEquals(activity.getString(R.string.text_one), text(activity, caption));
        assertEquals("最新地址一", text(activity, first));
        assertEquals("最新地址二", text(activity, second));
        Screens.tapOpensView(activity, first, FALLBACK);
        return activity;
    }

    @Test
    public void main6ShowsItsTextsAndToastsBeforeOpeningTheFallback() throws Exception {
        Activity activity = tapFirst(Main6Activity.class, R.id.main6_caption, R.id.main6_button_one, R.id.main6_button_two);
        assertEquals("Nova导航最新地址发布页", text(activity, R.id.main6_title));
        assertEquals(activity.getString(R.string.toast_one), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void materialScreensShowASnackbarAndOpenTheFallback() throws Exception {
        // Rows line up with classes by index, each holding the caption, first button and second
        // button ids; Main8's caption uses the id _TextView03.
        int[][] screens = {
                {R.id.main7_caption, R.id.main7_button_one, R.id.main7_button_two},
                {R.id._TextView03, R.id.main8_button_one, R.id.main8_button_two},
                {R.id.main9_caption, R.id.main9_button_one, R.id.main9_button_two}};
        Class<?>[] classes = {Main7Activity.class, Main8Activity.class, Main9Activity.class};
        for (int i = 0; i < classes.length; i++) {
            // asSubclass narrows Class<?> to the type tapFirst accepts, and throws
            // ClassCastException for an entry that is not an Activity.
            Activity activity = tapFirst(classes[i].asSubclass(Activity.class), screens[i][0], screens[i][1], screens[i][2]);
            assertEquals(activity.getString(R.string.toast_one),
                    text(activity, com.google.android.material.R.id.snackbar_text));
        }
    }

    @Test
    public void resolverAnswerIsPassedOnAndAnErrorStatusFallsBack() throws Exception {
        LinkActivity activity = Robolectric.setupActivity(Main7Activity.class);
        // Status 200 with a body starting with http makes that body the ACTION_VIEW data. Status
        // 500 is not successful, so openResolvedUrl closes the response and opens FALLBACK. That
        // method never reads the null view.
        assertEquals("https://nova.example/latest", Screens.startedAfterAnswer(activity, 200, "https://nova.example/latest",
                url -> activity.openResolvedUrl(null, url, FALLBACK)).getDataString());
        assertEquals(FALLBACK, Screens.startedAfterAnswer(activity, 500, "https://nova.example/latest",
                url -> activity.openResolvedUrl(null, url, FALLBACK)).getDataString());
    }
}
