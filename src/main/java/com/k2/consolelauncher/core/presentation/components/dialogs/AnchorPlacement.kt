package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.ui.unit.IntOffset

/**
 * Returned by [calculatePlacement].
 *
 * @property offset offset in pixels for the top-left corner of the popup.
 * @property direction which side the popup is anchored to.
 */
data class AnchorPlacement(val offset: IntOffset, val direction: AnchorDirection)
