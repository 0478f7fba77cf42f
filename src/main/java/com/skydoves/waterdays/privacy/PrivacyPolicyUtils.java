/*
 * Keeps the privacy-consent flag in the "optimizer_privacy" MMKVFile store and holds a single
 * observer to be told when consent is granted. isPrivacyGranted reads the flag with a default of
 * false. grantPrivacy writes true and then runs the observer once and drops it. The alert-style
 * pair always returns the default style and true.
 */
package com.skydoves.waterdays.privacy;

import com.auto.basic.mmkv.MMKVFile;

public class PrivacyPolicyUtils {
    public static final int STYLE_DEFAULT = 0;
    public static final int STYLE_NO_ALERT = 2;

    /**
     * A single slot: a second registration replaces the first, so only the latest observer runs.
     */
    private static Runnable grantCallback;

    public static boolean isPrivacyGranted() {
        return MMKVFile.create("optimizer_privacy").getBoolean("PREF_KEY_PRIVACY_GRANTED", false);
    }

    public static void grantPrivacy() {
        // The flag is written before the callback runs, so the observer already sees
        // isPrivacyGranted return true.
        MMKVFile.create("optimizer_privacy").putBoolean("PREF_KEY_PRIVACY_GRANTED", true);
        if (grantCallback != null) {
            grantCallback.run();
            // Clearing the slot makes each registration fire at most once, even if grantPrivacy is
            // called again.
            grantCallback = null;
        }
    }

    public static void registerGrantObserver(Runnable callback) {
        grantCallback = callback;
    }

    /**
     * getAlertStyle returns STYLE_DEFAULT, which is never STYLE_NO_ALERT, so this returns true
     * every time.
     */
    public static boolean isAlertStyle() {
        return getAlertStyle() != STYLE_NO_ALERT;
    }

    public static int getAlertStyle() {
        return STYLE_DEFAULT;
    }
}
