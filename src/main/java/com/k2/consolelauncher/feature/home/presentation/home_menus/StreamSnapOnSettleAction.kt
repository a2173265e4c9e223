/*
 * Animates the scroll to targetIndex unless it is already there. Then, if a target key is given
 * and differs from the current key, it calls the snap action with that key.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State
import com.k2.consolelauncher.ui.theme.ClMotion
import com.k2.consolelauncher.ui.theme.ClMotionSpeed

internal suspend fun streamSnapOnSettleAction(
    listState: ScrollState,
    targetIndex: Int,
    targetKey: String?,
    motionState: State<ClMotion>,
    currentKeyState: State<() -> String?>,
    snapAction: State<(String) -> Unit>
) {
    if (listState.value != targetIndex) {
        listState.animateScrollTo(
            targetIndex,
            motionState.value.effectsSpec(ClMotionSpeed.Default)
        )
    }
    // Runs only after the animation returns, so the key is snapped once scrolling has ended.
    if (targetKey != null && targetKey != currentKeyState.value.invoke()) {
        snapAction.value.invoke(targetKey)
    }
}
