package base;

import android.view.View;

public class BaseUrlActivity extends LinkActivity {

    // The same job as openResolvedUrl: fetch the address from url, fall back to defaultUrl, and
    // open it in the browser.
    public void fetchAndOpenUrl(View view, String url, String defaultUrl) {
        openResolvedUrl(view, url, defaultUrl);
    }
}
