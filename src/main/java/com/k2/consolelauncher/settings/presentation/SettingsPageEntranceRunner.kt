package com.k2.consolelauncher.settings.presentation

import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.Animatable
import unnamed.Listener
import unnamed.asyncInScopeWithDefaults

/**
 * Page-entrance animation: launches two animations in parallel in the given scope,
 * [swipeState] toward 1 and [componentState] toward 0.
 */
internal class SettingsPageEntranceRunner(
    val swipeState: Animatable,
    val CONTENT_ENTER_SPRING: Listener,
    val componentState: Animatable,
    val CHROME_ENTER_SPRING: Listener,
) {
    /**
     * Both animations are launched without awaiting, so run returns before either finishes and
     * they are cancelled with the scope.
     */
    suspend fun run(scope: CoroutineScope) {
        asyncInScopeWithDefaults(scope) { swipeState.animateTo(1f, CONTENT_ENTER_SPRING) }
        asyncInScopeWithDefaults(scope) { componentState.animateTo(0f, CHROME_ENTER_SPRING) }
    }
}
