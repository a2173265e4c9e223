package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.domain.LaunchKind
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.core.model.LogCategory
/**
 * Continue a paused [PendingDialog.DisplaySelection]: record the chosen
 * display, persist the optional always-binding, then resume the queued
 * launch with [displayId].
 */
internal suspend fun ShortcutLaunchCoordinator.selectDisplay(
    displayId: Int,
    always: Boolean,
    dialog: PendingDialog,
) {
    ClLog.debug(
        LogCategory.Storage,
        "ShortcutLaunchCoordinator",
        "displaySelection: selected display=$displayId always=$always",
    )
    // Callers must pass a DisplaySelection; any other dialog throws ClassCastException here.
    val selection = dialog as PendingDialog.DisplaySelection
    // Record the immediate last-launched pointer (kind inferred from the
    // paused entity), then persist the optional "Always" binding.
    val gateway = launcher.gateway
    val displays = gateway.listDisplays()
    // An id no longer in the display list records nothing, yet the launch below still goes ahead
    // with that id.
    displays.firstOrNull { it.displayId == displayId }?.let {
        gateway.recordDisplayLaunch(
            if (selection.request.entity is RetroEntity) LaunchKind.Game else LaunchKind.App,
            it.stableDisplayId,
        )
    }
    if (always) {
        // The list is fetched again here, so a display removed between the two calls skips the
        // binding only.
        launcher.gateway.let { g ->
            g.listDisplays().firstOrNull { it.displayId == displayId }?.let {
                g.bindDisplay(selection.request.entity.id, it.stableDisplayId)
            }
        }
    }
    // The dialog is cleared before relaunching, so a launch that opens a new dialog is not wiped
    // afterwards.
    setPendingDialog(null)
    launch(selection.request.copy(selectedDisplayId = displayId))
}
