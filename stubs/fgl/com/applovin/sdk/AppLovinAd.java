package fgl.com.applovin.sdk;

/**
 * Stand-in for the interstitial ad SDK's ad type, which no registry serves.
 */
public interface AppLovinAd {
}
