/*
 * Marks emulator apps as not games during startup; any exception other than cancellation is logged
 * as a storage warning and swallowed, so startup continues.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.ClLog

import java.util.concurrent.CancellationException

import com.k2.consolelauncher.core.model.LogCategory
@Suppress("TooGenericExceptionCaught") // Best-effort startup work; one bad step must not abort the pass.
internal suspend fun StartupGatewayAdapter.markEmulatorAppsNotGames() {
    try {
        emulatorAppMarker.markEmulatorsNotGames()
    } catch (cause: CancellationException) {
        // Rethrown first because the broader Exception catch below would otherwise swallow
        // coroutine cancellation.
        throw cause
    } catch (cause: Exception) {
        ClLog.warn(
            category = LogCategory.Storage,
            tag = "StartupGateway",
            message = "Marking emulator apps as not games failed; the next start retries",
            exception = cause,
        )
    }
}
