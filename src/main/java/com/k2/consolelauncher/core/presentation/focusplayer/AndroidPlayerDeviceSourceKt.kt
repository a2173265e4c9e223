@file:JvmName("AndroidPlayerDeviceSourceKt")

package com.k2.consolelauncher.core.presentation.focusplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.k2.consolelauncher.core.presentation.controller.SystemInputDevices
import java.util.concurrent.Executor

/**
 * Compose le [FocusPlayerTracker] : instancie la source système, lui donne l'executor du thread principal et
 * câble le rafraîchissement au branchement des périphériques.
 */
fun createFocusPlayerTracker(context: Context): FocusPlayerTracker {
    // Handler on the main looper, so assignSlots and its state writes run on the main thread.
    val mainHandler = Handler(Looper.getMainLooper())
    val mainExecutor = Executor { mainHandler.post(it) }
    val tracker = FocusPlayerTracker(
        applyOn = mainExecutor,
        source = AndroidPlayerDeviceSource(),
    )

    // Une manette branchée ou débranchée pendant l'exécution : on rebâtit le mapping.
    SystemInputDevices.registerWatcher(context, FocusPlayerRefresh(tracker))

    // The watcher stays registered; the tracker is returned already wired for device changes.
    return tracker
}
