package com.heyzap.sdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Heyzap ad network's rewarded ad. Like the network, it answers later, on the
 * main thread: a fetch finds an ad while the device has a connected network, and showing one uses
 * it up and reports it watched to the end.
 */
public class IncentivizedAd {
    static boolean m_isAdWaiting;
    private static String m_tag;
    private static HeyzapAds.OnIncentiveResultListener m_incentiveListener;
    private static HeyzapAds.OnStatusListener m_statusListener;

    public static void setOnIncentiveResultListener(HeyzapAds.OnIncentiveResultListener listener) {
        m_incentiveListener = listener;
    }

    public static void setOnStatusListener(HeyzapAds.OnStatusListener listener) {
        m_statusListener = listener;
    }

    public static void fetch(String tag) {
        m_tag = tag;
        later(() -> {
            // Here availability rests only on connectivity; the real network requests an ad from
            // its servers.
            if (HeyzapAds.isNetworkConnected()) {
                m_isAdWaiting = true;
                m_statusListener.onAvailable(tag);
            } else {
                m_statusListener.onFailedToFetch(tag);
            }
        });
    }

    public static boolean isAvailable() {
        return m_isAdWaiting;
    }

    public static void display(Activity activity) {
        String tag = m_tag;
        boolean isShown = m_isAdWaiting && activity != null;
        if (isShown) {
            m_isAdWaiting = false;
        }
        later(() -> {
            if (isShown) {
                // Always watched to the end here; the real network can report onIncomplete.
                m_statusListener.onShow(tag);
                m_incentiveListener.onComplete(tag);
                m_statusListener.onHide(tag);
            } else {
                m_statusListener.onFailedToShow(tag);
            }
        });
    }

    private static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
