/*
 * Reads device facts (SDK level, total memory, battery-saver mode, thermal status) into a
 * LogoEnvironment snapshot, either once through readNow or as a Flow. The Flow takes a fresh
 * snapshot on each power-save broadcast and, from API 29, on thermal callbacks. Its listeners are
 * registered only while the Flow is collected and are removed when collection ends.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.PowerManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Reads the device's SDK, memory, battery-saver and thermal state. */
internal class LogoEnvironmentSource(private val context: Context) {
    private val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager

    /** The current state, then again on every power-save or thermal change. */
    val changes: Flow<LogoEnvironment>
        get() = callbackFlow {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Each broadcast re-reads every fact, not just battery saver, so every emitted
                    // snapshot is complete.
                    trySend(readNow())
                }
            }
            context.registerReceiver(receiver, IntentFilter("android.os.action.POWER_SAVE_MODE_CHANGED"))
            val thermal = if (Build.VERSION.SDK_INT >= 29) {
                LogoThermalApi29(powerManager) { trySend(readNow()) }
            } else {
                null
            }
            // Emits a first snapshot at once, so collectors get a value before any change arrives.
            trySend(readNow())
            // Runs when collection is cancelled; it unregisters both listeners.
            awaitClose {
                context.unregisterReceiver(receiver)
                thermal?.unregister()
            }
        }

    /**
     * Queries ActivityManager again on every call.
     */
    fun readNow(): LogoEnvironment {
        val memoryInfo = ActivityManager.MemoryInfo()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(memoryInfo)
        return LogoEnvironment(
            sdkInt = Build.VERSION.SDK_INT,
            totalMemBytes = memoryInfo.totalMem,
            batterySaver = powerManager.isPowerSaveMode,
            thermalStatus = if (Build.VERSION.SDK_INT >= 29) powerManager.currentThermalStatus else 0,
        )
    }
}
