package com.k2.consolelauncher.feature.home

import com.k2.consolelauncher.shortcuts.domain.GameStartAnimator

/**
 * Dismisses an in-flight launch transition. Returns true if one was active and was consumed,
 * false otherwise — callers use the return value to decide whether back should be swallowed.
 */
internal fun consumeBackAction(animator: GameStartAnimator): Boolean {
    // A null animator state means no launch transition is running, so back is left to the caller.
    if (animator.stateView.value == null) return false
    animator.cancel()
    return true
}
