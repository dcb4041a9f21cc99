/*
 * Shows a message and two floating action buttons from activity_main11. Each one first shows a
 * long Snackbar with its own string, then passes the clicked view, a mirror address and a shared
 * second address to the inherited fetchAndOpenUrl.
 */
package com.brarovia.webview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import base.BaseUrlActivity;

public class Main11Activity extends BaseUrlActivity {

    private TextView messageView;
    private FloatingActionButton firstFab;
    private FloatingActionButton secondFab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main11);

        // These ids carry an 11 suffix and must exist in activity_main11, since a null result
        // would make the calls below throw.
        messageView = findViewById(R.id.message11);
        firstFab = findViewById(R.id.firstFab11);
        secondFab = findViewById(R.id.secondFab11);

        messageView.setText(this.getResources().getString(R.string.openur));
        firstFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Snackbar appears before fetchAndOpenUrl runs, whatever that call then does.
                Snackbar.make(view, Main11Activity.this.getResources().getString(R.string.linkone), Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
                fetchAndOpenUrl(view,"https://mirror-one.example", "https://fallback.example/releases");
            }
        });
        secondFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Snackbar.make(view, Main11Activity.this.getResources().getString(R.string.linktwo), Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
                // The second address matches the first button's, so only the mirror differs.
                fetchAndOpenUrl(view,"https://mirror-two.example", "https://fallback.example/releases");
            }
        });
    }

}
