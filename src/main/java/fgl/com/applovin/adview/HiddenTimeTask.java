package fgl.com.applovin.adview;

import fgl.com.applovin.impl.adview.ap;

/**
 * Reads h() when the task runs, not when it is posted, and reports it with false.
 */
class ApHiddenTimeTask implements Runnable {
    final AppLovinInterstitialActivity activity;
    final ap adView;

    ApHiddenTimeTask(AppLovinInterstitialActivity activity, ap adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void run() {
        long time = this.adView.h();
        AppLovinInterstitialActivity.access$3600(this.activity, this.activity.M, false, time);
    }
}
