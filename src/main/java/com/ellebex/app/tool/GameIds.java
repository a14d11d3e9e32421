/*
 * Carries the app name, id, store url and ad unit ids as plain strings. They are filled by
 * chaining setters after build() and read back through getters, which return null for anything
 * never set.
 */
package com.ellebex.app.tool;

public class GameIds {

    /**
     * Points at the object made by the latest build(), and every setter returns this field rather
     * than its own receiver.
     */
    private static GameIds instance = null;
    private String appName;
    private String appId;
    private String url;
    private String appAdmobId;
    private String banner;
    private String interstitial;
    private String nativeAd;
    private String rewarded;

    /**
     * Each call replaces instance. A setter called on an earlier object still writes to that
     * earlier object but returns the newest one, so the rest of the chain continues on a different
     * object.
     */
    public static GameIds build() {
        return instance = new GameIds();
    }

    public GameIds setAppName(String appName) {
        this.appName = appName;
        return instance;
    }

    public GameIds setAppId(String appId) {
        this.appId = appId;
        return instance;
    }

    public GameIds setUrl(String url) {
        this.url = url;
        return instance;
    }

    public GameIds setAppAdmobId(String appAdmobId) {
        this.appAdmobId = appAdmobId;
        return instance;
    }

    public GameIds setBanner(String banner) {
        this.banner = banner;
        return instance;
    }

    public GameIds setInterstitial(String interstitial) {
        this.interstitial = interstitial;
        return instance;
    }

    public GameIds setNativeAd(String nativeAd) {
        this.nativeAd = nativeAd;
        return instance;
    }

    public GameIds setRewarded(String rewarded) {
        this.rewarded = rewarded;
        return instance;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppId() {
        return appId;
    }

    public String getUrl() {
        return url;
    }

    public String getAppAdmobId() {
        return appAdmobId;
    }

    public String getBanner() {
        return banner;
    }

    public String getInterstitial() {
        return interstitial;
    }

    public String getNativeAd() {
        return nativeAd;
    }

    public String getRewarded() {
        return rewarded;
    }
}
