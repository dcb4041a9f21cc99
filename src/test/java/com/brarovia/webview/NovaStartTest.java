/*
 * Tests MainActivity and MyWebViewActivity: the start screen's title and texts, the intent its
 * first link starts, how a resolver's answer picks the address, and whether the viewer shows
 * KEY_TITLE and loads KEY_URL. Unlike the browser screens, MainActivity is expected to start
 * MyWebViewActivity with the address and title as extras instead of an ACTION_VIEW.
 */
package com.brarovia.webview;

import static com.brarovia.webview.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NovaStartTest {
    private static final String FALLBACK = "https://mirror.example/wiki";

    @Test
    public void opensWithTitleAndTexts() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Nova导航最新地址发布页", activity.getSupportActionBar().getTitle().toString());
        assertEquals("最新地址一", text(activity, R.id._TextView01));
        assertEquals("最新地址二", text(activity, R.id._TextView02));
        assertEquals(activity.getString(R.string.text_one), text(activity, R.id._TextView03));
    }

    @Test
    public void linkWithUnreachableResolverOpensFallbackInViewer() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id._TextView01).performClick();
        // started idles the main looper every 20 ms for up to 30 seconds, so the worker thread's
        // start has time to arrive.
        Intent intent = Screens.started(activity);
        assertEquals(MyWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(FALLBACK, intent.getStringExtra("KEY_URL"));
        assertEquals("Nova导航", intent.getStringExtra("KEY_TITLE"));
    }

    @Test
    public void resolverAnswerIsUsedOnlyWhenItStartsWithHttp() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("https://nova.example/home", Screens.startedAfterAnswer(activity, 200, "https://nova.example/home",
                url -> activity.openResolvedUrl(null, url, FALLBACK)).getStringExtra("KEY_URL"));
        // A body with no scheme fails the http prefix test even with status 200, so KEY_URL
        // carries FALLBACK.
        assertEquals(FALLBACK, Screens.startedAfterAnswer(activity, 200, "nova.example/home",
                url -> activity.openResolvedUrl(null, url, FALLBACK)).getStringExtra("KEY_URL"));
    }

    @Test
    public void viewerLoadsTheAddressUnderTheTitle() {
        Intent intent = new Intent().putExtra("KEY_URL", "https://nova.example/home").putExtra("KEY_TITLE", "Nova导航");
        // buildActivity hands the intent to the activity, so getIntent in onCreate sees both
        // extras; setup runs it through create, start and resume.
        MyWebViewActivity activity = Robolectric.buildActivity(MyWebViewActivity.class, intent).setup().get();
        assertEquals("Nova导航", activity.getSupportActionBar().getTitle().toString());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // onCreate makes the WebView the whole content view, so it is the first child of
        // android.R.id.content, and its shadow records the last URL passed to loadUrl.
        assertEquals("https://nova.example/home", shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }
}
