/*
 * Keeps the library's process-wide state in static fields: the Application given to initialize,
 * the activity that is resumed now, and the registry of SDKs. initialize resets that state and
 * tracks the foreground activity through lifecycle callbacks. It also passes regained connectivity
 * to every registered SDK, and enables each built-in integration whose autoEnable is true. A
 * rewarded request goes to the first registered SDK that reports the placement available; when
 * there is none, the game's callback hears onRewardUnavailable inside the call. getApplication is
 * null, and getMetaData throws NullPointerException, until initialize has run.
 */
package com.sysafen.enhance;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.sysafen.enhance.sdks.implementation.RewardedAdSdk;
import com.sysafen.enhance.sdks.implementation.core.Sdk;
import com.sysafen.enhance.sdks.implementation.rewarded.Placement;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardCallback;
import com.sysafen.thirdparty.rewarded.RewardedHeyZap;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's entry point for the game: initialize once with the Application, then ask for
 * rewarded ads. Keeps the registry of enabled SDKs and the activity that is resumed now.
 */
public final class Enhance {
    /**
     * Registration order decides which SDK serves a show. registerSdk adds without checking for
     * duplicates, and unregisterSdk removes only the first equal entry.
     */
    private static final List<Sdk> m_sdks = new ArrayList<>();
    private static Application m_application;
    /**
     * Null until an activity resumes, and null again once that same activity pauses.
     */
    private static Activity m_foregroundActivity;

    /**
     * Sets the library up afresh for this application and enables each integration that asks to be.
     */
    public static void initialize(Application application) {
        m_application = application;
        // Cleared so that a second initialize starts with no SDKs and no activity left from the
        // first one.
        m_foregroundActivity = null;
        m_sdks.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                m_foregroundActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Compared by identity, so a pause that arrives after another activity has already
                // resumed does not clear the newer one.
                if (m_foregroundActivity == activity) {
                    m_foregroundActivity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // Lets an integration whose fetch failed offline try again once the device is back online.
        application.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // getActiveNetworkInfo is null when no network is active, and the check treats
                // that as offline.
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (network != null && network.isConnected()) {
                    // Iterates a copy, so an SDK that registers or unregisters inside
                    // networkIsConnected cannot cause a ConcurrentModificationException.
                    for (Sdk sdk : new ArrayList<>(m_sdks)) {
                        sdk.networkIsConnected();
                    }
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // The built-in integrations. RewardedAdSdk's autoEnable returns true, so a rewarded one is
        // enabled unless it overrides that.
        Sdk[] sdks = {new RewardedHeyZap()};
        for (Sdk sdk : sdks) {
            if (sdk.autoEnable()) {
                sdk.enable();
            }
        }
    }

    public static void registerSdk(Sdk sdk) {
        m_sdks.add(sdk);
        Log.i("fgl.enhance", "registered " + sdk);
    }

    public static void unregisterSdk(Sdk sdk) {
        m_sdks.remove(sdk);
        Log.i("fgl.enhance", "unregistered " + sdk);
    }

    public static Application getApplication() {
        return m_application;
    }

    /**
     * The application's meta-data; empty when it has none.
     */
    public static Bundle getMetaData() {
        try {
            Bundle metaData = m_application.getPackageManager().getApplicationInfo(m_application.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Null when the manifest's application element has no meta-data; callers then read
            // their defaults from an empty Bundle.
            return metaData != null ? metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException ex) {
            return new Bundle();
        }
    }

    public static Activity getForegroundActivity() {
        return m_foregroundActivity;
    }

    public static boolean isRewardedAdReady(Placement placement) {
        return getRewardedAdSdk(placement) != null;
    }

    public static void showRewardedAd(RewardCallback callback, Placement placement) {
        RewardedAdSdk sdk = getRewardedAdSdk(placement);
        if (sdk == null) {
            callback.onRewardUnavailable();
        } else {
            sdk.showRewardedAd(callback, placement);
        }
    }

    private static RewardedAdSdk getRewardedAdSdk(Placement placement) {
        for (Sdk sdk : m_sdks) {
            if (sdk instanceof RewardedAdSdk && ((RewardedAdSdk) sdk).isAvailable(placement)) {
                return (RewardedAdSdk) sdk;
            }
        }
        return null;
    }
}
