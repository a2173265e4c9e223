package com.k2.consolelauncher.settings.presentation.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Surface with a small shape and a slight tonal and shadow elevation.
@Composable
fun OpaqueSurface(modifier: Modifier, content: @Composable () -> Unit) {
    // The 2.dp tonal elevation tints the surface colour, so it reads as opaque over the
    // background, and the shadow separates it.
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        tonalElevation = 2.dp,
        shadowElevation = 2.dp
    ) {
        content()
    }
}
