// Stand-in for the premium-helper SDK (not served by any registry): purchase state and ad calls.
package com.android.billingclient.api;

import android.app.Activity;

/** Purchase check and ad calls: nothing is ever bought and no ad is shown. */
public final class k0_2 {
    private static volatile boolean purchased;

    /** Whether there is an active purchase: false unless a test set it. */
    public static boolean l() { return purchased; }

    /** Only tests call this. */
    public static void setPurchasedForTest(boolean value) { purchased = value; }

    /** Skips the next app-open ad: there is none here. */
    public static void m() { }

    /** Interstitial after navigation: none. */
    public static void y(Activity activity) { }

    /** Ad calls on screen show and back: none. */
    public static void s(Activity activity) { }

    public static void t(Activity activity) { }
}
