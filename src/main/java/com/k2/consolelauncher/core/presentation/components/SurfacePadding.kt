package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.k2.consolelauncher.ui.theme.ClSurface

/**
 * Pads the content of [surface]: by its nine-patch frame's insets when it has a frame, else by
 * [padding].
 */
@Composable
fun Modifier.withSurfacePadding(surface: ClSurface?, padding: PaddingValues): Modifier =
    padding(rememberSurfaceFrame(surface, MaterialTheme.colorScheme.onSurface)?.insets ?: padding)
