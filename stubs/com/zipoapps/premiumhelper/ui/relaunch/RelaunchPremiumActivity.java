// Stand-in for the premium-helper SDK (not served by any registry): relaunch offer screen.
package com.zipoapps.premiumhelper.ui.relaunch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import y7.i_2;

/** Shows the configured relaunch layout. */
public class RelaunchPremiumActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int[] layouts = i_2.c().configuration.relaunchLayouts;
        if (layouts.length > 0) {
            setContentView(layouts[0]);
        }
    }
}
