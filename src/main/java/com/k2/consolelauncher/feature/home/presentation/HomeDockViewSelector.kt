/*
 * Implements DockViewSelector by rendering every DockButton it is given as a DockPickerTile.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.core.presentation.components.DockButton
import com.k2.consolelauncher.core.presentation.slots.DockViewSelector

class HomeDockViewSelector : DockViewSelector {
  @Composable override fun select(button: DockButton) = DockPickerTile(button)
}
