package com.brarovia.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Main6Activity extends AppCompatActivity {

    private TextView titleView, captionView;
    private Button firstButton, secondButton;

    private String title;

    // Fetches the current address from url on a background thread and opens it in the browser,
    // falling back to defaultUrl when nothing usable comes back.
    public void openResolvedUrl(View view,final String url,final String defaultUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String resolvedUrl = null;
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
                        // The response body is taken as the whole address, with no trimming. A
                        // body with leading whitespace or a newline fails the "http" prefix check
                        // and falls back.
                        String url = response.body().string();
                        if (url!=null&&!url.equals("")){
                            if (url.startsWith("http")){
                                resolvedUrl = url;
                            }
                        }
                    }
                }catch (IOException e) {
                    // fall back to defaultUrl
                }
                if (resolvedUrl == null || resolvedUrl.equals("")){
                    resolvedUrl = defaultUrl;
                }

                // This is reached with either a body that passed the checks or defaultUrl. Both
                // fallbacks used in this class are https.
                Uri uri = Uri.parse(resolvedUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main6);

        title = "Nova导航";
        titleView = findViewById(R.id.main6_title);
        captionView = findViewById(R.id.main6_caption);
        firstButton = findViewById(R.id.main6_button_one);
        secondButton = findViewById(R.id.main6_button_two);

        // Only the title view is null-checked. The caption and the two buttons must exist in
        // activity_main6, or the calls below throw.
        if (titleView != null){titleView.setText(title + getResources().getString(R.string.first_label));}
        captionView.setText(getResources().getString(R.string.text_one));
        firstButton.setText(getResources().getString(R.string.button_one));
        secondButton.setText(getResources().getString(R.string.button_two));

        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast is shown before the fetch starts, so it appears even when the address
                // later resolves to the fallback.
                Toast.makeText(Main6Activity.this.getApplicationContext(),getResources().getString(R.string.toast_one),Toast.LENGTH_SHORT).show();
                Main6Activity.this.openResolvedUrl(v,"https://resolver-one.example","https://mirror.example/wiki");
            }
        });
        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(Main6Activity.this.getApplicationContext(),getResources().getString(R.string.toast_two),Toast.LENGTH_SHORT).show();
                Main6Activity.this.openResolvedUrl(v,"https://resolver-two.example","https://mirror.example/wiki");
            }
        });



    }
}
