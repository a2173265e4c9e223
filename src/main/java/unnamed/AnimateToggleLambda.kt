/*
 * Animates the host's animatable to 1 with the holder's onSpec when enabled, or to 0 with its
 * offSpec when not.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class AnimateToggleLambda(
    val host: AnimatedHost,
    val enabled: Boolean,
    val state: ToggleSpecHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val targetValue = if (enabled) 1f else 0f
        val alphaSpec = if (enabled) (state.specs as ToggleSpecs).onSpec else (state.specs as ToggleSpecs).offSpec
        host.animatable.animateTo(targetValue, alphaSpec)
    }
}
