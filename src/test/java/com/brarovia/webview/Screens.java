package com.brarovia.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.function.Consumer;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** What the screen tests share: a view's text, and the intent that a screen's worker thread starts. */
final class Screens {
    private Screens() {
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Intent started(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) == null
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return intent;
    }

    // Taps the button; the screen is then to start an ACTION_VIEW of url.
    static void tapOpensView(Activity activity, int button, String url) throws InterruptedException {
        activity.findViewById(button).performClick();
        Intent intent = started(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    // Hands open the address of a local resolver that answers once with status and body.
    static Intent startedAfterAnswer(Activity activity, int status, String body, Consumer<String> open)
            throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setResponseCode(status).setBody(body));
            server.start();
            open.accept(server.url("/").toString());
            return started(activity);
        }
    }
}
