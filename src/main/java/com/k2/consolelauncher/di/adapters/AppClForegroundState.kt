/*
 * Derives the launcher's foreground state from three sources: the process lifecycle gives
 * clVisible, AppState's status flow is passed on as clFocused, and a StartedDisplayTracker gives
 * initialState. The activity lifecycle callbacks registered at construction feed that tracker.
 * Each activity is reported with its display id when it starts, and the activity alone is reported
 * when it stops.
 */
package com.k2.consolelauncher.di.adapters

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.Display
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.pauseoverlay.ClForegroundState
import com.k2.consolelauncher.core.domain.pauseoverlay.StartedDisplayTracker
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * [ClForegroundState] built from the process lifecycle (started or not), the app status in
 * [AppState], and the displays that currently hold a started activity.
 */
class AppClForegroundState(
    appState: AppState,
    scope: CoroutineScope,
    application: Application,
) : ClForegroundState {

    private val displayTracker = StartedDisplayTracker()

    /**
     * Visible means STARTED or RESUMED. Eager sharing keeps collecting in scope even with no
     * subscribers. The initial value is read from the current lifecycle state, so the flow is
     * correct before its first emission.
     */
    override val clVisible: StateFlow<Boolean> = ProcessLifecycleOwner.get().lifecycle
        .currentStateFlow
        .map { it >= Lifecycle.State.STARTED }
        .stateIn(scope, SharingStarted.Eagerly, ProcessLifecycleOwner.get().lifecycle.currentState >= Lifecycle.State.STARTED)
    override val clFocused: StateFlow<Boolean> = appState.appStatus
    override val initialState: StateFlow<Set<Int>?> = displayTracker.flow

    init {
        // Keeps the tracker's set of displays with a started activity up to date.
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = displayTracker.onStarted(activity, activity.displayIdCompat())
            override fun onActivityStopped(activity: Activity) = displayTracker.onStopped(activity)
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }
}

/**
 * From API 30 the activity's own display is used. Older releases fall back to the deprecated
 * default display of the window manager, hence the suppression. A null display maps to
 * Display.DEFAULT_DISPLAY.
 */
@Suppress("DEPRECATION")
private fun Activity.displayIdCompat(): Int {
    val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        display
    } else {
        windowManager.defaultDisplay
    }
    return display?.displayId ?: Display.DEFAULT_DISPLAY
}
