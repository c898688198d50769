package fgl.com.applovin.adview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import fgl.com.applovin.impl.adview.InterstitialAdView;
import fgl.com.applovin.impl.sdk.AppLovinAdImpl;
import fgl.com.applovin.sdk.AppLovinAd;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the interstitial ad SDK's ad screen, which no registry serves; it calls this
 * package's helpers as the real screen would. Clicking its close button hides the ad.
 */
public class AppLovinInterstitialActivity extends Activity {
    public static final String EXTRA_AD = "ad";
    public static final String EXTRA_VISIBLE_TIME = "visible_time";
    public static final String EXTRA_HIDDEN_TIME = "hidden_time";
    private static final String TAG = "AppLovinInterstitial";

    AppLovinAdImpl m_displayedAd;
    boolean m_isFollowedUp;
    View m_closeButton;
    final UUID m_stepId = UUID.randomUUID();
    final Map<UUID, Integer> m_steps = new HashMap<>();
    int m_followUps;
    private final Handler m_handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        final AppLovinAd ad = (AppLovinAd) intent.getSerializableExtra(EXTRA_AD);
        final AdDisplayListener listener = new AdDisplayListener(this);
        // The screen holds only this close button and shows no ad content, unlike the real
        // AppLovin interstitial screen, which displays the ad.
        Button close = new Button(this);
        close.setText("Close");
        close.setVisibility(View.INVISIBLE);
        close.setOnClickListener(v -> listener.adHidden(ad));
        this.m_closeButton = close;
        setContentView(close);
        listener.adDisplayed(ad);
        InterstitialAdView adView = new InterstitialAdView(intent.getLongExtra(EXTRA_VISIBLE_TIME, 0), intent.getLongExtra(EXTRA_HIDDEN_TIME, 0));
        this.m_handler.post(new VisibleTimeTask(this, adView));
        this.m_handler.post(new HiddenTimeTask(this, adView));
        this.m_handler.post(new ActivityTask(this, 0, this.m_stepId));
    }

    static void completeStep(AppLovinInterstitialActivity activity, int index, UUID uuid) {
        activity.m_steps.put(uuid, index);
        Log.d(TAG, "step " + index + " done for " + uuid);
    }

    static void setVisibleAfter(AppLovinInterstitialActivity activity, View view, boolean isVisible, long delay) {
        activity.m_handler.postDelayed(() -> {
            view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
            Log.d(TAG, (isVisible ? "close button shown" : "close button hidden") + " after " + delay + " ms");
        }, delay);
    }

    static void onAdHidden(AppLovinInterstitialActivity activity, AppLovinAd ad) {
        Log.d(TAG, "ad hidden: closing the screen");
        activity.finish();
    }

    // Sets m_isFollowedUp, so that the follow-up runs once.
    static void followUpAdDisplayed(AppLovinInterstitialActivity activity, AppLovinAd ad) {
        activity.m_isFollowedUp = true;
        activity.m_followUps++;
        Log.d(TAG, "ad displayed: follow-up " + activity.m_followUps);
    }
}
