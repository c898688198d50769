/*
 * Posted by the interstitial screen's onCreate; its run schedules the close button to turn
 * invisible hiddenTime ms later. Both close-button delays count from about the same moment, so
 * times of 100 and 300 ms show the button at 100 ms and hide it at 300 ms.
 */
package fgl.com.applovin.adview;

import fgl.com.applovin.impl.adview.InterstitialAdView;

/**
 * Reads the hidden time when the task runs, not when it is posted, and reports it with false.
 */
class HiddenTimeTask implements Runnable {
    final AppLovinInterstitialActivity activity;
    final InterstitialAdView adView;

    HiddenTimeTask(AppLovinInterstitialActivity activity, InterstitialAdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void run() {
        AppLovinInterstitialActivity.setVisibleAfter(this.activity, this.activity.m_closeButton, false, this.adView.getHiddenTime());
    }
}
