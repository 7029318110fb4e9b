/*
 * Builds the home screen: a fullscreen toolbar with a navigation drawer and four cards. Card taps
 * are routed through onClick by view id, and drawer items through onNavigationItemSelected, which
 * closes the drawer whatever was chosen. onResume rechecks k0_2.l() each time to show or hide the
 * remove-ads entry and relabel the feedback entry. onBackPressed closes an open drawer first, then
 * decides between the rating dialog and the app's back-press handler. navigationView is assigned
 * in onCreate and read in onResume, which the activity lifecycle always runs afterwards.
 */
package com.jalvolix.letterhead

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import base.BaseActivity
import com.android.billingclient.api.k0_2
import com.google.android.material.navigation.NavigationView
import core.App
import core.RateDialogCallback
import purchase.remove_ads
import rating.Rater
import settings.Config
import util.UpdateDialogFragment
import util.Utils

class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * The four cards are looked up in onCreate and all share this activity as their click
     * listener, so onClick tells them apart by view id.
     */
    var profileCard: CardView? = null
    var savedCard: CardView? = null
    var downloadsCard: CardView? = null
    var promoCard: CardView? = null
    lateinit var navigationView: NavigationView

    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar?
        setSupportActionBar(toolbar)
        // API 30 and above hide the status bar through the insets controller; older versions fall
        // back to the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController
            controller?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        profileCard = findViewById<View>(R.id.profileCard) as CardView?
        savedCard = findViewById<View>(R.id.savedCard) as CardView?
        downloadsCard = findViewById<View>(R.id.downloadsCard) as CardView?
        promoCard = findViewById<View>(R.id.promoCard) as CardView?
        profileCard?.setOnClickListener(this)
        downloadsCard?.setOnClickListener(this)
        savedCard?.setOnClickListener(this)
        promoCard?.setOnClickListener(this)
        val drawer = findViewById<View>(R.id.drawerLayout) as DrawerLayout
        // The toggle links the toolbar's home button to the drawer; syncState is needed after
        // registering it so the indicator matches the drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawer.addDrawerListener(toggle)
        toggle.syncState()
        navigationView = findViewById<View>(R.id.nav_view) as NavigationView

        navigationView.setNavigationItemSelectedListener(this)

        val intent: Intent = getIntent()
        val action = intent.action
        val data = intent.data
    }

    /**
     * Returns true without inflating any items, so the options menu has no entries of its own.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        return super.onOptionsItemSelected(item)
    }

    /**
     * Every branch falls through to closing the drawer, and the method returns true for any id,
     * including ones not listed.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_share -> {
                val sharingIntent = Intent()
                sharingIntent.action = Intent.ACTION_SEND
                // The store link is built from the running package name, so it points at whichever
                // build is installed.
                val shareBody =
                    "https://play.google.com/store/apps/details?id=" + getPackageName() + "&referrer=utm_source%3Dshare_my_app"
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                sharingIntent.type = "text/plain" //to change the type of file which you want to share.
                startActivity(Intent.createChooser(sharingIntent, null))
                App.get().sendAnalytics()
            }

            R.id.nav_rate -> {
                val fm = supportFragmentManager
                App.get()
                Rater.onManuallyRate(fm, -1, false, null)
            }
            R.id.nav_feedback -> {
                var email: String? = null
                // The contact address depends on k0_2.l(): true picks the pro contact string,
                // false the regular one.
                email = if (k0_2.l())
                    getString(R.string.settings_pro_contact_email)
                else
                    getString(R.string.settings_contact_email)
                Utils.sendFeedbackEmail(this, email, null)
            }
            R.id.action_add_ads_remove -> {
                App.get()
                val Tag = "drawer-remove-ads"
                remove_ads.startPurchaseFlow(this, Tag, -1)
            }
            // Both update and licenses entries pass a URL read from the app config at tap time to
            // the same checkUpdate call.
            R.id.action_licenses -> UpdateDialogFragment.checkUpdate(this, App.get().config.get(Config.LICENSES_URL))
            R.id.nav_app_update -> UpdateDialogFragment.checkUpdate(this, App.get().config.get(Config.UPDATE_URL))
        }

        val drawer = findViewById<View>(R.id.drawerLayout) as DrawerLayout
        drawer.closeDrawer(GravityCompat.START)
        return true
    }

    override fun onBackPressed() {
        val drawer = findViewById<View>(R.id.drawerLayout) as DrawerLayout
        // An open drawer consumes the back press, so the exit checks below run only once it is
        // already closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
            return
        }
        val app = App.get()
        val rater = app.rater
        val config = rater.config
        // rate on exit only when enabled and the configured mode allows it
        val closeRate = if (config.get(Config.SHOW_RATE_ON_EXIT)) {
            when (config.getEnum(Config.RATE_MODE)) {
                // With VALIDATE_INTENT, the dialog is offered only when the stored rate_intent
                // preference equals "positive"; any other stored value, or none, gives false.
                Rater.RateMode.VALIDATE_INTENT -> rater.preferences.get("rate_intent", "") == "positive"
                Rater.RateMode.ALL -> true
                Rater.RateMode.NONE -> false
            }
        } else {
            false
        }
        val ret = if (closeRate) {
            Rater.onBackPressed(this, RateDialogCallback(this, app))
            // After showing the rating dialog the activity is not finished here; that is left to
            // the callback.
            false
        } else {
            // Otherwise the app-wide handler decides: its true result finishes the activity, false
            // keeps it open. Example: SHOW_RATE_ON_EXIT off gives closeRate false, so only the
            // handler's answer matters.
            app.backPressHandler.onBackPressed(this)
        }
        if (ret) {
            finish()
        }

    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so a state change made elsewhere shows up when the user returns to
        // this screen.
        val ispro = k0_2.l()
        val item = navigationView!!.menu.findItem(R.id.action_add_ads_remove)
        item.isVisible = !ispro
        // The feedback entry's title follows the same flag that hides the remove-ads entry,
        // keeping both in step.
        val label = if (ispro) getString(R.string.settings_make_pro_feedback) else getString(R.string.customer_support)
        navigationView!!.menu.findItem(R.id.nav_feedback).title = label
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.profileCard -> {
                // The three navigation cards share one order: k0_2.m(), build the intent,
                // k0_2.y(this), then startActivity, so the two k0_2 calls run before the new
                // screen opens.
                k0_2.m()
                val i = Intent(this, ProfileActivity::class.java)
                k0_2.y(this)
                startActivity(i)
            }
            R.id.savedCard -> {
                k0_2.m()
                val i = Intent(this, SavedLetterheadActivity::class.java)
                k0_2.y(this)
                startActivity(i)
            }
            R.id.downloadsCard -> {
                k0_2.m()
                val i = Intent(this, DownloadsActivity::class.java)
                k0_2.y(this)
                startActivity(i)
            }
            R.id.promoCard -> {
                k0_2.m()
                // getPackageInfo throws NameNotFoundException when the package is absent, so the
                // try expression turns installation into a Boolean.
                val packInstalled = try {
                    packageManager.getPackageInfo("com.jalvolix.businesscardmaker", 0)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
                if (packInstalled) {
                    val i: Intent? = packageManager.getLaunchIntentForPackage("com.jalvolix.businesscardmaker")
                    // An installed package may have no launch intent; in that case the tap does
                    // nothing.
                    if (i != null) {
                        startActivity(i)
                    }

                } else {
                    // When the package is not installed, its store page is opened instead.
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data =
                        Uri.parse("https://play.google.com/store/apps/details?id=com.jalvolix.businesscardmaker")
                    startActivity(i)
                }
            }

        }

    }
}
