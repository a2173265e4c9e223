package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.ui.theme.ClTheme
import unnamed.LocalThemeTokens
import androidx.compose.ui.graphics.Shape

/**
 * The menu's shapes. The capsule, cell and art slot come from the theme's shapes, and the
 * control comes from the theme tokens.
 */
data class MenuShapes(
  val capsule: Shape,
  val control: Shape,
  val cell: Shape,
  val artSlot: Shape,
)

/**
 * Each call reads the theme afresh, so the shapes follow the current theme rather than being fixed
 * when the menu is first built.
 */
@Composable
fun menuShapes(): MenuShapes {
  val shapes = ClTheme.tokensFrom().shapes
  return MenuShapes(
    capsule = shapes.panel,
    control = LocalThemeTokens.current.shape.control,
    cell = shapes.cell,
    artSlot = shapes.artSlot,
  )
}
