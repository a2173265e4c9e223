package com.k2.consolelauncher.core.presentation

import com.k2.consolelauncher.core.domain.PackAssets
import com.k2.consolelauncher.core.model.IconTokens
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIconSet
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The [ClIconSet] for one theme pack: classifies every icon slot as vector or
 * bitmap at construction so lookups are a map read. Unmapped slots are absent.
 */
class PackIconSet(assets: PackAssets, tokens: IconTokens?) : ClIconSet {
    /**
     * A null tokens value turns off all tinting and full-colour handling.
     */
    private val useAllIcons = tokens?.fullColor ?: false
    private val supportedIconKeys = tokens?.fullColorNames?.toSet() ?: emptySet()
    private val tintEnabled = tokens?.pixel ?: false
    private val vectorIcons = HashMap<ClIcon, ImageVector>()
    private val painterIcons = HashMap<ClIcon, ImageBitmap>()
    init {
        for (icon in ClIcon.entries) {
            // A vector asset wins over a bitmap one; a slot with neither appears in neither map,
            // so both lookups return null.
            val vector = assets.getBanner(icon.assetKey)
            if (vector != null) vectorIcons[icon] = vector
            else assets.getMetadata(icon.assetKey)?.let { painterIcons[icon] = it }
        }
    }

    override fun getVectorIcon(icon: ClIcon): ImageVector? = vectorIcons[icon]
    override fun getBitmapIcon(icon: ClIcon): ImageBitmap? = painterIcons[icon]
    override fun isTintEnabled(): Boolean = tintEnabled

    /** A slot is tintable when the pack marks all icons so, or when its asset key
     *  is among the pack's listed keys. */
    override fun isTintable(icon: ClIcon): Boolean =
        useAllIcons || icon.assetKey in supportedIconKeys
}
