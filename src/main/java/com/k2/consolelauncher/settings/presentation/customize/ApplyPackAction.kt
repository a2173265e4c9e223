package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.core.domain.ProgressInfo

internal class ApplyPackAction(
    private val sink: (ProgressInfo) -> Unit,
    private val dockPackId: String,
    private val model: DockThemeViewModel,
    private val packName: String,
    private val appliedMessageTemplate: String
) {
    suspend fun run() {
        try {
            // The "default" pack needs no install and is saved straight away.
            val installed = if (dockPackId == "default") {
                true
            } else {
                model.installer.installTheme(dockPackId) { info ->
                    sink(info)
                }
            }
            // Settings change only after a successful install, so a failed install leaves the
            // previous dock pack in place.
            if (installed) {
                model.settings.updateSettings { it.copy(dockIconPack = dockPackId) }
                // A progress of 1.0 marks the apply as complete.
                sink(ProgressInfo(appliedMessageTemplate, 1.0f))
            } else {
                // Installation failed: the pack's name is shown as an error.
                model.notifications.showError(packName)
            }
        } catch (e: Exception) {
            // Any exception shows the pack's name as an error; only cancellation propagates to the caller.
            model.notifications.showError(packName)
            if (e is kotlin.coroutines.cancellation.CancellationException) throw e
        } finally {
            // Clear the applying marker whatever the outcome.
            model.applyingFlag.value = null
        }
    }
}
