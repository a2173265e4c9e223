/*
 * Wraps the background library finish in a named startup trace section.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.domain.ClTrace

/** Runs [finishLibraryInBackground] inside a startup trace section. */
internal suspend fun StartupGatewayAdapter.tracedBackgroundFinish() {
    val cookie = ClTrace.begin("CL.startup.background")
    try {
        finishLibraryInBackground()
    } finally {
        // Runs even when the finish throws or is cancelled, so the begun section is closed.
        ClTrace.end(cookie, "CL.startup.background")
    }
}
