/*
 * The game implements this and passes it to Enhance.showRewardedAd; Enhance or RewardedAdSdk then
 * calls it.
 */
package com.sysafen.enhance.sdks.implementation.rewarded;

/**
 * The game's answer for one rewarded ad show: exactly one of these is called.
 */
public interface RewardCallback {
    void onRewardGranted(int rewardValue, RewardType rewardType);

    void onRewardDeclined();

    void onRewardUnavailable();
}
