package com.k2.consolelauncher.settings.presentation.pages

import com.k2.consolelauncher.core.domain.UpdateChannel
import com.k2.consolelauncher.core.domain.UpdaterState

/**
 * The Updates section's live content, bundled like [LogExportPanel]: the [UpdaterState] snapshot
 * plus the updater's callbacks, gathered in [AboutPage]. Null when no updater or no updater state
 * is available.
 */
data class UpdatesPanel(
    val state: UpdaterState,
    val onChannel: (UpdateChannel) -> Unit,
    val onAutoUpdate: (Boolean) -> Unit,
    val onCheckNow: () -> Unit,
    val onInstall: () -> Unit,
    val onOptimise: () -> Unit,
    val onInstallPermissionDismissed: () -> Unit,
    val onInstallPermissionResumed: () -> Unit,
)
