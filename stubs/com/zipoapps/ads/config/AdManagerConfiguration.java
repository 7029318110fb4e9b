// Stand-in for the premium-helper SDK (not served by any registry): ad unit ids.
package com.zipoapps.ads.config;

/** Ad unit ids; any id not set is null. */
public final class AdManagerConfiguration {
    private final Builder ids;

    private AdManagerConfiguration(Builder ids) {
        this.ids = ids;
    }

    public String getBanner() { return ids.banner; }
    public String getInterstitial() { return ids.interstitial; }
    public String getNative() { return ids.nativeAd; }
    public String getExit_banner() { return ids.exitBanner; }
    public String getExit_native() { return ids.exitNative; }

    /** No rewarded id can be set. */
    public String getRewarded() { return null; }

    public static class Builder {
        private String banner, interstitial, nativeAd, exitBanner, exitNative;

        public Builder bannerAd(String id) { banner = id; return this; }
        public Builder interstitialAd(String id) { interstitial = id; return this; }
        public Builder nativeAd(String id) { nativeAd = id; return this; }
        public Builder exitNativeAd(String id) { exitNative = id; return this; }
        public Builder exitBannerAd(String id) { exitBanner = id; return this; }

        public AdManagerConfiguration build() { return new AdManagerConfiguration(this); }
    }
}
