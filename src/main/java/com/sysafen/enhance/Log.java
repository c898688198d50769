/*
 * Passes each call unchanged to the android.util.Log method of the same level, with the same tag,
 * and adds no filtering or formatting. Under Robolectric these lines land in ShadowLog, where
 * EnhanceTest looks them up by tag.
 */
package com.sysafen.enhance;

/**
 * The library's logging front: every line goes on to android.util.Log under the caller's tag.
 */
public final class Log {
    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    public static void v(String tag, String message) {
        android.util.Log.v(tag, message);
    }

    public static void wtf(String tag, String message) {
        android.util.Log.wtf(tag, message);
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable th) {
        android.util.Log.e(tag, message, th);
    }
}
