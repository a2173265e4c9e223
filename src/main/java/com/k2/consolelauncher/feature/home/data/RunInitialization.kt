package com.k2.consolelauncher.feature.home.data

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

@Suppress("TooGenericExceptionCaught") // Best-effort startup work.
internal suspend fun StartupGatewayAdapter.runInitializationEmulators() {
    // Exceptions are caught and end here; cancellation and errors still reach startup.
    try {
        // A failure aborts this pass, not startup.
        emulatorUpdateNotifier.refreshAndNotify()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Best-effort.
        Log.w("StartupGatewayAdapter", "Emulator refresh failed", e)
    }
}
