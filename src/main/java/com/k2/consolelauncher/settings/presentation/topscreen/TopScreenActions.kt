package com.k2.consolelauncher.settings.presentation.topscreen

import com.k2.consolelauncher.core.model.TopBackgroundTransition
import com.k2.consolelauncher.core.model.TopCentrepieceMode
import com.k2.consolelauncher.core.model.TopContentTransition
import com.k2.consolelauncher.core.model.TopIdleDim
import com.k2.consolelauncher.core.model.TopLogoAnimation
import com.k2.consolelauncher.core.model.TopVignette

/**
 * Bundles the top-screen setting callbacks so the UI receives one object. Every default lets the
 * class be built without a view model, for example in previews.
 */
class TopScreenActions(
    val onCentrepieceModeChange: (TopCentrepieceMode) -> Unit = {},
    val onVignetteChange: (TopVignette) -> Unit = {},
    val onLogoSizeChange: (Int) -> Unit = {},
    val onLogoAnimationChange: (TopLogoAnimation) -> Unit = {},
    val onIdleDimChange: (TopIdleDim) -> Unit = {},
    val onBackgroundTransitionChange: (TopBackgroundTransition) -> Unit = {},
    val onContentTransitionChange: (TopContentTransition) -> Unit = {}
) {
    companion object {
        /**
         * Wires each callback straight to the matching view model setter, so every UI change goes
         * through that model's update path.
         */
        fun of(model: TopScreenViewModel): TopScreenActions {
            val action0 = model::setCentrepieceMode
            val action1 = model::setVignette
            // The logo size is passed on as an Int percent unchanged; no range check happens here.
            val action2 = model::setLogoSizePercent
            val action3 = model::setLogoAnimation
            val action4 = model::setIdleDim
            val action5 = model::setBackgroundTransition
            val action6 = model::setContentTransition

            return TopScreenActions(
                onCentrepieceModeChange = action0,
                onVignetteChange = action1,
                onLogoSizeChange = action2,
                onLogoAnimationChange = action3,
                onIdleDimChange = action4,
                onBackgroundTransitionChange = action5,
                onContentTransitionChange = action6
            )
        }
    }
}
