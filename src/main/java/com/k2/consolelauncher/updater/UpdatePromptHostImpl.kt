/*
 * Renders the updater's prompts from the controller's state. On first composition it may start a
 * background refresh. It then collects the state, install-failure and available-dialog flows with
 * lifecycle awareness and shows the matching dialog for each. The failure and available-update
 * flows are independent, so both dialogs can be composed in the same pass. Every button calls a
 * controller method, and the dialogs themselves hold no state.
 */
package com.k2.consolelauncher.updater

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.k2.consolelauncher.core.presentation.slots.UpdatePromptHost
import com.k2.consolelauncher.core.presentation.updates.UnknownSourcesDialog

/** Hosts the [UnknownSourcesDialog], the failure surface and the available-update dialog. */
internal class UpdatePromptHostImpl(
    private val controller: UpdaterController,
) : UpdatePromptHost {

    @Composable
    override fun render(prefetchRequested: Boolean) {
        // Background check once the last one is at least 12 h old and none ran in the last 15 min.
        LaunchedEffect(Unit) {
            val nowMs = controller.clock()
            // The thresholds are in milliseconds: 43,200,000 since prefs.lastCheckTime and 900,000
            // since lastRefreshTime, and both must hold.
            if (nowMs - controller.prefs.lastCheckTime >= 12 * 60 * 60 * 1_000L &&
                nowMs - controller.lastRefreshTime >= 15 * 60 * 1_000L
            ) {
                controller.refresh()
            }
        }
        val state by controller.state.collectAsStateWithLifecycle()
        // Offers a newly available update unless suppressed, skipped or already offered today.
        LaunchedEffect(state.available, prefetchRequested) {
            // Reruns whenever state.available or prefetchRequested changes, so the offer is
            // checked again for each new value.
            controller.maybeOfferUpdate(prefetchRequested)
        }

        if (state.installPermissionNeeded) {
            UnknownSourcesDialog(
                controller::dismissInstallPermission,
                controller::recheckInstallPermission,
                null,
            )
        }

        val failure by controller.installFailure.collectAsStateWithLifecycle()
        // A null failure composes no failure dialog.
        failure?.let { actual ->
            showUpdateFailure(
                failure = actual,
                onTryAgain = controller::popupFailureRetry,
                onClose = controller::popupFailureDismissed,
            )
        }

        val available by controller.availableDialog.collectAsStateWithLifecycle()
        available?.let { update ->
            showAvailableUpdate(
                update = update,
                onUpdateNow = controller::promptUpdate,
                onLater = controller::promptLater,
                onSkipVersion = controller::promptSkip,
            )
        }
    }
}
