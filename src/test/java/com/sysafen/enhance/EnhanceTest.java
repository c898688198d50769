/*
 * Exercises Enhance together with the Heyzap integration under Robolectric. Each test initializes
 * the library, resumes a plain Activity so that Enhance has a foreground activity, and idles the
 * main looper, where IncentivizedAd posts its fetch and show results. Answers that reach the
 * game's callback are kept in order in m_answers. Meta-data is edited through the shadow package
 * manager before initialize, because the Heyzap setup reads it there.
 */
package com.sysafen.enhance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;

import com.sysafen.enhance.sdks.implementation.rewarded.Placement;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardCallback;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardType;
import com.sysafen.thirdparty.rewarded.RewardedHeyZap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EnhanceTest {
    private final Application m_app = RuntimeEnvironment.getApplication();
    private final List<String> m_answers = new ArrayList<>();
    private final RewardCallback m_callback = new RewardCallback() {
        @Override
        public void onRewardGranted(int rewardValue, RewardType rewardType) {
            m_answers.add("granted " + rewardValue + " " + rewardType);
        }

        @Override
        public void onRewardDeclined() {
            m_answers.add("declined");
        }

        @Override
        public void onRewardUnavailable() {
            m_answers.add("unavailable");
        }
    };

    private static void idle() {
        // Runs every task queued on the main looper, which is how fetch results and show events
        // get delivered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The game's part: initialize the library, then resume its own activity.
    private ActivityController<Activity> startGame() {
        Enhance.initialize(this.m_app);
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
        // Lets the fetch started during initialize finish, so an ad is ready before the test
        // begins.
        idle();
        return game;
    }

    private Bundle metaData() {
        return shadowOf(this.m_app.getPackageManager()).getInternalMutablePackageInfo(this.m_app.getPackageName()).applicationInfo.metaData;
    }

    private static boolean ready() {
        return Enhance.isRewardedAdReady(Placement.ANY);
    }

    private void show() {
        Enhance.showRewardedAd(this.m_callback, Placement.ANY);
    }

    @Test
    public void showGrantsTheRewardAndTheRefetchMakesTheNextAdReady() {
        startGame();
        assertTrue(ready());
        show();
        // display takes the waiting ad at once, so readiness drops before any event is delivered.
        assertFalse(ready());
        idle();
        // IncentivizedAd reports the show as complete, so the game hears a grant and never a
        // decline.
        assertEquals(List.of("granted 0 ITEM"), this.m_answers);
        assertTrue(ready());
    }

    @Test
    public void secondShowBeforeTheRefetchIsUnavailable() {
        startGame();
        show();
        show();
        idle();
        // The second show finds no ad and is answered unavailable within the call. That answer
        // comes ahead of the first show's grant, which waits for idle.
        assertEquals(List.of("unavailable", "granted 0 ITEM"), this.m_answers);
    }

    @Test
    public void showWithNoResumedActivityIsUnavailable() {
        // Pausing clears Enhance's foreground activity while the fetched ad still waits, so the
        // show reaches the integration and fails there.
        startGame().pause();
        show();
        idle();
        assertEquals(List.of("unavailable"), this.m_answers);
    }

    @Test
    public void disabledOrUnconfiguredAnswersUnavailableAtOnce() {
        metaData().putBoolean("fgl.heyzap.rewarded_enable", false);
        startGame();
        show();
        metaData().putBoolean("fgl.heyzap.rewarded_enable", true);
        // Without the publisher id, the Heyzap setup never starts and reports itself unconfigured.
        metaData().remove("fgl.heyzap.publisher_id");
        startGame();
        show();
        // Asserted without idling, so both unavailable answers must arrive inside showRewardedAd
        // itself.
        assertEquals(List.of("unavailable", "unavailable"), this.m_answers);
    }

    @Test
    public void failedOfflineFetchIsRetriedWhenTheNetworkConnects() {
        ConnectivityManager connectivity = this.m_app.getSystemService(ConnectivityManager.class);
        // Kept so the test can bring the device back online later.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The fetch started at initialize fails while offline, so nothing is ready.
        startGame();
        assertFalse(ready());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Enhance's receiver sees a connected network and calls networkIsConnected on each SDK;
        // the idle delivers the broadcast and runs the new fetch.
        this.m_app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertTrue(ready());
    }

    @Test
    public void enableAndDisableRegisterOnceEachAndLogUnderTheSdksTag() {
        // The library's own HeyZap stays unconfigured, so the one made here is the only SDK with an ad.
        metaData().putBoolean("fgl.heyzap.rewarded_enable", false);
        Enhance.initialize(this.m_app);
        metaData().putBoolean("fgl.heyzap.rewarded_enable", true);
        RewardedHeyZap sdk = new RewardedHeyZap();
        idle();
        sdk.enable();
        // A second enable, or a second disable, in a row must change nothing: after one disable no
        // SDK is ready, and one enable makes it ready again.
        sdk.enable();
        sdk.disable();
        assertFalse(ready());
        sdk.disable();
        sdk.enable();
        assertTrue(ready());
        // The version part comes from HeyzapAds.getVersion.
        assertEquals("HeyZap (rewarded) v9.1 (id=heyzap)", sdk.toString());
        assertTrue(ShadowLog.getLogsForTag("fgl.sdk.heyzap").stream().anyMatch(log -> log.msg.equals("@9.1: load rewarded ad")));
    }
}
