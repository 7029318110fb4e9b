// Stand-in for the premium-helper SDK (not served by any registry): premium offer screen.
package com.zipoapps.premiumhelper.ui.startlikepro;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import y7.i_2;

/** Shows the configured offer layout; no purchase is ever made. */
public class StartLikeProActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int[] layouts = i_2.c().configuration.startLikeProLayouts;
        if (layouts.length > 0) {
            setContentView(layouts[0]);
        }
    }

    /** Closes the offer. */
    public void h() {
        finish();
    }
}
