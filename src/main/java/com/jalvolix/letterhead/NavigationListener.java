/*
 * Receives bottom-navigation item selections for the ContentActivity it holds, and declines every
 * one of them.
 */
package com.jalvolix.letterhead;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final ContentActivity activity;

    public NavigationListener(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false tells BottomNavigationView not to show the tapped item as selected.
        return false;
    }

}
