/*
 * Distinguishes a home mode from a folder mode carrying a shortcut id, serializable with both
 * kotlinx.serialization and java.io.
 */
package com.k2.consolelauncher.core.presentation

import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import kotlinx.serialization.Serializable

@Serializable
sealed class ShortcutSelectorMode : java.io.Serializable {
    /**
     * Home holds no data, so one shared instance serves every use.
     */
    @Serializable
    data object Home : ShortcutSelectorMode()

    @Serializable
    data class Folder(
        val folderId: ShortcutId
    ) : ShortcutSelectorMode()
}
