package com.k2.consolelauncher.core.domain

/**
 * Snapshot of the updater's state.
 */
data class UpdaterState(
    val installedVersion: String,
    val channel: UpdateChannel,
    /** Whether the stable channel can be selected for this install. */
    val stableSelectable: Boolean,
    val autoUpdate: Boolean,
    /** The available update, or null when there is none. */
    val available: AvailableUpdate?,
    val checking: Boolean,
    val install: UpdateInstallState,
    val checkFailed: Boolean,
    /** Whether an optimisation is available for the installed version. */
    val optimiseAvailable: Boolean = false,
    /** Whether the optimisation has been applied. */
    val optimised: Boolean = false,
    /** Outcome of the last optimisation attempt. */
    val optimiseOutcome: OptimiseOutcome = OptimiseOutcome.NotRun,
    /** Whether installing an update still needs the install permission to be granted. */
    val installPermissionNeeded: Boolean = false,
)
