/*
 * Shows a page with two tappable links and a hint, and turns a tap into an opened web page. A tap
 * calls openResolvedUrl, which on a new thread asks a resolver address for the current site
 * address. It then starts MyWebViewActivity with that address and the shared title, or with the
 * fallback address when the lookup fails. onCreate must set title before any tap, because the
 * worker thread reads that field when it builds the extras.
 */
package com.brarovia.webview;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import base.TitleActivity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MainActivity extends TitleActivity {
    /**
     * This is set once in onCreate and read later from the worker thread, where it is sent as
     * KEY_TITLE.
     */
    private String title;
    private TextView firstLinkView, secondLinkView, hintView;

    // Fetches the current address from url on a background thread and opens it in MyWebViewActivity,
    // falling back to defaultUrl when nothing usable comes back.
    public void openResolvedUrl(View view,final String url,final String defaultUrl) {
        // The blocking network call runs on its own thread because Android rejects network I/O on
        // the main thread. Each call builds a new thread and client, so two taps run two separate
        // lookups and open two pages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String resolvedUrl = null;
                // The connect and read phases each wait at most 10000 ms; a timeout raises
                // IOException, and the fallback address is then used.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(10000,TimeUnit.MILLISECONDS)
                        .readTimeout(10000,TimeUnit.MILLISECONDS)
                        .build();
                Request request = new Request.Builder()
                        .url(url)
                        .build();
                try {
                    Response response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        // This local url holds the response body and shadows the parameter, which
                        // the request has already used.
                        String url = response.body().string();
                        if (url!=null&&!url.equals("")){
                            if (url.startsWith("http")){
                                resolvedUrl = url;
                            }
                        }
                        Log.i("MainActivity","returnUrl=" + resolvedUrl);
                    }
                    else {
                        Log.e("MainActivity","fetch url error");
                        response.close();
                    }
                }catch (IOException e) {
                    Log.e("MainActivity","fetch url error",e);
                }
                // This point is reached after success, after a non-success status and after an
                // IOException. A failed or rejected lookup therefore still opens a page, using
                // defaultUrl.
                if (resolvedUrl == null || resolvedUrl.equals("")){
                    resolvedUrl = defaultUrl;
                }

                // The title and the chosen address go into the Intent as extras, and startActivity
                // is called from this worker thread.
                Bundle bundle = new Bundle();
                bundle.putString("KEY_TITLE",title);
                bundle.putString("KEY_URL",resolvedUrl);
                Intent intent = new Intent(MainActivity.this, MyWebViewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        this.title = "Nova导航";
        // setPageTitle comes from the TitleActivity base; the title is joined to a fixed suffix to
        // form the page heading.
        this.setPageTitle(this.title + "最新地址发布页");
        firstLinkView = findViewById(R.id._TextView01);
        secondLinkView = findViewById(R.id._TextView02);
        hintView = findViewById(R.id._TextView03);
        hintView.setText("点击后会去实时获取最新地址,然后自动打开,这个过程可能需要几秒钟,请耐心等待......");
        firstLinkView.setText("最新地址一");
        secondLinkView.setText("最新地址二");

        firstLinkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both links use the same fallback address and differ only in which resolver they
                // ask.
                MainActivity.this.openResolvedUrl(v,"https://resolver-one.example","https://mirror.example/wiki");
            }
        });
        secondLinkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.openResolvedUrl(v,"https://resolver-two.example","https://mirror.example/wiki");
            }
        });

    }
}
