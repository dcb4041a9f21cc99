/*
 * Shows a message and two floating action buttons. Each click shows a long Snackbar with its own
 * string resource, then passes the clicked view and two addresses to fetchAndOpenUrl, inherited
 * from BaseUrlActivity.
 */
package com.brarovia.webview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import base.BaseUrlActivity;

public class Main10Activity extends BaseUrlActivity {
    private TextView messageView;
    private FloatingActionButton firstFab;
    private FloatingActionButton secondFab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main10);

        // findViewById returns null for an id absent from activity_main10, and the setText and
        // setOnClickListener calls below would then throw.
        messageView = findViewById(R.id.message);
        firstFab = findViewById(R.id.firstFab);
        secondFab = findViewById(R.id.secondFab);

        messageView.setText(this.getResources().getString(R.string.openur));
        firstFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Snackbar is shown before the call, so its message appears whatever
                // fetchAndOpenUrl does next.
                Snackbar.make(view, Main10Activity.this.getResources().getString(R.string.linkone), Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
                fetchAndOpenUrl(view,"https://mirror-one.example", "https://fallback.example/releases");
            }
        });
        secondFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Snackbar.make(view, Main10Activity.this.getResources().getString(R.string.linktwo), Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
                // Both buttons pass the same second address; only the first differs.
                fetchAndOpenUrl(view,"https://mirror-two.example", "https://fallback.example/releases");
            }
        });
    }
}
