/*
 * Lets a float animation drive a scroll scope, then tidies the slider position it leaves. sync
 * returns animateFloat's result unchanged, after checking viewModel.position.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.launch

internal class SliderState(val animation: FloatAnimationState, val viewModel: ViewModelHolder) :
    AnimationRunner {

    override suspend fun sync(transaction: ScrollDeltaScope, animationType: Float): Float {
        val result = animation.animateFloat(transaction, animationType, GroupedLambda(18, this, transaction))
        val position = viewModel.position
        // A tiny non-zero offset fraction is settled back to zero.
        if ((position.fractionState as FloatValueState).floatValue() == 0f ||
            !(abs((position.fractionState as FloatValueState).floatValue()) < 0.001)
        ) {
            (position.fractionState as FloatValueState).floatValue()
        } else {
            // Reached only when 0 < |fraction| < 0.001: 0.0004 is reset to 0 at the current index,
            // while 0.002 or exactly 0 stays.
            val index = (position.indexState as IntValueState).intValue()
            // The launch is optional, but the position reset below happens either way.
            if (viewModel.launchCondition.isEnabled()) {
                viewModel.scopeOwner.value.scope.launch(block = GroupedSuspendLambda(viewModel, 2, null))
            }
            viewModel.updatePosition(0f, index, false)
        }
        return result
    }
}
