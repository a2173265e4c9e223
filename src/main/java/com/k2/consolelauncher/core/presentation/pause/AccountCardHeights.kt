/*
 * Five Dp heights: profile and unlock, each with a short variant, plus closest.
 */
package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.ui.unit.Dp

data class AccountCardHeights(val profile: Dp, val profileShort: Dp,
    val unlock: Dp, val unlockShort: Dp, val closest: Dp)
