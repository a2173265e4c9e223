/*
 * Holds one screen's art choice, automatic fallback, selectable image types and whether the row
 * shows.
 */
package com.k2.consolelauncher.settings.presentation.artwork

import com.k2.consolelauncher.core.model.ArtScreen
import com.k2.consolelauncher.core.model.ImageType

data class ScreenArtRow(
    val screen: ArtScreen,
    val choice: ImageType?,
    val automaticLabel: ImageType?,
    val options: List<ImageType>,
    val visible: Boolean,
)
