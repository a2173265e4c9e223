package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.FontFamilies
import androidx.compose.ui.graphics.vector.ImageVector
import unnamed.PainterIcon

// Looks up a pack's assets by key.
interface PackAssets {
    /**
     * The pack's version state.
     */
    val version: MutableStateFlow
    fun getBundle(city: String): FontFamilies
    /**
     * Null when the pack has no image for the key.
     */
    fun getImage(boss: String): ImageSource?
    fun getBanner(boss: String): ImageVector?
    fun getLogo(boss: String): ImageSource?
    fun getMetadata(boss: String): PainterIcon
}
