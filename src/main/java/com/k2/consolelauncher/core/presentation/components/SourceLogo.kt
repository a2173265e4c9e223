/*
 * Draws an achievement source's logo as a tinted icon at a given size.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun SourceLogo(
    source: AchievementSource,
    modifier: Modifier = Modifier,
    size: Dp,
    tint: Color
) {
    // The source's label serves as the content description, and the requested size is applied on
    // top of the caller's modifier.
    Icon(
        logoVectorFor(source),
        source.label,
        modifier.size(size),
        tint
    )
}
