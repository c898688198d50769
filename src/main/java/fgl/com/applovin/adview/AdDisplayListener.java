package fgl.com.applovin.adview;

import fgl.com.applovin.impl.sdk.AppLovinAdImpl;
import fgl.com.applovin.sdk.AppLovinAd;
import fgl.com.applovin.sdk.AppLovinAdDisplayListener;

class AdDisplayListener implements AppLovinAdDisplayListener {
    final AppLovinInterstitialActivity activity;

    AdDisplayListener(AppLovinInterstitialActivity interstitialActivity) {
        this.activity = interstitialActivity;
    }

    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {
        // The cast throws ClassCastException if an ad of any other AppLovinAd implementation is
        // displayed.
        this.activity.g = (AppLovinAdImpl) appLovinAd;
        // The ad is always stored, but the follow-up call runs only while activity.i is false.
        if (!this.activity.i) {
            AppLovinInterstitialActivity.access$4100(this.activity, appLovinAd);
        }
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {
        AppLovinInterstitialActivity.access$3700(this.activity, appLovinAd);
    }
}
