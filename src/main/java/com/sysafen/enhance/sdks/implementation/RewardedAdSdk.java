/*
 * Turns a network's events into answers to the game for one show. A subclass's showRewardedAd is
 * expected to call initCallbacks first and then report events through the protected hooks. A grant
 * is forwarded at once and remembered. Completion and failure each take the stored callback and
 * clear it, so any later event of that show reaches nobody. The ready, unavailable, showing and
 * clicked hooks only log.
 */
package com.sysafen.enhance.sdks.implementation;

import com.sysafen.enhance.Enhance;
import com.sysafen.enhance.sdks.implementation.core.Sdk;
import com.sysafen.enhance.sdks.implementation.rewarded.Placement;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardCallback;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardType;

/**
 * Base for rewarded ad integrations: holds the game's callback for the show in progress and turns
 * the network's events into exactly one answer to it.
 */
public abstract class RewardedAdSdk extends Sdk {
    private RewardCallback m_callbacks;
    /**
     * Set by a grant; onRewardedAdCompleted reads it to choose between saying nothing and calling
     * onRewardDeclined.
     */
    private boolean m_isRewardGranted;

    public abstract boolean isAvailable(Placement placement);

    public abstract void showRewardedAd(RewardCallback callbacks, Placement placement);

    public abstract void forceHide();

    @Override
    public String getSdkType() {
        return "rewarded";
    }

    @Override
    public boolean autoEnable() {
        return true;
    }

    protected boolean getBooleanMetadata(String key) {
        return Enhance.getMetaData().getBoolean(key, false);
    }

    protected void initCallbacks(RewardCallback callbacks, Placement placement) {
        this.m_callbacks = callbacks;
        // Reset here so that a grant in an earlier show cannot suppress this show's decline.
        this.m_isRewardGranted = false;
    }

    protected void onRewardedAdReady(Placement placement) {
        logDebug("rewarded ad ready for " + placement);
    }

    protected void onRewardedAdUnavailable(Placement placement) {
        logDebug("rewarded ad unavailable for " + placement);
    }

    protected void onRewardedAdShowing(Placement placement) {
        logDebug("rewarded ad showing for " + placement);
    }

    protected void onRewardedAdClicked(Placement placement) {
        logDebug("rewarded ad clicked for " + placement);
    }

    protected void onRewardedAdGranted(int rewardValue, RewardType rewardType) {
        // A grant that comes with no show in progress, or after the show has ended, is dropped.
        if (this.m_callbacks != null) {
            this.m_isRewardGranted = true;
            this.m_callbacks.onRewardGranted(rewardValue, rewardType);
        }
    }

    protected void onRewardedAdFailedToShow(Placement placement) {
        logDebug("rewarded ad failed to show for " + placement);
        RewardCallback callbacks = this.m_callbacks;
        // Cleared before the call, so a callback that starts another show gets a fresh slot, and
        // this method does not clear it afterwards.
        this.m_callbacks = null;
        if (callbacks != null) {
            callbacks.onRewardUnavailable();
        }
    }

    /**
     * Ends the show: a caller that was granted nothing is told the reward was declined.
     */
    protected void onRewardedAdCompleted() {
        RewardCallback callbacks = this.m_callbacks;
        this.m_callbacks = null;
        // Grant then completion gives the game only onRewardGranted; completion with no grant
        // gives onRewardDeclined; completion after a failure gives nothing.
        if (callbacks != null && !this.m_isRewardGranted) {
            callbacks.onRewardDeclined();
        }
    }
}
