package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.BoundsTransform
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import com.k2.consolelauncher.ui.theme.ClMotion
import com.k2.consolelauncher.ui.theme.ClMotionSpeed

/** The scopes and state a Pause card's transition needs. */
@OptIn(ExperimentalSharedTransitionApi::class)
internal class PauseMotionScopes(
    val shared: SharedTransitionScope,
    val visibility: AnimatedVisibilityScope,
    val transition: PauseTransition,
    val motion: ClMotion,
) {
    /** How a shared card's bounds move between the Overview and its page. */
    fun pauseBoundsSpec(): BoundsTransform = BoundsTransform { _, _ -> motion.spatialSpec(ClMotionSpeed.Default) }
}
