/*
 * Tests the interstitial screen's helper classes through the screen that drives them. open
 * launches the screen with the shared ad and close-button times of 100 and 300 ms, then idles
 * once. That idle runs the three tasks onCreate posts, but none of the delayed visibility changes
 * they schedule. The tests then read the screen's package-private fields directly.
 */
package fgl.com.applovin.adview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import fgl.com.applovin.impl.sdk.AppLovinAdImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    private final AppLovinAdImpl m_ad = new AppLovinAdImpl();

    // The close button shows after 100 ms and hides after 300.
    private AppLovinInterstitialActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppLovinInterstitialActivity.class)
                .putExtra(AppLovinInterstitialActivity.EXTRA_AD, this.m_ad)
                .putExtra(AppLovinInterstitialActivity.EXTRA_VISIBLE_TIME, 100L)
                .putExtra(AppLovinInterstitialActivity.EXTRA_HIDDEN_TIME, 300L);
        AppLovinInterstitialActivity activity = Robolectric.buildActivity(AppLovinInterstitialActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void displayedStoresTheAdAndFollowsUpOnlyOnce() {
        AppLovinInterstitialActivity activity = open();
        assertSame(this.m_ad, activity.m_displayedAd);
        // onCreate displays the ad once, which counts one follow-up.
        assertEquals(1, activity.m_followUps);
        AppLovinAdImpl next = new AppLovinAdImpl();
        new AdDisplayListener(activity).adDisplayed(next);
        assertSame(next, activity.m_displayedAd);
        // A second display with a new ad replaces the shown ad but leaves the follow-up count at
        // 1.
        assertEquals(1, activity.m_followUps);
    }

    @Test
    public void timeTasksShowAndThenHideTheCloseButtonAtTheAdViewsTimes() {
        AppLovinInterstitialActivity activity = open();
        assertEquals(View.INVISIBLE, activity.m_closeButton.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // At 100 ms the visible time has passed.
        assertEquals(View.VISIBLE, activity.m_closeButton.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // 200 ms more reaches 300 ms from the start, the hidden time, because both delays were
        // scheduled during the same idle.
        assertEquals(View.INVISIBLE, activity.m_closeButton.getVisibility());
    }

    @Test
    public void deferredStepReachesTheScreenWithItsIndexAndUuid() {
        AppLovinInterstitialActivity activity = open();
        // onCreate posts ActivityTask with index 0 and the screen's m_stepId, and completeStep
        // stores an index under its id.
        assertEquals(Integer.valueOf(0), activity.m_steps.get(activity.m_stepId));
    }

    @Test
    public void hiddenClosesTheScreen() {
        AppLovinInterstitialActivity activity = open();
        // The click reaches AdDisplayListener.adHidden, and the screen is expected to finish as a
        // result.
        activity.m_closeButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
