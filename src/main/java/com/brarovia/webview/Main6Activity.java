/*
 * Shows a title, a caption and two buttons from activity_main6, taking all of their text from
 * string resources. Each button shows a short toast, then passes its own resolver address and a
 * shared fallback address to openResolvedUrl from the LinkActivity base.
 */
package com.brarovia.webview;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import base.LinkActivity;

public class Main6Activity extends LinkActivity {

    private TextView titleView, captionView;
    private Button firstButton, secondButton;

    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main6);

        // Used only here: it is placed before the first_label string to form the title view's
        // text.
        title = "Nova导航";
        titleView = findViewById(R.id.main6_title);
        captionView = findViewById(R.id.main6_caption);
        firstButton = findViewById(R.id.main6_button_one);
        secondButton = findViewById(R.id.main6_button_two);

        // Only the title view is null-checked; the caption and both buttons are used directly, so
        // activity_main6 has to define them.
        if (titleView != null){titleView.setText(title + getResources().getString(R.string.first_label));}
        captionView.setText(getResources().getString(R.string.text_one));
        firstButton.setText(getResources().getString(R.string.button_one));
        secondButton.setText(getResources().getString(R.string.button_two));

        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast appears before the link is handed on, so the user sees feedback right
                // after the tap.
                Toast.makeText(Main6Activity.this.getApplicationContext(),getResources().getString(R.string.toast_one),Toast.LENGTH_SHORT).show();
                Main6Activity.this.openResolvedUrl(v,"https://resolver-one.example","https://mirror.example/wiki");
            }
        });
        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(Main6Activity.this.getApplicationContext(),getResources().getString(R.string.toast_two),Toast.LENGTH_SHORT).show();
                // This differs from the first button only in its resolver address and toast text;
                // both use the same fallback address.
                Main6Activity.this.openResolvedUrl(v,"https://resolver-two.example","https://mirror.example/wiki");
            }
        });



    }
}
