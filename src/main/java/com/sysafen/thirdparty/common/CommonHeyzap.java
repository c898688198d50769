/*
 * Shares one Heyzap start among an application's Heyzap integrations. getInstance creates the
 * setup on first use, and again whenever Enhance holds a different Application object. The
 * constructor starts Heyzap only when the meta-data carries fgl.heyzap.publisher_id; otherwise it
 * warns and isConfigured stays false. It reads Enhance's application and meta-data, so it needs
 * Enhance.initialize to have run.
 */
package com.sysafen.thirdparty.common;

import android.app.Application;

import com.sysafen.enhance.Enhance;
import com.sysafen.enhance.Log;
import com.heyzap.sdk.ads.HeyzapAds;

/**
 * The Heyzap setup that every Heyzap integration shares: Heyzap is started once for the
 * application, with the publisher id from its meta-data.
 */
public class CommonHeyzap {
    private static CommonHeyzap m_instance;
    private final Application m_application;
    private boolean m_isConfigured;

    private CommonHeyzap() {
        this.m_application = Enhance.getApplication();
        String publisherId = Enhance.getMetaData().getString("fgl.heyzap.publisher_id");
        if (publisherId == null) {
            Log.w("fgl.sdk.heyzap", "no fgl.heyzap.publisher_id in the application's meta-data: Heyzap not configured");
            return;
        }
        HeyzapAds.start(publisherId, Enhance.getApplication());
        this.m_isConfigured = true;
    }

    /**
     * A new application (Enhance initialized again) gets a setup of its own.
     */
    public static CommonHeyzap getInstance() {
        // The same application object means the earlier setup is reused, configured or not, and
        // Heyzap is not started a second time.
        if (m_instance == null || m_instance.m_application != Enhance.getApplication()) {
            m_instance = new CommonHeyzap();
        }
        return m_instance;
    }

    public boolean isConfigured() {
        return this.m_isConfigured;
    }
}
