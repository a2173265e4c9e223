package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static local with default 0, so the restore effect does nothing unless a provider supplies a
 * positive count.
 */
internal val LocalFocusRestore = staticCompositionLocalOf { 0 }

// Invokes the latest onRestore each time the restore counter changes to a positive value.
@Composable
internal fun HomeFocusRestoreEffect(onRestore: () -> Unit) {
  val count = LocalFocusRestore.current
  // Holds the newest lambda so a recomposition with a new onRestore does not restart the effect.
  val callback = rememberUpdatedState(onRestore)
  // Keyed on the count, so providing the same value again does not re-run the restore; only a
  // change does.
  LaunchedEffect(count) {
    if (count > 0) callback.value()
  }
}
