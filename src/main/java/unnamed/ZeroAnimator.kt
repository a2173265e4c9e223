/*
 * Drives an animation toward zero on the frame clock. While the velocity's magnitude is at least
 * 0.01, it runs an AlphaLambda frame and invokes block. If any velocity remains after that, it
 * runs one more ActionDispatcher3 frame. The finally block resets the frame time, the value and
 * the running flag even on cancellation.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

public class ZeroAnimator(
    type: MotionSpec
) {
    val mutatorContext = type.vectorize(CoroutineUtils.floatConverter)
    var isRunning = false
    var velocity: Float = 0F
    var lastFrameTime: Long = Long.MIN_VALUE
    var value: FloatVector = zeroValue

    public suspend fun animateToZero(
        mutator: DispatchLambda3,
        block: SwitchLambda,
    ) {
        if (isRunning) {
            Checks2.fail("animateToZero called while previous animation is running")
        }

        // Without a duration scale in the context, the normal speed is used
        val scale = (coroutineContext[DurationScaleKey] as DurationScale?)?.scaleFactor ?: 1.0f

        try {
            isRunning = true
            // For example, a starting velocity of 0.005 skips this loop and goes straight to the
            // single final frame.
            while (abs(velocity) >= 0.01f) {
                val mutation = AlphaLambda(this, scale, mutator, 9)
                CoroutineDispatchers.frameClock(coroutineContext).withFrame(mutation)
                block.invoke()

                // A zero scale runs a single frame only
                if (scale == 0.0f)
                    break
            }

            if (abs(velocity) != 0f) {
                val mutation = ActionDispatcher3(2, this, mutator)
                CoroutineDispatchers.frameClock(coroutineContext).withFrame(mutation)
                block.invoke()
            }
        } finally {
            lastFrameTime = Long.MIN_VALUE
            value = zeroValue
            isRunning = false
        }

    }

    companion object {
        val zeroValue = FloatVector(0f)
    }
}
