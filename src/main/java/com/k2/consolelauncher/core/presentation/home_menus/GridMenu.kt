/*
 * Declares a private, parameterless composable whose empty body emits no UI.
 */
package com.k2.consolelauncher.core.presentation.home_menus

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun GridMenu(
) {
}
