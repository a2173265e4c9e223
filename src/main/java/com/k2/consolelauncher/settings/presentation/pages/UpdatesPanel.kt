package com.k2.consolelauncher.settings.presentation.pages

import com.k2.consolelauncher.core.domain.UpdateChannel
import com.k2.consolelauncher.core.domain.UpdaterState

/**
 * The Updates section's live content, bundled like [LogExportPanel]: the [UpdaterState] snapshot
 * plus the updater's callbacks, gathered in [AboutPage]. Null when no updater or no updater state
 * is available.
 */
data class UpdatesPanel(
    /** The updater's state (channel, availability, install progress). */
    val state: UpdaterState,
    /** Select the update channel. */
    val onChannel: (UpdateChannel) -> Unit,
    /** Turn the automatic update check on/off. */
    val onAutoUpdate: (Boolean) -> Unit,
    /** Run a manual update check now. */
    val onCheckNow: () -> Unit,
    /** Download + install the available update (only shown once one is detected). */
    val onInstall: () -> Unit,
    /** Run the optimisation step (only shown while it is available). */
    val onOptimise: () -> Unit,
    /** The unknown-sources install permission dialog was dismissed. */
    val onInstallPermissionDismissed: () -> Unit,
    /** The user came back from the unknown-sources permission screen. */
    val onInstallPermissionResumed: () -> Unit,
)
