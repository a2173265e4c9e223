package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The colour a custom-theme row stands for, as a round swatch; a colour derived from the primary
 * seed (no colour of its own set) is drawn faded.
 */
@Composable
internal fun ThemeColorSwatch(isDerived: Boolean, color: Int) {
    val shape = CircleShape
    Box(
        Modifier
            .size(28.dp)
            .background(Color(color).copy(alpha = if (isDerived) 0.5f else 1f), shape)
            .border(1.dp, MaterialTheme.colorScheme.outlineVariant, shape)
    )
}
