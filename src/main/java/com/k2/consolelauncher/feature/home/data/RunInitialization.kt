package com.k2.consolelauncher.feature.home.data

@Suppress("TooGenericExceptionCaught") // Best-effort startup work.
internal suspend fun StartupGatewayAdapter.runInitializationEmulators() {
    // Throwable is caught, so even errors and cancellation end here instead of reaching startup.
    try {
        // A failure aborts this pass, not startup.
        emulatorUpdateNotifier.refreshAndNotify()
    } catch (t: Throwable) {
        // Best-effort.
    }
}
