/*
 * Looks up a pack's fonts, images, banners, logos and bitmaps by string key, each lookup returning
 * a nullable result.
 */
package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.ImageBitmap

// Looks up a pack's assets by key.
interface PackAssets {
    /**
     * Typed as a MutableStateFlow, so anything holding the interface can set the value as well as
     * observe it.
     */
    val version: MutableStateFlow<Long>
    fun getFont(city: String): FontFamily?
    fun getImage(boss: String): ImageSource?
    fun getBanner(boss: String): ImageVector?
    fun getLogo(boss: String): ImageSource?
    fun getMetadata(boss: String): ImageBitmap?
}
