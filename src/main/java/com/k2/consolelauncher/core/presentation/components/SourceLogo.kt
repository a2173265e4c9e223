package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import unnamed.VectorIcon

@Composable
fun AchievementSource.render(
    modifier: Modifier = Modifier,
    size: Dp,
    tint: Long
) {
    // label is passed as the icon's accessibility text.
    VectorIcon(
        this.logoVectorFor(),
        label,
        modifier.size(size),
        tint
    )
}
