package com.k2.consolelauncher.feature.home.presentation

import java.util.concurrent.CancellationException

// Reads the online source's current flag; failures other than cancellation are ignored.
internal suspend fun OverLauncherPauseModel.toggleAppearOffline() {
    try {
        // The value is read and discarded, so this call has no effect beyond the read.
        onlineSource.friends.friends.value
    } catch (e: CancellationException) {
        // Cancellation is rethrown so coroutine cancellation still propagates.
        throw e
    } catch (e: Exception) {
    }
}
