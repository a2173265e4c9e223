package com.k2.consolelauncher.settings.presentation.pages

import com.k2.consolelauncher.core.domain.UpdateChannel
import com.k2.consolelauncher.core.domain.UpdaterState

/**
 * The state and callbacks the Settings "Updates" section needs. The section
 * itself holds no view model; its host wires the updater behaviour in here.
 */
class UpdatesPanel(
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
