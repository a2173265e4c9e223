/*
 * Tracks which of the app's activities are currently started by listening to lifecycle callbacks.
 * It holds them only weakly, so a tracked activity can still be garbage collected. Starting an
 * activity adds it and stopping it removes it. Every access to the list is synchronized on the
 * list, so started() can be called from any thread.
 */
package com.k2.consolelauncher.report

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps weak references to the app's started [Activity] windows; an activity is
 * dropped again when it stops.
 */
class AppWindows(application: Application) : Application.ActivityLifecycleCallbacks {

    private val windows = ArrayList<WeakReference<Activity>>()

    init {
        // Registering in init starts tracking as soon as the object exists; activities started
        // earlier are not seen.
        application.registerActivityLifecycleCallbacks(this)
    }

    /** The started activities still alive, oldest first. */
    fun started(): List<Activity> = synchronized(windows) { windows.mapNotNull { it.get() } }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) {
        synchronized(windows) {
            // Adding is skipped when this exact instance is already held, so repeated starts leave
            // one entry.
            if (windows.none { it.get() === activity }) windows.add(WeakReference(activity))
        }
    }

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) {
        synchronized(windows) { windows.removeAll { it.get() != null && it.get() === activity } }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
