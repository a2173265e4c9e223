/*
 * Draws one lazy-grid cell by looking up the dock button at the cell's index and rendering it with
 * DockButtonItem.
 */
package com.k2.consolelauncher.core.presentation.screensettings

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.k2.consolelauncher.core.presentation.components.DockButton
import com.k2.consolelauncher.core.presentation.components.DockButtonItem

/**
 * Grid item content: shows the dock button at the given index.
 */
class MainScreenSettingsTabItems5(
  private val items: List<DockButton>,
) : @Composable LazyGridItemScope.(Int) -> Unit {
  @Composable
  override operator fun invoke(
    scope: LazyGridItemScope,
    index: Int,
  ) {
    // The scope parameter is unused, and an index outside items throws.
    DockButtonItem(items[index])
  }
}
