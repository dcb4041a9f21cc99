package base;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LinkActivity extends AppCompatActivity {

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
                    else {
                        response.close();
                    }
                }catch (IOException e) {
                    // fall back to defaultUrl
                }
                if (resolvedUrl == null || resolvedUrl.equals("")){
                    resolvedUrl = defaultUrl;
                }

                // This is reached with either a body that passed the checks or defaultUrl. Both
                // fallbacks that the screens pass are https.
                Uri uri = Uri.parse(resolvedUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        }).start();
    }
}
