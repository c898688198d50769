/*
 * Runnable that holds an activity, a step index and a UUID, and when run passes all three to
 * AppLovinInterstitialActivity.completeStep.
 */
package fgl.com.applovin.adview;

import java.util.UUID;

class ActivityTask implements Runnable {
    final AppLovinInterstitialActivity activity;
    final int index;
    final UUID uuid;

    ActivityTask(AppLovinInterstitialActivity activity, int index, UUID uuid) {
        this.activity = activity;
        this.index = index;
        this.uuid = uuid;
    }

    @Override
    public void run() {
        AppLovinInterstitialActivity.completeStep(this.activity, this.index, this.uuid);
    }
}
