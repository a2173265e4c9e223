/*
 * Holds one shared candidate cache and a single background handler thread on which device
 * callbacks and refreshes run.
 */
package com.k2.consolelauncher.core.presentation.controller

import android.content.Context
import android.hardware.input.InputManager
import android.os.Handler
import android.os.HandlerThread
import java.util.concurrent.Executor

/** Process-wide system input state. */
internal object SystemInputDevices {
    val candidates = CachedControllerCandidates(AndroidInputDeviceSource)
    /**
     * lazy starts the thread on the first registration only; later registrations reuse its looper.
     */
    private val handlerThread = lazy { HandlerThread("controller-input").apply { start() } }

    /**
     * Keep watching for the process lifetime after registration; the listener is never unregistered.
     */
    fun registerWatcher(context: Context, refresh: () -> Unit) {
        val looper = handlerThread.value.looper
        val handler = Handler(looper)
        val executor = Executor { handler.post(it) }
        val watcher = InputDeviceWatcher(candidates, executor, refresh)
        context.getSystemService(InputManager::class.java)!!.registerInputDeviceListener(watcher, handler)
        // The initial refresh is posted to that same thread, so it never runs concurrently with
        // the device callbacks.
        executor.execute(refresh)
    }
}
