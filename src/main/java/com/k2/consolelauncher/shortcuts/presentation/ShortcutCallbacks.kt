package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity

/**
 * Interaction and dialog callbacks for shortcut management
 */
internal data class ShortcutCallbacks(
    val interactionCallbacks: ShortcutInteractionCallbacks,
    val dialogCallbacks: ShortcutDialogCallbacks
) {
    /** Opens the launch dialog on the sources of the game's other copies. */
    fun onShowCopies(id: String, data: ShortcutData, displayId: Int?) =
        dialogCallbacks.showState(ShortcutDialogState.Launch(id, data, data.entity, displayId, showSources = true))

    /** Opens the launch dialog for [launcher], the player picked for a platform. */
    fun onLaunchWith(id: String, launcher: ShortcutEntity, displayId: Int?) =
        dialogCallbacks.showState(ShortcutDialogState.Launch(id, null, launcher, displayId))

    /** Opens the launch dialog for [entity] with the display choice. */
    fun onLaunchProfile(id: String, entity: ShortcutEntity, displayId: Int?) =
        dialogCallbacks.showState(ShortcutDialogState.Launch(id, null, entity, displayId, chooseDisplay = true))

    /** Opens the launch dialog for [target] with the file choice. */
    fun onLaunchOn(id: String, target: ShortcutEntity, displayId: Int?) =
        dialogCallbacks.showState(ShortcutDialogState.Launch(id, null, target, displayId, chooseFile = true))
}
