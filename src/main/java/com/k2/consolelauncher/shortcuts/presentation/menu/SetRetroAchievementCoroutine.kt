/*
 * Forwards one shortcut's retro-achievement id to the model's edit service; a null id is passed
 * through unchanged.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

internal class SetRetroAchievementCoroutine(
    private val model: ShortcutRetroSettingsScreenModel,
    private val shortcutId: String,
    private val achievementId: String?
) {
    suspend operator fun invoke() {
        model.editService.setRetroAchievementId(shortcutId, achievementId)
    }
}
