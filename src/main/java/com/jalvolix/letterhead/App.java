/*
 * Sets up the app process: it stores the app's Resources in a static field, forces the light
 * theme, and builds the configuration for the PremiumHelper library. Ad unit ids, layouts, the
 * main activity, legal links, the main SKU name and rate-dialog settings are collected into a
 * builder. The builder is checked by hand, and each missing required value throws
 * IllegalArgumentException. The checked values are then passed to the shared i_2 instance, which
 * is created once under a lock. Finally, depending on premiumHelper.f_4.k(), a fixed debug
 * subscription offer is registered, or a warning is logged instead.
 */
package com.jalvolix.letterhead;

import android.app.Application;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatDelegate;

import com.android.billingclient.api.SkuDetails;
import com.zipoapps.ads.config.AdManagerConfiguration;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import g8.c_2;

import org.json.JSONException;

import y7.g_2;
import y7.i_2;

import z7.b_2;

public class App extends Application {

    /**
     * Static handle to the app's Resources, assigned in onCreate; it is null until
     * Application.onCreate has run.
     */
    public static Resources resources;

    @Override
    public void onCreate() {
        super.onCreate();

        resources = getResources();

        // Forces the light theme for every AppCompat activity, whatever the system night setting
        // is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        AdManagerConfiguration adConfig = new AdManagerConfiguration.Builder()
                .bannerAd(getString(R.string.admob_banner_id))
                .interstitialAd(getString(R.string.admob_interstitial_id))
                .nativeAd(getString(R.string.admob_native_id))
                .exitNativeAd(getString(R.string.admob_native_id))
                .exitBannerAd(getString(R.string.admob_banner_id))
                .build();

        // Builder for the PremiumHelper configuration; the checks below read its fields b, d, g,
        // h, i and m.
        PremiumHelperConfiguration.a_2 configuration = new PremiumHelperConfiguration.a_2(false);

        // Each layout array holds exactly one layout, so the length-zero checks below pass.
        configuration.d = new int[]{R.layout.activity_start_like_pro};
        configuration.g = new int[]{R.layout.activity_relaunch_premium};
        configuration.h = new int[]{R.layout.activity_relaunch_premium_one_time};

        // Required: a null value here makes the check below throw.
        configuration.i = MainActivity.class;

        // Ad unit ids; missing ones are stored as empty strings (except the interstitial)
        String banner = adConfig.getBanner();
        configuration.b.put(b_2.m.a, banner == null ? "" : banner);
        // Because the interstitial id is not guarded, it can be stored as null; the ads check
        // below then treats it as missing.
        configuration.b.put(b_2.n.a, adConfig.getInterstitial());
        String nativeAd = adConfig.getNative();
        configuration.b.put(b_2.o.a, nativeAd == null ? "" : nativeAd);
        String rewarded = adConfig.getRewarded();
        configuration.b.put(b_2.p.a, rewarded == null ? "" : rewarded);
        String exitBanner = adConfig.getExit_banner();
        configuration.b.put(b_2.q.a, exitBanner == null ? "" : exitBanner);
        String exitNative = adConfig.getExit_native();
        configuration.b.put(b_2.r.a, exitNative != null ? exitNative : "");

        // Confirm on exit with ads
        configuration.l = true;
        // The flag is stored as the string "true" so that it can be read back with
        // Boolean.parseBoolean below.
        configuration.b.put(b_2.B.a, String.valueOf(true));

        configuration.b.put(b_2.x.a, getString(R.string.terms_link));
        configuration.b.put(b_2.y.a, getString(R.string.privacy_link));
        // The main SKU name comes from a resource; an empty value fails the check below.
        configuration.b.put(b_2.j.a, getString(R.string.default_main_sku_name));

        // Rate dialog setup
        configuration.b.put(b_2.v.a, c_2.b_2.VALIDATE_INTENT.name());

        configuration.a(b_2.E, 20L);
        configuration.a(b_2.F, s7.a_2.b_2.SESSION);

        configuration.a(b_2.C, 120L);

        // Validate the configuration before building it
        if (configuration.i == null) {
            throw new IllegalArgumentException("PremiumHelper: Please configure mainActivityClass.");
        }
        boolean layoutsOptional = configuration.m;
        // When m is true, the three layout checks are skipped; otherwise any empty layout array
        // throws.
        if (!layoutsOptional && configuration.d.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure layout for StartLikePro activity.");
        }
        if (!layoutsOptional && configuration.g.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchPremium activity.");
        }
        if (!layoutsOptional && configuration.h.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchOneTime activity.");
        }
        String mainSku = configuration.b.get(b_2.j.a);
        if (mainSku == null || mainSku.length() == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure default name for main offer SKU.");
        }
        String oneTimeSku = configuration.b.get(b_2.k.a);
        String strikethroughSku = configuration.b.get(b_2.l.a);
        // A key that is present but empty throws. For example, ONE_TIME = "" fails here even if
        // the strikethrough SKU is set.
        if ((oneTimeSku != null && oneTimeSku.length() == 0)
                || (strikethroughSku != null && strikethroughSku.length() == 0)) {
            throw new IllegalArgumentException("PremiumHelper: ONE_TIME and ONETIME_OFFER_STRIKETHROUGH cannot be empty");
        }
        // A non-empty one-time SKU also needs a non-empty strikethrough SKU. For example, ONE_TIME
        // = "x" with no strikethrough throws.
        if (oneTimeSku != null && oneTimeSku.length() > 0) {
            if (strikethroughSku == null || strikethroughSku.length() == 0) {
                throw new IllegalArgumentException("PremiumHelper: You must configure both ONE_TIME and ONETIME_OFFER_STRIKETHROUGH sku to show one-time relaunch view.");
            }
        }
        if (!configuration.m && configuration.b.get(b_2.k.a) != null && configuration.h.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: You must configure relaunchOneTimeActivityLayout to show one-time relaunch view.");
        }
        // Either a banner id or an interstitial id is enough; the check throws only when both are
        // null or empty.
        String bannerId = configuration.b.get(b_2.m.a);
        if (bannerId == null || bannerId.length() == 0) {
            String interstitialId = configuration.b.get(b_2.n.a);
            if (interstitialId == null || interstitialId.length() == 0) {
                throw new IllegalArgumentException("Please provide ads configuration.");
            }
        }
        String termsLink = configuration.b.get(b_2.x.a);
        if (termsLink == null || termsLink.length() == 0) {
            throw new IllegalArgumentException("PremiumHelper: You must configure Terms and Conditions url");
        }
        String privacyLink = configuration.b.get(b_2.y.a);
        if (privacyLink == null || privacyLink.length() == 0) {
            throw new IllegalArgumentException("PremiumHelper: You must configure Privacy url");
        }
        // The exit flag was stored as "true" above, so both exit ids must be non-empty here.
        if (Boolean.parseBoolean(configuration.b.get(b_2.B.a))) {
            String exitNativeId = configuration.b.get(b_2.r.a);
            String exitBannerId = configuration.b.get(b_2.q.a);
            if (exitNativeId == null || exitNativeId.length() == 0
                    || exitBannerId == null || exitBannerId.length() == 0) {
                throw new IllegalArgumentException("PremiumHelper: You must define native and banner ad for exit ads confirmation");
            }
        }

        // The arguments are passed by position, so their order must match the
        // PremiumHelperConfiguration constructor.
        PremiumHelperConfiguration helperConfiguration = new PremiumHelperConfiguration(configuration.i,
                configuration.j, configuration.k, configuration.c, configuration.d, configuration.e,
                configuration.f, configuration.g, configuration.h, configuration.a, configuration.l,
                configuration.m, configuration.b);

        // Create the shared instance once
        if (i_2.w == null) {
            // Double-checked locking on i_2.u: the inner re-check stops a second thread from
            // creating another instance after the first one has released the lock.
            synchronized (i_2.u) {
                if (i_2.w == null) {
                    i_2.b(i_2.w = new i_2(this, helperConfiguration, null));
                }
            }
        }

        i_2 premiumHelper = i_2.c();

        String sku = getString(R.string.default_main_sku_name);
        String key = b_2.j.a;
        // Debug-only purchase offer for the main SKU
        if (premiumHelper.f_4.k()) {
            // The debug offer id is "debug_" plus the main SKU name. It replaces the main SKU
            // entry in f_4.d.a and is described by a fixed JSON subscription with a one-year
            // period and a one-week trial.
            String debugSku = "debug_" + sku;
            premiumHelper.f_4.d.a.put(key, debugSku);
            String json = new StringBuilder().append("{\n\"title\":\"Debug offer\",\n\"price\":\"")
                    .append("$11.11").append("\",\n\"type\":\"").append("subs")
                    .append("\",\n\"subscriptionPeriod\":\"P1Y\",\n\"freeTrialPeriod\":\"P1W\",\n\"description\":\"debug-offer\",\n\"price_amount_micros\":890000,\n\"price_currency_code\":\"USD\",\n\"productId\":\"")
                    .append(debugSku).append("\"\n}").toString();
            SkuDetails details;
            try {
                details = new SkuDetails(json);
            } catch (JSONException e) {
                // A JSON parse failure is rethrown unchecked, so a bad literal stops app startup.
                throw new RuntimeException(e);
            }
            premiumHelper.o.k.put(debugSku, new g_2(debugSku, "subs", details));
        } else {
            premiumHelper.d().k(6, null,
                    "You are using the debug-only method on the PRODUCTION build. Please make sure you remove all test code!");
        }
    }
}
