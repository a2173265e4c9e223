/*
 * Moves an animatable toward a target value, restarting the spec only when the target differs from
 * the current one, then waits for all its animations and finishes them.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.animateToTarget(
    targetValue: Any?,
    currentTargetValue: Any?,
    animatable: AnimatableHolder<Any?, Any?>,
    animationSpec: ScopeContext<Any?>,
    velocity: Float,
) {
    // A changed target cancels running animations, while an unchanged one clears the pending
    // target and returns early if the current state already equals it.
    if (targetValue != currentTargetValue) AnimatableHolder.cancelAnimations(animatable) else {
        animatable.pendingTarget = null
        if (animatable.currentState.value == targetValue) return
    }
    if (targetValue != currentTargetValue) with(animationSpec) {
        this.updateTarget(targetValue)
        this.setPlayTimeNanos(0L)
        animatable.targetState.value = targetValue
        this.setVelocity(velocity)
    }
    animatable.updateVelocity(velocity)
    if (animatable.animations.hasRunning()) ComposeUtilsKt.asyncInScopeWithDefaults(
        this,
        null,
        null,
        LaunchBlock(animatable, null, 27),
        3
    ) else animatable.lastFrameNanos = Long.MIN_VALUE
    AnimatableHolder.awaitAnimations(animatable)
    animatable.finishAnimations()
}
