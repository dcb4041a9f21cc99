/*
 * Shows a title, a hint and two buttons from activity_main3, each bound to its own mirror address
 * and a shared fallback. On a click, openLatestUrl fetches the mirror with OkHttp on a background
 * thread. It keeps the body when it starts with "http" and falls back otherwise. It then launches
 * an ACTION_VIEW intent for the chosen address.
 */
package com.brarovia.webview;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class Main3Activity extends AppCompatActivity {
    private TextView titleView;
    private String  titleText;

    private Button firstButton;
    private Button secondButton;

    private TextView hintView;



    public  void openLatestUrl(View view,String main,String defurl){

        // A new thread is needed because execute() blocks, and Android forbids network calls on
        // the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each click builds its own client; the 10 s connect and read limits bound the
                // delay before the fallback is chosen.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(10000, TimeUnit.MILLISECONDS)
                        .readTimeout(10000, TimeUnit.MILLISECONDS)
                        .build();

                Request request = new Request.Builder()
                        .url(main)
                        .build();


                String returnUrl=null;
                try {
                    Response response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        String respbody=response.body().string();
                        returnUrl=null != respbody && !respbody.equals("") && respbody.startsWith("http")?respbody:null;
                        Log.i("Main3Activity", "returnUrl="+returnUrl);
                    }else{
                        Log.e("Main3Activity", "fetch url error");
                        response.close();
                    }
                } catch (IOException e) {
                    Log.e("Main3Activity", "fetch url error",e);
                }

                // Every failure path (an IOException, isSuccessful() returning false, or a rejected
                // body) leaves returnUrl null, so defurl is opened instead.
                Uri uri = Uri.parse(null==returnUrl||returnUrl.equals("")?defurl:returnUrl);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                // The intent is launched from the worker thread after the fetch completes or
                // fails.
                startActivity(it);


            }
        }).start();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        titleText="Top导航";
        //获取标题对象
        titleView=findViewById(R.id.titleText3);
        firstButton=findViewById(R.id.first3);
        secondButton=findViewById(R.id.second3);
        hintView=findViewById(R.id.hintlabel3);

        String titlelabel=titleText + "最新地址发布页";

        //设置页面标题文字
        if(titleView != null) {
            titleView.setText(titlelabel);
        }
        // The hint warns that fetching may take a few seconds, matching the timeouts above.
        hintView.setText("点击后会去实时获取最新地址,然后自动打开,这个过程可能需要几秒钟,请耐心等待......");
        firstButton.setText("最新地址一");
        secondButton.setText("最新地址二");

        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLatestUrl(view,"https://mirror-one.example","https://fallback.example/releases");
            }
        });

        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLatestUrl(view,"https://mirror-two.example","https://fallback.example/releases");
            }
        });

    }

}
