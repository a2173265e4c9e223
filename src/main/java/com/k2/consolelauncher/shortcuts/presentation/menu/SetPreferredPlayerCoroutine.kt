/*
 * Forwards one shortcut's preferred-player choice to the model's edit service and suspends until
 * that call returns.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

internal class SetPreferredPlayerCoroutine(
    private val model: ShortcutRetroSettingsScreenModel,
    private val shortcutId: String,
    private val playerId: String
) {
    suspend operator fun invoke() {
        model.editService.setPreferredPlayer(shortcutId, playerId)
    }
}
