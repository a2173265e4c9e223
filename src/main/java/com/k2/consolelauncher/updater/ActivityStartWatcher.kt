/*
 * Raises a flag once any activity reaches onStart and ignores every other lifecycle callback;
 * nothing here ever resets the flag.
 */
package com.k2.consolelauncher.updater

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Records that some activity reached onStart. */
internal class ActivityStartWatcher : Application.ActivityLifecycleCallbacks {
    /**
     * Volatile so a reader on another thread sees the write made from the lifecycle callback.
     */
    @Volatile
    var started = false

    override fun onActivityStarted(activity: Activity) {
        started = true
    }
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
