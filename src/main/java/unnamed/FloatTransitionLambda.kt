/*
 * A suspend lambda whose kind picks how value is applied to state: kind 0 animates an
 * AnimatableFloat, kind 1 runs a config's offset action, and any other kind moves a list item.
 */
package unnamed

class FloatTransitionLambda(
    val state: Any,
    var value: Float,
    val kind: Int
) : SuspendFunction0Impl<Any?>() {

    // The float is supplied when the lambda is invoked.
    constructor(state: ConfigHolder) : this(state, 0f, 1)

    override suspend fun invokeSuspend(): Any? {
        return when (kind) {
            0 -> {
                val animatable = state as AnimatableFloat
                // For example, current 0.2 and target 0.8 pick DeterminateAnimationSpec, while an
                // equal or lower target picks IndeterminateAnimationSpec.
                val spec = if ((animatable.current() as Number).toFloat() < value) DeterminateAnimationSpec else IndeterminateAnimationSpec
                animatable.animateTo(value, spec)
                Unit
            }
            1 -> {
                val holder = state as ConfigHolder
                val action = holder.node.config.entries.get(ActionKeys.offsetAction) as BinaryInvokable?
                    ?: throw ErrorHelper.illegalState("Required value was null.")
                holder.node.config.require(Resources2.requiredKey)
                // The mask stops a negative float's sign from spreading into the high half, so -1f
                // keeps its 32 bits low and leaves the top 32 bits zero.
                val l = (value.toRawBits().toLong() and 0xffffffff) or (0L shl 32) // PackedVector
                val offset = PackedVector(l)
                val result = action.invoke(offset) as PackedVector
                // The action's float result is read back from the low 32 bits of its packed value.
                java.lang.Float.intBitsToFloat((result.packedValue and 0xffffffffL).toInt())
            }
            else -> {
                val target = state as ItemMoveTarget
                target.list.moveItem(target.index, value)
                Unit
            }
        }
    }
}
