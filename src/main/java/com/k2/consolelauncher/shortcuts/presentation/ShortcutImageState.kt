/*
 * Models a tile's resolved icon as a closed set of variants. Because the when in shouldTintIcon
 * must be exhaustive, adding a variant requires handling it there.
 */
package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.k2.consolelauncher.core.model.ImageType

/** How a tile's icon resolved. */
sealed class ShortcutImageState {
    data class Ready(
        val imageModel: ImageModel,
        val aspectRatio: Float,
        val contentScale: ContentScale,
        val requiresCrop: Boolean,
        val imageType: ImageType
    ) : ShortcutImageState()

    /** Optional background art with a logo on top. */
    data class Composite(
        val background: ImageModel?,
        val logo: ImageModel
    ) : ShortcutImageState()

    /**
     * showEmptyIcon makes ShortcutIcon draw a folder glyph instead of the grid of children.
     */
    data class FolderPreview(
        val children: List<ShortcutViewState>,
        val showEmptyIcon: Boolean
    ) : ShortcutImageState()

    data class RetroDefault(
        val fileName: String,
        val acronym: String,
        val backgroundColor: Color,
        val textColor: Color
    ) : ShortcutImageState()

    object AddButton : ShortcutImageState()
}
