package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutId
import kotlinx.serialization.Serializable

/**
 * The Home component's selector mode — what the board shows.
 */
@Serializable
sealed class ShortcutSelectorMode : java.io.Serializable {

    /** The top-level board. */
    @Serializable
    data object Home : ShortcutSelectorMode()

    /** Browsing inside a folder. */
    @Serializable
    data class Folder(val folderId: ShortcutId) : ShortcutSelectorMode()
}
