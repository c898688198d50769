/*
 * Forwards AppLovin display events to the interstitial activity it was built with: a shown ad is
 * stored on the activity, and a hidden ad goes to AppLovinInterstitialActivity.onAdHidden.
 */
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
        // The cast requires an AppLovinAdImpl; any other AppLovinAd implementation throws
        // ClassCastException before anything is stored.
        this.activity.m_displayedAd = (AppLovinAdImpl) appLovinAd;
        // The ad is always stored, but the follow-up call runs only while m_isFollowedUp is false.
        if (!this.activity.m_isFollowedUp) {
            AppLovinInterstitialActivity.followUpAdDisplayed(this.activity, appLovinAd);
        }
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {
        AppLovinInterstitialActivity.onAdHidden(this.activity, appLovinAd);
    }
}
