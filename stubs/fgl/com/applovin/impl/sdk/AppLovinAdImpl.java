package fgl.com.applovin.impl.sdk;

import fgl.com.applovin.sdk.AppLovinAd;

import java.io.Serializable;

/**
 * Stand-in for the interstitial ad SDK's own ad, which no registry serves. Serializable so that it
 * can open the stand-in screen as an intent extra.
 */
public class AppLovinAdImpl implements AppLovinAd, Serializable {
}
