/*
 * Fills a caption and two Material buttons in activity_main9 from string resources. Each button
 * shows a long Snackbar on the tapped view, then passes its own resolver address and a shared
 * fallback address to openResolvedUrl from the LinkActivity base.
 */
package com.brarovia.webview;

import android.os.Bundle;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import base.LinkActivity;

public class Main9Activity extends LinkActivity {

    private TextView titleView;
    private MaterialButton firstButton, secondButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main9);

        // This field holds the caption view and gets text_one, not a title.
        titleView = findViewById(R.id.main9_caption);
        firstButton = findViewById(R.id.main9_button_one);
        secondButton = findViewById(R.id.main9_button_two);

        titleView.setText(getResources().getString(R.string.text_one));
        firstButton.setText(getResources().getString(R.string.button_one));
        secondButton.setText(getResources().getString(R.string.button_two));

        firstButton.setOnClickListener(view -> {
            // The message is shown before openResolvedUrl is called, so it appears right after the
            // tap.
            Snackbar.make(view, getResources().getString(R.string.toast_one), Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
            Main9Activity.this.openResolvedUrl(view, "https://resolver-one.example", "https://mirror.example/wiki");
        });
        secondButton.setOnClickListener(view -> {
            Snackbar.make(view, getResources().getString(R.string.toast_two), Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
            // Only the resolver address changes between the two buttons; both use the same
            // fallback address.
            Main9Activity.this.openResolvedUrl(view, "https://resolver-two.example", "https://mirror.example/wiki");
        });

    }

}
