/*
 * Styles a modifier from a SurfaceKind: the theme's surface tokens resolve the kind, and
 * clSurfaceContainer applies the result with the given shape.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.ui.theme.ClTheme

@Composable
fun Modifier.applySurfaceKind(
    kind: SurfaceKind,
    shape: Shape,
): Modifier = clSurfaceContainer(
    ClTheme.tokens.surfaces.surfaceFor(kind),
    shape,
)
