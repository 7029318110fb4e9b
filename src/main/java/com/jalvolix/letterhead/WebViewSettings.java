/*
 * Applies four on/off WebView options in one call and returns the settings object, so a caller can
 * change more options on it.
 */
package com.jalvolix.letterhead;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The WebView set-up that every letterhead template shares.
 */
public final class WebViewSettings {
    /**
     * Overview mode together with a wide viewport zooms a page wider than the screen out to fit
     * it; zoom turns on the WebView's built-in zooming.
     */
    public static WebSettings configure(WebView webView, boolean javaScript, boolean overview,
                                        boolean wideViewPort, boolean zoom) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(javaScript);
        settings.setLoadWithOverviewMode(overview);
        settings.setUseWideViewPort(wideViewPort);
        settings.setBuiltInZoomControls(zoom);
        return settings;
    }
}
