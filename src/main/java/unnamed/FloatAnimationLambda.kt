package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Animates one of [AnimatedSizeNode]'s float animatables to [target], using
 * [AnimationSpecs.expandedSpec] while the node is expanded and its own spec otherwise.
 * [kind] selects the animatable: `0` for [AnimatedSizeNode.widthAnim], anything else for
 * [AnimatedSizeNode.offsetAnim]. Nothing happens while the selected animatable is unset.
 */
class FloatAnimationLambda(
    private val state: AnimatedSizeNode,
    private val target: Float,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Any kind other than 0 picks offsetAnim. A null animatable returns before any spec is
        // chosen.
        val animation = when (kind) {
            0 -> state.widthAnim
            else -> state.offsetAnim
        } ?: return
        // expanded is read once, when the lambda runs.
        val spec = if (state.expanded) AnimationSpecs.expandedSpec else state.alignment
        animation.animateTo(target, spec)
    }
}
