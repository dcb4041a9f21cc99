package com.brarovia.webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import base.TitleActivity;

// Shows the page that MainActivity resolved, under the title that it passes.
public class MyWebViewActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);

        setPageTitle(getIntent().getStringExtra("KEY_TITLE"));
        // A WebViewClient keeps the pages the WebView follows (redirects, links) inside the app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("KEY_URL"));
    }
}
