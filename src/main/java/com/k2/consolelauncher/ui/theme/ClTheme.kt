package com.k2.consolelauncher.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** Theme accessor. `ClTheme.tokens` is the current token tree. */
public object ClTheme {
  /**
   * Read-only composable: reading it records the LocalClTokens read without starting a restart
   * group, so only callers recompose on change.
   */
  public val tokens: ClTokens
    @Composable
    @ReadOnlyComposable
    get() = LocalClTokens.current
}
