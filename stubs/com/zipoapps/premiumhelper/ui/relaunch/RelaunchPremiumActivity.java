// Stand-in for the premium-helper SDK (not served by any registry): relaunch offer screen, which nothing starts.
package com.zipoapps.premiumhelper.ui.relaunch;

import androidx.appcompat.app.AppCompatActivity;

public class RelaunchPremiumActivity extends AppCompatActivity {
}
