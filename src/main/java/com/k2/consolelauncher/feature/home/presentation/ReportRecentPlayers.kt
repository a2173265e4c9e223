/*
 * Files a report, then clears the recent players list.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.domain.online.ReportRequest

internal suspend fun OverLauncherPauseModel.reportRecentPlayers(request: ReportRequest) {
    onlineSource.safety.report(request)
    // Runs only if report returns normally.
    onlineSource.clearRecentPlayers()
}
