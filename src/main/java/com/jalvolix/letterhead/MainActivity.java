/*
 * Home screen: four cards open the main features, and a navigation drawer offers rating, support
 * email, sharing, removing ads and the privacy policy. Back first closes an open drawer. Otherwise
 * it uses the i_2 rate settings to choose between showing the rate dialog and asking
 * premiumHelper.i.g whether the screen may close. onResume hides or retitles drawer items based on
 * k0_2.l(), the same check the support item uses to pick its email. It depends on navigationView,
 * which onCreate sets.
 */
package com.jalvolix.letterhead;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.billingclient.api.k0_2;
import com.google.android.material.navigation.NavigationView;

import h8.b_2;

import hook.startup.StartupHook;

import j5.n_2;

import j8.v_2;

import java.util.Objects;

import y7.i_2;
import y7.p_2;

public final class MainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    public CardView createLetterheadCard;

    public CardView savedProfilesCard;

    public CardView downloadsCard;

    public CardView feedbackCard;

    public NavigationView navigationView;


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.rateus:
                i_2.u.a().k.e(this.getSupportFragmentManager(), -1, false, null);

                break;

            case R.id.vipCustomerSupport:

                // The support address follows the same k0_2.l() check that onResume uses to title
                // this item, so the title and the address stay consistent.
                if (k0_2.l()) {
                    final String email = this.getString(R.string.support_email_vip);
                    v_2.b(this, email, null);

                } else {
                    final String email = this.getString(R.string.support_email);
                    v_2.b(this, email, null);
                }
                break;

            case R.id.share:
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);

                // The shared text is the store details prefix, then this app's package name, then
                // an encoded referrer parameter.
                String appid = "https://play.google.com/store/apps/details?id=";

                sharingIntent.putExtra(Intent.EXTRA_TEXT,
                        appid + this.getPackageName() + "&referrer=utm_source%3Dshare_my_app");

                sharingIntent.setType("text/plain");
                // A null chooser title lets the system use its default heading.
                this.startActivity(Intent.createChooser(sharingIntent, null));

                i_2.u.a().g();
                break;

            case R.id.removeAds:
                i_2.u.a();
                b_2.f.a(this, "drawer-remove-ads", -1);
                break;

            case R.id.privacypolicy:
                i_2.u.a().l(this);
                break;

            default:
                break;
        }
        // Every branch, including unknown items, closes the drawer and returns true to mark the
        // selection as handled.
        DrawerLayout drawer = this.findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = this.findViewById(R.id.drawer_layout);
        // An open drawer takes the Back press and is only closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            i_2 premiumHelper = i_2.u.a();
            g8.c_2 rateHelper = premiumHelper.k;

            // The rate dialog is considered only when the B setting is true; the v setting then
            // picks the mode.
            boolean rateEnabled = rateHelper.a.g(z7.b_2.B).booleanValue();
            boolean shouldShowRateDialog = true;
            boolean closeScreen = false;

            if (rateEnabled) {
                g8.c_2.b_2 type = rateHelper.a.f(z7.b_2.v);
                // ALL keeps the dialog enabled, NONE disables it, and any other value throws
                // n_2(2).
                switch (type) {
                    case VALIDATE_INTENT:
                        // Only when the user previously answered the rate intent positively
                        shouldShowRateDialog = Objects.equals(z7.a_2.a_3.a(rateHelper.b, "rate_intent", ""), "positive");
                        break;
                    case ALL:
                        break;
                    case NONE:
                        shouldShowRateDialog = false;
                        break;
                    default:
                        throw new n_2(2);
                }
            } else {
                shouldShowRateDialog = false;
            }

            // When the dialog is shown, closeScreen stays false, so this method does not close the
            // screen itself; p_2 is given this activity and the helper.
            if (shouldShowRateDialog) {
                premiumHelper.k.c(this, new p_2(this, premiumHelper));
            } else {
                closeScreen = premiumHelper.i.g(this);
            }

            // The screen is finished only when premiumHelper.i.g returned true.
            if (closeScreen) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.createletterheadcard:
                // Each card calls k0_2.m() before starting its screen.
                k0_2.m();
                this.startActivity(new Intent(this, ProfileActivity.class));
                break;

            case R.id.savedprofilescard: {
                k0_2.m();
                this.startActivity(new Intent(this, SavedLetterheadActivity.class));
                break;
            }
            case R.id.downloadscard: {
                k0_2.m();
                this.startActivity(new Intent(this, DownloadsActivity.class));
                break;
            }
            case R.id.feedbackcard: {
                k0_2.m();
                PackageManager packageManager = this.getPackageManager();

                boolean exist;
                try {
                    // getPackageInfo throws NameNotFoundException when the package is not
                    // installed, which sets exist to false.
                    packageManager.getPackageInfo("com.jalvolix.businesscardmaker", 0);
                    exist = true;
                } catch (PackageManager.NameNotFoundException ignored) {
                    exist = false;
                }

                if (exist) {
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.jalvolix.businesscardmaker");
                    // If the installed package has no launch intent, the tap does nothing.
                    if (launchIntent != null) {
                        startActivity(launchIntent);
                    }
                } else {
                    // If the package is not installed, its store page is opened in whatever app
                    // handles ACTION_VIEW for that URL.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.jalvolix.businesscardmaker"));
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        StartupHook.onActivityCreate(this);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        this.createLetterheadCard = this.findViewById(R.id.createletterheadcard);
        this.savedProfilesCard = this.findViewById(R.id.savedprofilescard);
        this.downloadsCard = this.findViewById(R.id.downloadscard);
        this.feedbackCard = this.findViewById(R.id.feedbackcard);

        CardView card;
        // The cards are null-checked, so a layout without one of them still works.
        card = this.createLetterheadCard;
        if (card != null) {
            card.setOnClickListener(this);
        }
        card = this.downloadsCard;
        if (card != null) {
            card.setOnClickListener(this);
        }
        card = this.savedProfilesCard;
        if (card != null) {
            card.setOnClickListener(this);
        }
        card = this.feedbackCard;
        if (card != null) {
            card.setOnClickListener(this);
        }

        DrawerLayout drawerLayout = this.findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawerLayout.addDrawerListener(toggle);
        // syncState must run after the toggle is attached, so that the toolbar icon matches the
        // drawer's current open or closed state.
        toggle.syncState();

        this.navigationView = this.findViewById(R.id.nav_view);
        // The result of findViewById is used without a null check; onResume also relies on this
        // field being set.
        this.navigationView.setNavigationItemSelectedListener(this);

        Intent intent = this.getIntent();
        intent.getAction();
        intent.getData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything leaves the options menu empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        String supportTitle;

        boolean hasPurchased = k0_2.l();

        // Remove Ads is hidden whenever k0_2.l() is true.
        this.navigationView.getMenu().findItem(R.id.removeAds).setVisible(!hasPurchased);

        // The support title follows the same k0_2.l() check used to hide Remove Ads.
        if (hasPurchased) {
            supportTitle = this.getString(R.string.ph_feature_4);
        } else {
            supportTitle = this.getString(R.string.customer_support);
        }

        this.navigationView.getMenu().findItem(R.id.vipCustomerSupport).setTitle(supportTitle);
    }
}
