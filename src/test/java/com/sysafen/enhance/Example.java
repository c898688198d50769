/*
 * Walks through the library as a game would, logging each step. It initializes Enhance, resumes an
 * activity so Enhance has a foreground activity, and idles so the fetch result arrives. It then
 * queries readiness and shows a rewarded ad whose answer is only logged. Next it opens the
 * interstitial screen with a 500 ms show time and a 5000 ms hide time for its close button. It
 * advances the clock one second, so the button is visible, and clicks it.
 */
package com.sysafen.enhance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.sysafen.enhance.sdks.implementation.rewarded.Placement;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardCallback;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardType;

import fgl.com.applovin.adview.AppLovinInterstitialActivity;
import fgl.com.applovin.impl.sdk.AppLovinAdImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start: what a game's app does with the library, under Robolectric. It asserts nothing; run it
 * with mvn test -Dtest=Example -Drobolectric.logging=stdout and read the log.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    private static final String TAG = "Example";

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        Log.i(TAG, "initialize the library");
        Enhance.initialize(app);
        Log.i(TAG, "start the game's activity");
        Robolectric.buildActivity(Activity.class).setup();
        // Without this idle the fetch started by initialize has not answered yet, and readiness
        // would log false.
        shadowOf(Looper.getMainLooper()).idle();
        Log.i(TAG, "rewarded ad ready: " + Enhance.isRewardedAdReady(Placement.ANY));
        Enhance.showRewardedAd(new RewardCallback() {
            @Override
            public void onRewardGranted(int rewardValue, RewardType rewardType) {
                Log.i(TAG, "rewarded ad granted: " + rewardValue + " " + rewardType);
            }

            @Override
            public void onRewardDeclined() {
                Log.i(TAG, "rewarded ad declined");
            }

            @Override
            public void onRewardUnavailable() {
                Log.i(TAG, "rewarded ad unavailable");
            }
        }, Placement.ANY);
        // The ad's answer is posted to the main looper and only logged once it runs here.
        shadowOf(Looper.getMainLooper()).idle();

        Log.i(TAG, "open the interstitial screen");
        Intent intent = new Intent(app, AppLovinInterstitialActivity.class)
                .putExtra(AppLovinInterstitialActivity.EXTRA_AD, new AppLovinAdImpl())
                .putExtra(AppLovinInterstitialActivity.EXTRA_VISIBLE_TIME, 500L)
                .putExtra(AppLovinInterstitialActivity.EXTRA_HIDDEN_TIME, 5000L);
        Activity screen = Robolectric.buildActivity(AppLovinInterstitialActivity.class, intent).setup().get();
        // One second is past the 500 ms show time and well before the 5000 ms hide time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The screen's content view is the close button alone, so child 0 of the content frame is
        // that button.
        Log.i(TAG, "click the close button");
        ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }
}
