/*
 * Tests, under Robolectric, the home activity's cards, its navigation drawer items and its back
 * handling. Each test clicks something and reads the intent the activity started next, or the
 * dialog it showed. A fresh MainActivity is built and set up in the field initializers, which
 * JUnit runs for every test. The purchase flag and the stored rate answer live outside the
 * activity, so the after-hook sets them back to not purchased and an empty answer for the next
 * test.
 */
package com.jalvolix.letterhead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.k0_2;
import com.google.android.material.navigation.NavigationView;
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;

import y7.i_2;

/** The home screen's cards, its navigation drawer and back on home. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The feedback card opens this package: its launcher when installed, otherwise its store page.
     */
    private static final String CARD_APP = "com.jalvolix.businesscardmaker";

    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity home = controller.get();

    @After
    public void resetPurchaseAndRateAnswer() {
        k0_2.setPurchasedForTest(false);
        storeRateIntent("");
    }

    @Test
    public void cardsOpenTheirScreensAndTheCardAppsStorePage() {
        assertEquals(ProfileActivity.class.getName(), clickCard(R.id.createletterheadcard).getComponent().getClassName());
        assertEquals(SavedLetterheadActivity.class.getName(), clickCard(R.id.savedprofilescard).getComponent().getClassName());
        assertEquals(DownloadsActivity.class.getName(), clickCard(R.id.downloadscard).getComponent().getClassName());

        // With the package absent from Robolectric's package manager, the card falls back to the
        // store's web page.
        Intent store = clickCard(R.id.feedbackcard);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + CARD_APP), store.getData());
    }

    @Test
    public void cardAppInstalledIsLaunched() {
        ShadowPackageManager packages = shadowOf(home.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = CARD_APP;
        // Installing the package alone is not enough: a MAIN/LAUNCHER activity must also resolve
        // for it, so one is registered together with a matching filter.
        packages.installPackage(info);
        ComponentName launcher = new ComponentName(CARD_APP, CARD_APP + ".MainActivity");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);

        // The card now starts that package's launcher activity instead of the store page.
        assertEquals(launcher, clickCard(R.id.feedbackcard).getComponent());
    }

    @Test
    public void drawerItemsDoTheirActions() {
        // Rate us opens a dialog and starts no activity.
        drawerItem(R.id.rateus);
        assertTrue(rateDialogShown());

        Intent mail = drawerItem(R.id.vipCustomerSupport);
        // The returned intent is the chooser; the mailto data sits on the intent it wraps.
        assertEquals(Uri.parse("mailto:" + home.getString(R.string.support_email)), chosen(mail).getData());

        Intent share = chosen(drawerItem(R.id.share));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text carries a store link to this app's own package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + home.getPackageName()));

        assertEquals(StartLikeProActivity.class.getName(), drawerItem(R.id.removeAds).getComponent().getClassName());

        Intent privacy = drawerItem(R.id.privacypolicy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Uri.parse(home.getString(R.string.privacy_link)), privacy.getData());
    }

    @Test
    public void purchaseRetitlesSupportAndHidesRemoveAdsOnResume() {
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        assertTrue(menu.findItem(R.id.removeAds).isVisible());

        // The drawer menu is updated only on resume, hence the pause and resume after the change.
        k0_2.setPurchasedForTest(true);
        controller.pause().resume();
        assertFalse(menu.findItem(R.id.removeAds).isVisible());
        assertEquals(home.getString(R.string.ph_feature_4), menu.findItem(R.id.vipCustomerSupport).getTitle().toString());
        Intent mail = chosen(drawerItem(R.id.vipCustomerSupport));
        // After purchase the support item also mails the VIP address instead of the normal one.
        assertEquals(Uri.parse("mailto:" + home.getString(R.string.support_email_vip)), mail.getData());
    }

    @Test
    public void backClosesOpenDrawerFirstThenExitHandlerFinishes() {
        // With a "negative" answer, back finishes the activity without showing the rate dialog.
        storeRateIntent("negative");
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        // Robolectric draws no frames: step the drawer's closing slide as frames would.
        for (int frame = 0; frame < 10; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // While the drawer is open, back only closes it.
        assertFalse(home.isFinishing());

        // The second back, with the drawer closed, reaches the exit handler.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rateDialogShown());
        assertTrue(home.isFinishing());
    }

    @Test
    public void backAfterPositiveRateIntentShowsRateDialogThenLeaves() {
        // With a "positive" answer, back shows the rate dialog first and leaves only once it is
        // dismissed.
        storeRateIntent("positive");
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rateDialogShown());
        assertFalse(home.isFinishing());

        rateDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    private Intent clickCard(int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    private Intent drawerItem(int id) {
        NavigationView nav = home.findViewById(R.id.nav_view);
        // performIdentifierAction returns true only if the item was found and handled. Idling runs
        // any work the handler posted before the started activity is read.
        assertTrue(nav.getMenu().performIdentifierAction(id, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Writes the rate answer into the premium helper's own preferences, where the rate dialog stores
     * it (the helper outlives a test's Application in Robolectric, so not the test's own prefs).
     */
    private static void storeRateIntent(String answer) {
        // Overwriting the stored answer gives each test a known starting value.
        i_2.c().k.b.putString("rate_intent", answer);
    }

    private Dialog rateDialog() {
        // Looked up by tag; this is null until the dialog has been shown.
        DialogFragment fragment = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("rate_dialog");
        return fragment == null ? null : fragment.getDialog();
    }

    private boolean rateDialogShown() {
        Dialog dialog = rateDialog();
        // A dismissed dialog counts as not shown.
        return dialog != null && dialog.isShowing();
    }
}
