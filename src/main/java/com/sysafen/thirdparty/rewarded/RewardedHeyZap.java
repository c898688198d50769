/*
 * Adapts the Heyzap incentivized ad API to the RewardedAdSdk contract using one fetch tag,
 * "rewarded". The constructor checks the fgl.heyzap.rewarded_enable metadata flag and the shared
 * CommonHeyzap configuration, installs result and status listeners, starts the first fetch and
 * only then sets m_isConfigured. The listeners turn Heyzap events into the inherited onRewardedAd
 * calls and maintain two flags: m_isRewardedAdReady holds the last fetch outcome and
 * m_isRewardedStateKnown is false while a fetch is pending. showRewardedAd records its placement
 * for later callbacks, and a new fetch follows each hide, each show attempt with nothing loaded,
 * and a reconnect after a failed fetch.
 */
package com.sysafen.thirdparty.rewarded;

import android.app.Activity;

import com.sysafen.enhance.Enhance;
import com.sysafen.enhance.Log;
import com.sysafen.enhance.sdks.implementation.RewardedAdSdk;
import com.sysafen.enhance.sdks.implementation.rewarded.Placement;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardCallback;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardType;
import com.sysafen.thirdparty.common.CommonHeyzap;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.IncentivizedAd;

public class RewardedHeyZap extends RewardedAdSdk {
    /**
     * Set only when the constructor gets through listener setup and the first fetch without
     * throwing; isAvailable, showRewardedAd and networkIsConnected check it before touching
     * Heyzap.
     */
    boolean m_isConfigured;
    /**
     * True after onAvailable; false after onFailedToFetch or once a display starts.
     */
    boolean m_isRewardedAdReady;
    /**
     * False while a fetch is pending; onAvailable and onFailedToFetch set it true, which lets
     * networkIsConnected tell a finished failed fetch from one still running.
     */
    boolean m_isRewardedStateKnown;
    /**
     * Placement of the current display, read by onShow, onClick and onFailedToShow; availability
     * callbacks use Placement.ANY instead because one fetch serves every placement.
     */
    Placement m_shownPlacement;

    public RewardedHeyZap() {
        // If any of the three checks fails the constructor returns with m_isConfigured false, so
        // every later show request reports failure.
        if (!getBooleanMetadata("fgl.heyzap.rewarded_enable") || CommonHeyzap.getInstance() == null || !CommonHeyzap.getInstance().isConfigured()) {
            logDebug("rewarded ads not configured");
            return;
        }
        // Error is caught as well as Exception, such as a linkage error from the Heyzap classes;
        // either leaves m_isConfigured false.
        try {
            IncentivizedAd.setOnIncentiveResultListener(new HeyzapAds.OnIncentiveResultListener() {
                @Override
                public void onComplete(String tag) {
                    RewardedHeyZap.this.logDebug("rewarded: onComplete for tag: " + tag);
                    // Passes 0 and RewardType.ITEM whatever the tag; onIncomplete below grants
                    // nothing.
                    RewardedHeyZap.this.onRewardedAdGranted(0, RewardType.ITEM);
                }

                @Override
                public void onIncomplete(String tag) {
                    RewardedHeyZap.this.logDebug("rewarded: onIncomplete for tag: " + tag);
                }
            });
            IncentivizedAd.setOnStatusListener(new HeyzapAds.OnStatusListener() {
                @Override
                public void onShow(String tag) {
                    RewardedHeyZap.this.logDebug("rewarded: onShow for tag: " + tag);
                    RewardedHeyZap.this.onRewardedAdShowing(RewardedHeyZap.this.m_shownPlacement);
                }

                @Override
                public void onClick(String tag) {
                    RewardedHeyZap.this.logDebug("rewarded: onClick for tag: " + tag);
                    RewardedHeyZap.this.onRewardedAdClicked(RewardedHeyZap.this.m_shownPlacement);
                }

                @Override
                public void onHide(String tag) {
                    RewardedHeyZap.this.logDebug("rewarded: onHide for tag: " + tag);
                    // After the ad closes the state becomes unknown and the next ad is fetched at
                    // once, so a later show can find one loaded.
                    RewardedHeyZap.this.onRewardedAdCompleted();
                    RewardedHeyZap.this.m_isRewardedStateKnown = false;
                    IncentivizedAd.fetch("rewarded");
                }

                @Override
                public void onFailedToShow(String tag) {
                    RewardedHeyZap.this.logDebug("rewarded: onFailedToShow for tag: " + tag);
                    RewardedHeyZap.this.onRewardedAdFailedToShow(RewardedHeyZap.this.m_shownPlacement);
                }

                @Override
                public void onAvailable(String tag) {
                    RewardedHeyZap.this.logDebug("rewarded: onAvailable for tag: " + tag);
                    RewardedHeyZap.this.onRewardedAdReady(Placement.ANY);
                    RewardedHeyZap.this.m_isRewardedAdReady = true;
                    RewardedHeyZap.this.m_isRewardedStateKnown = true;
                }

                @Override
                public void onFailedToFetch(String tag) {
                    RewardedHeyZap.this.logDebug("rewarded: onFailedToFetch for tag: " + tag);
                    RewardedHeyZap.this.onRewardedAdUnavailable(Placement.ANY);
                    RewardedHeyZap.this.m_isRewardedAdReady = false;
                    RewardedHeyZap.this.m_isRewardedStateKnown = true;
                }

                @Override
                public void onAudioStarted() {
                    RewardedHeyZap.this.logDebug("rewarded: onAudioStarted");
                }

                @Override
                public void onAudioFinished() {
                    RewardedHeyZap.this.logDebug("rewarded: onAudioFinished");
                }
            });
            logDebug("load rewarded ad");
            // Marked unknown before fetching so networkIsConnected will not start a second fetch
            // while this one is pending.
            this.m_isRewardedStateKnown = false;
            IncentivizedAd.fetch("rewarded");
            this.m_isConfigured = true;
        } catch (Error er) {
            logDebug("error initializing Heyzap: " + er.toString());
            er.printStackTrace();
        } catch (Exception ex) {
            logDebug("exception initializing Heyzap: " + ex.toString());
            ex.printStackTrace();
        }
    }

    @Override
    public boolean isAvailable(Placement placement) {
        try {
            // Either Heyzap's own check or the flag from the last onAvailable counts as available;
            // the placement argument is ignored and any throw yields false.
            return this.m_isConfigured && (IncentivizedAd.isAvailable() || this.m_isRewardedAdReady);
        } catch (Error er) {
            return false;
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public void showRewardedAd(RewardCallback callbacks, Placement placement) {
        // initCallbacks runs first on every path, including each failure path below.
        initCallbacks(callbacks, placement);
        if (this.m_isConfigured) {
            try {
                // With nothing loaded it starts a fetch and reports failure immediately rather
                // than waiting for that fetch.
                if (!IncentivizedAd.isAvailable() && !this.m_isRewardedAdReady) {
                    this.m_isRewardedStateKnown = false;
                    IncentivizedAd.fetch("rewarded");
                    logDebug("no rewarded ad is currently available");
                    onRewardedAdFailedToShow(placement);
                    return;
                }
                Activity adActivity = Enhance.getForegroundActivity();
                // Cleared before display so the shown ad no longer counts as ready; the next
                // onAvailable sets it again.
                this.m_isRewardedAdReady = false;
                this.m_shownPlacement = placement;
                IncentivizedAd.display(adActivity);
            } catch (Error er) {
                logError("error showing Heyzap rewarded ad: " + er.toString(), er);
                onRewardedAdFailedToShow(placement);
            } catch (Exception ex) {
                logError("exception showing Heyzap rewarded ad: " + ex.toString(), ex);
                onRewardedAdFailedToShow(placement);
            }
        } else {
            logDebug("not configured");
            onRewardedAdFailedToShow(placement);
        }
    }

    @Override
    public void forceHide() {
    }

    @Override
    public String getSdkName() {
        return "HeyZap";
    }

    @Override
    public String getSdkVersion() {
        // Falls back to "0.0.0" when the Heyzap call throws, so toString and the log prefixes
        // still work; it logs through Log with a fixed tag because logError would call
        // getSdkVersion again.
        try {
            return HeyzapAds.getVersion();
        } catch (Error er) {
            Log.e("fgl.sdk.heyzap", "error in HeyzapAds.getVersion: " + er.toString(), er);
            return "0.0.0";
        } catch (Exception ex) {
            Log.e("fgl.sdk.heyzap", "exception in HeyzapAds.getVersion: " + ex.toString(), ex);
            return "0.0.0";
        }
    }

    @Override
    public String getSdkId() {
        return "heyzap";
    }

    @Override
    public void networkIsConnected() {
        // Refetches only when configured, the last fetch has reported, and it failed;
        // onFailedToFetch sets ready false and known true, so one reconnect starts one fetch and
        // clearing known blocks repeats until the next report.
        if (this.m_isConfigured && this.m_isRewardedStateKnown && !this.m_isRewardedAdReady) {
            this.m_isRewardedStateKnown = false;
            logDebug("networkIsConnected: load rewarded ad");
            IncentivizedAd.fetch("rewarded");
        }
    }
}
