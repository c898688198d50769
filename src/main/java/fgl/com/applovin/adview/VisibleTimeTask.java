package fgl.com.applovin.adview;

import fgl.com.applovin.impl.adview.ap;

/**
 * Reads g() when the task runs, not when it is posted, and reports it with true.
 */
class ApVisibleTimeTask implements Runnable {
    final AppLovinInterstitialActivity activity;
    final ap adView;

    ApVisibleTimeTask(AppLovinInterstitialActivity activity, ap adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void run() {
        long time = this.adView.g();
        AppLovinInterstitialActivity.access$3600(this.activity, this.activity.M, true, time);
    }
}
