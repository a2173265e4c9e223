/*
 * Draws ClIcon values through the ClIconSet supplied by LocalClIconSet, which defaults to
 * DefaultClIconSet. DrawClIcon uses the set's vector first, then a bitmap painter from
 * rememberIconPainter, then ClIcons.toImageVector. resolveIcon applies the same vector fallback
 * with no bitmap step. Tinting depends on the set's isTintable and isTintEnabled flags.
 */
@file:JvmName("ClIconSetKt")

package com.k2.consolelauncher.ui.theme.icons

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

@Composable
@JvmName("DrawClIcon")
fun DrawClIcon(
    icon: ClIcon,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    val iconSet = LocalClIconSet.current
    val bitmapIcon = iconSet.getVectorIcon(icon)
    // A painter is requested only when the set has no vector, so any painter returned here wraps
    // the set's bitmap; otherwise the vector or the ClIcons fallback is drawn.
    val painter = if (bitmapIcon == null) rememberIconPainter(iconSet, icon) else null
    // Icons the set reports as tintable get Color.Unspecified, which leaves their own colours
    // unfiltered; all others take the tint argument.
    val iconTint = if (iconSet.isTintable(icon)) Color.Unspecified else tint
    if (painter != null) {
        Icon(painter, contentDescription, modifier, iconTint)
    } else {
        Icon(
            iconSet.getVectorIcon(icon) ?: ClIcons.toImageVector(icon),
            contentDescription,
            modifier,
            iconTint,
        )
    }
}

@Composable
fun rememberIconPainter(
    iconSet: ClIconSet,
    icon: ClIcon,
): Painter? {
    val vectorIcon = iconSet.getVectorIcon(icon)
    return if (vectorIcon != null) {
        rememberVectorPainter(vectorIcon)
    } else {
        val bitmapIcon = iconSet.getBitmapIcon(icon) ?: return null
        // Pixel-art sets (tint enabled) are scaled without filtering.
        val filterQuality = if (!iconSet.isTintEnabled()) FilterQuality.Low else FilterQuality.None
        val painter =
            remember(bitmapIcon, filterQuality) {
                BitmapPainter(bitmapIcon, IntOffset.Zero, IntSize(bitmapIcon.width, bitmapIcon.height), filterQuality)
            }
        painter
    }
}

/**
 * Static local: providing a different set recomposes everything below the provider.
 */
val LocalClIconSet = staticCompositionLocalOf<ClIconSet> { DefaultClIconSet }

@Composable
fun resolveIcon(
    icon: ClIcon,
): ImageVector {
    return LocalClIconSet.current.getVectorIcon(icon) ?: ClIcons.toImageVector(icon)
}
