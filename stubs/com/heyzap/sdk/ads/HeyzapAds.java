package com.heyzap.sdk.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the Heyzap ad network's SDK, which no registry serves: only the members that this
 * library calls. It holds no ads of its own; IncentivizedAd plays one locally.
 */
public class HeyzapAds {
    private static Context m_context;

    public interface OnStatusListener {
        void onShow(String tag);

        void onClick(String tag);

        void onHide(String tag);

        void onFailedToShow(String tag);

        void onAvailable(String tag);

        void onFailedToFetch(String tag);

        void onAudioStarted();

        void onAudioFinished();
    }

    public interface OnIncentiveResultListener {
        void onComplete(String tag);

        void onIncomplete(String tag);
    }

    public static String getVersion() {
        // Fixed here; the real SDK reports its own version.
        return "9.1";
    }

    /**
     * Starts the network for an app: no ad waits until one is fetched.
     */
    public static void start(String publisherId, Context context) {
        // The publisher id is ignored here, unlike in the real Heyzap SDK.
        m_context = context;
        IncentivizedAd.m_isAdWaiting = false;
    }

    static boolean isNetworkConnected() {
        NetworkInfo network = ((ConnectivityManager) m_context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
