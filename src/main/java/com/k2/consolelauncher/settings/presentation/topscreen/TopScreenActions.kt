/*
 * Groups the callbacks that the top-screen settings UI invokes, so views take plain function
 * values instead of the view model. Each callback defaults to a no-op, so a caller can supply only
 * some of them. The companion factory binds all seven to the matching TopScreenViewModel setters.
 */
package com.k2.consolelauncher.settings.presentation.topscreen

import com.k2.consolelauncher.core.model.TopBackgroundTransition
import com.k2.consolelauncher.core.model.TopCentrepieceMode
import com.k2.consolelauncher.core.model.TopContentTransition
import com.k2.consolelauncher.core.model.TopIdleDim
import com.k2.consolelauncher.core.model.TopLogoAnimation
import com.k2.consolelauncher.core.model.TopVignette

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
         * Bound method references capture this model instance, so each action goes straight into
         * its repository-backed setter; the logo size passes the raw Int through unchanged.
         */
        fun of(model: TopScreenViewModel): TopScreenActions {
            return TopScreenActions(
                onCentrepieceModeChange = model::setCentrepieceMode,
                onVignetteChange = model::setVignette,
                onLogoSizeChange = model::setLogoSizePercent,
                onLogoAnimationChange = model::setLogoAnimation,
                onIdleDimChange = model::setIdleDim,
                onBackgroundTransitionChange = model::setBackgroundTransition,
                onContentTransitionChange = model::setContentTransition
            )
        }
    }
}
