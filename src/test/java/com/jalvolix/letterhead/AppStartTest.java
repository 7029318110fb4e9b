/*
 * Runs under Robolectric and finds the launcher activity through the package manager instead of
 * naming MainActivity, so the manifest's launcher entry is under test too. It builds that activity
 * through its full lifecycle and gathers every visible non-empty text plus the visible drawer item
 * titles. It then prints them and asserts that the create button and two drawer entries appear.
 */
package com.jalvolix.letterhead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import y7.i_2;

/**
 * Starts the app as Android does: the manifest's launcher intent, with App.onCreate first, and
 * prints what the first screen shows. README's start command runs this test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherIntentOpensHomeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        // App.onCreate built the premium helper from the shipped strings.
        assertNotNull(i_2.c());

        // The launch intent comes from the merged manifest. Its component class is loaded by name
        // and built with setup(), which runs create, start, post-create, resume and visible.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(MainActivity.class, home.getClass());

        List<String> shown = new ArrayList<>();
        collectTexts(home.getWindow().getDecorView(), shown);
        // Drawer entries are read from the menu, not the view tree, and hidden items are left out,
        // so they appear as "drawer: " plus the title.
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < drawer.size(); i++) {
            if (drawer.getItem(i).isVisible()) {
                shown.add("drawer: " + drawer.getItem(i).getTitle());
            }
        }
        System.out.println("First screen (" + home.getClass().getSimpleName() + ") shows:");
        for (String text : shown) {
            System.out.println("  " + text);
        }
        // Expected texts come from string resources, so the checks follow whatever the resources
        // say.
        assertTrue(shown.contains(app.getString(R.string.create_letterhead)));
        assertTrue(shown.contains("drawer: " + app.getString(R.string.customer_support)));
        assertTrue(shown.contains("drawer: " + app.getString(R.string.remove_ads)));
    }

    private static void collectTexts(View view, List<String> out) {
        // A view that is gone or invisible hides its whole subtree, so the recursion stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        // The navigation view's children are skipped so its entries are counted only once, from
        // the menu above.
        if (view instanceof ViewGroup && !(view instanceof NavigationView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
