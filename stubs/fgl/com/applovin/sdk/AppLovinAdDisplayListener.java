package fgl.com.applovin.sdk;

/**
 * Stand-in for the interstitial ad SDK's display listener, which no registry serves.
 */
public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
