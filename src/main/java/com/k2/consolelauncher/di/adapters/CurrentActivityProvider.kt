package com.k2.consolelauncher.di.adapters

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.k2.consolelauncher.core.domain.themedev.CurrentWindowProvider
import java.lang.ref.WeakReference

/**
 * [CurrentWindowProvider] backed by the app-wide `Activity` lifecycle. Tracks the Activity that last
 * reached `onActivityResumed` (held weakly) and clears it when that Activity pauses, so only ever one
 * Activity is referenced.
 */
class CurrentActivityProvider(application: Application) :
    CurrentWindowProvider, Application.ActivityLifecycleCallbacks {
    /**
     * Written from lifecycle callbacks and read from other threads, so the reference is volatile
     * for visibility.
     */
    @Volatile
    var currentActivity: WeakReference<Activity>? = null

    init {
        // Registering in init means callbacks start as soon as the provider is built and are never
        // unregistered here.
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    /**
     * A newer Activity may already have resumed before the old one pauses, so only the tracked one
     * clears the reference.
     */
    override fun onActivityPaused(activity: Activity) {
        // Clear only if this pausing Activity is the one we currently track.
        if (currentActivity?.get() === activity) currentActivity = null
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
