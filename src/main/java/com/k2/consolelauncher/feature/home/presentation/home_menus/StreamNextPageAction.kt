/*
 * Animates forward by one viewport width, capped at the maximum. For example, value 800, viewport
 * 600 and max 1000 target 1000.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.foundation.ScrollState
import com.k2.consolelauncher.ui.theme.ClMotion
import com.k2.consolelauncher.ui.theme.ClMotionSpeed

internal suspend fun streamNextPageAction(listState: ScrollState, motion: ClMotion) {
    val raw = listState.value + listState.viewportSize
    val max = listState.maxValue
    val target = if (raw > max) max else raw
    listState.animateScrollTo(target, motion.effectsSpec(ClMotionSpeed.Default))
}
