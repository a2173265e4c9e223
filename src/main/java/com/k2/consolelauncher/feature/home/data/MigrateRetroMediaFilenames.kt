package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.feature.home.presentation.StartupStep

/** Reports the media migration step, then runs the retro media filename migration. */
internal suspend fun StartupGatewayAdapter.migrateRetroMediaFilenames(report: suspend (StartupStep) -> Unit) {
    // The step is reported first, so progress updates before the migration begins and while it
    // runs.
    report(StartupStep.MigratingMedia)
    mediaFilenameMigrator.migrateIfNeeded()
}
