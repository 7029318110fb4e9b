package com.applovin.impl.sdk.c;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The WebView set-up that every letterhead template shares.
 */
public final class f_2 {
    public static WebSettings a(WebView webView, boolean javaScript, boolean overview,
                                boolean wideViewPort, boolean zoom) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(javaScript);
        settings.setLoadWithOverviewMode(overview);
        settings.setUseWideViewPort(wideViewPort);
        settings.setBuiltInZoomControls(zoom);
        return settings;
    }
}
