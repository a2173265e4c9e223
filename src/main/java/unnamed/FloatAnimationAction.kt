/*
 * Runs one animation step for the item at position in owner.items. Type 0 moves that item's
 * animatable by halfSize from its current value; any other type passes halfSize and
 * ListComposables.itemPlacementSpec to its animate.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FloatAnimationAction(
    @JvmField val owner: AnimationOwner,
    @JvmField val position: Int,
    @JvmField val halfSize: Float,
    @JvmField val type: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (this.type) {
            0 -> {
                val items = owner.items
                val animatable = items.get(position)
                // Moves the item by halfSize from its current value.
                animatable.animateTo((items.get(position).state.value as Number).toFloat() + halfSize)
            }

            else -> {
                // Here halfSize is passed as it is, not added to the current value as in type 0.
                val animatable = owner.items.get(position)
                animatable.animate(halfSize, ListComposables.itemPlacementSpec)
            }
        }
    }
}
