/*
 * Base class for pluggable SDK integrations: subclasses supply identity strings and override
 * whichever empty lifecycle and event hooks they need. enable and disable flip a private flag and,
 * only on a real state change, register or unregister the instance with Enhance and then run the
 * matching subclass hook, so repeated calls do nothing. The log helpers tag every message with
 * "fgl.sdk." plus the id and prefix it with "@" and the version, so each call depends on getSdkId
 * and getSdkVersion.
 */
package com.sysafen.enhance.sdks.implementation.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sysafen.enhance.Enhance;
import com.sysafen.enhance.Log;

public abstract class Sdk {
    /**
     * Starts false, so every instance is disabled until enable runs; only enable and disable
     * change it.
     */
    private boolean enabled = false;

    public abstract boolean autoEnable();

    public abstract String getSdkId();

    public abstract String getSdkName();

    public abstract String getSdkType();

    public abstract String getSdkVersion();

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void enable() {
        // Registration comes before sdkOnEnable, so the hook runs while the instance is already
        // registered; a call while already enabled skips both.
        if (!this.enabled) {
            this.enabled = true;
            Enhance.registerSdk(this);
            sdkOnEnable();
        }
    }

    protected void sdkOnEnable() {
    }

    public final void disable() {
        // Mirrors enable: unregisters before sdkOnDisable, and does nothing when already disabled.
        if (this.enabled) {
            this.enabled = false;
            Enhance.unregisterSdk(this);
            sdkOnDisable();
        }
    }

    protected void sdkOnDisable() {
    }

    @Override
    public final String toString() {
        return getSdkName() + " (" + getSdkType() + ") v" + getSdkVersion() + " (id=" + getSdkId() + ")";
    }

    protected void logDebug(String message) {
        // Tag and prefix are rebuilt on every call; id "heyzap" and version "9.1" give tag
        // "fgl.sdk.heyzap" and message "@9.1: text".
        Log.d("fgl.sdk." + getSdkId(), "@" + getSdkVersion() + ": " + message);
    }

    protected void logError(String message) {
        Log.e("fgl.sdk." + getSdkId(), "@" + getSdkVersion() + ": " + message);
    }

    /**
     * The Exception, Error and Throwable overloads all pass the throwable to Log.e the same way;
     * Java picks the most specific overload for the argument's static type.
     */
    protected void logError(String message, Exception ex) {
        Log.e("fgl.sdk." + getSdkId(), "@" + getSdkVersion() + ": " + message, ex);
    }

    protected void logError(String message, Error er) {
        Log.e("fgl.sdk." + getSdkId(), "@" + getSdkVersion() + ": " + message, er);
    }

    protected void logError(String message, Throwable th) {
        Log.e("fgl.sdk." + getSdkId(), "@" + getSdkVersion() + ": " + message, th);
    }

    protected void logInfo(String message) {
        Log.i("fgl.sdk." + getSdkId(), "@" + getSdkVersion() + ": " + message);
    }

    protected void logWarning(String message) {
        Log.w("fgl.sdk." + getSdkId(), "@" + getSdkVersion() + ": " + message);
    }

    protected void logVerbose(String message) {
        Log.v("fgl.sdk." + getSdkId(), "@" + getSdkVersion() + ": " + message);
    }

    protected void logWtf(String message) {
        Log.wtf("fgl.sdk." + getSdkId(), "@" + getSdkVersion() + ": " + message);
    }

    /**
     * These hooks are empty defaults, so a subclass overrides only the events it reacts to.
     */
    public void activityOnCreate(Activity activity, @Nullable Bundle savedInstanceState) {
    }

    public void activityOnStart(Activity activity) {
    }

    public void activityOnResume(Activity activity) {
    }

    public void activityOnPause(Activity activity) {
    }

    public void activityOnStop(Activity activity) {
    }

    public void activityOnRestart(Activity activity) {
    }

    public void activityOnDestroy(Activity activity) {
    }

    public void activityOnNewIntent(Activity activity, Intent intent) {
    }

    public void activityOnBackPressed(Activity activity) {
    }

    public void activityOnResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void applicationOnStart(Application application) {
    }

    public void advertisingIdObtained(String advertisingId) {
    }

    public void networkIsConnected() {
    }

    public void refreshConnectorState() {
    }
}
