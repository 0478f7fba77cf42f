/*
 * Decides whether the app is visible by counting activity starts minus stops. It calls
 * onForeground with the activity that moves the count from 0 to 1, and onBackground when the count
 * drops back to 0. Trim signals for a hidden UI or a backgrounded app also reset the count and
 * report background.
 */
package com.skydoves.waterdays.account

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle

class UserLifecycle(
    private val onForeground: (Activity) -> Int,
    private val onBackground: () -> Int
) : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    private var foregroundCount = 0

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
        foregroundCount++
        if (foregroundCount != 1) {
            return
        }
        onForeground(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
        foregroundCount--
        if (foregroundCount < 0) {
            foregroundCount = 0
        }
        if (foregroundCount == 0) {
            onBackground()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN || level == ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            foregroundCount = 0
            onBackground()
        }
    }

}
