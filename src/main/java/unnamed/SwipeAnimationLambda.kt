/*
 * Runs one swipe animation as a two-argument suspend lambda and writes its result back into an
 * AnimatedValue. The packed delta is reduced to one axis according to the swipe state's
 * orientation and converted by the swipe state. The result is handed with an animation block to
 * the state's animation runner. When the runner finishes, its numeric result is converted again
 * and packed into the animated value along the same axis. Fields keep the locals alive across the
 * single suspension point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class SwipeAnimationLambda(
    val swipeState: SwipeState,
    val animatedValue: AnimatedValue,
    val packedDelta: Long,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), BinaryInvokable {
    lateinit var currentState: SwipeState
    lateinit var valueHolder: AnimatedValue
    var startValue: Long = 0L
    var label: Int = 0

    // Holds the event argument before the first suspension and the swipe state after it
    var payload: Any? = null

    /**
     * Label 0 starts the work and label 1 continues it after the runner resumes this continuation,
     * so both branches meet at the same packing step.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended: Any = COROUTINE_SUSPENDED
        val startValue: Long
        val animatedValue: AnimatedValue
        val swipeState: SwipeState
        val converterState: SwipeState
        val obj: Any?
        when (this.label) {
            0 -> { 
                Results.throwOnFailure(result)
                val swipeEvent: SwipeEvent = this.payload as SwipeEvent
                val swipeState2: SwipeState = this.swipeState
                val animationBlock: SwipeAnimationBlock = SwipeAnimationBlock(2, this.swipeState, swipeEvent) as SwipeAnimationBlock
                val runner: SuspendAnimationRunner = swipeState2.getAnimationRunner()
                val packedValue: AnimatedValue = this.animatedValue
                startValue = packedValue.getPackedValue()
                val axisVelocity: Long = this.packedDelta
                val currentOrientation: Orientation2 = swipeState2.getOrientation()
                val orientation: Orientation2 = Orientation2.Horizontal
                swipeState = swipeState2
                // The X component is used only for Horizontal orientation; any other orientation
                // uses Y.
                val unpackX: Float = (if (currentOrientation == orientation) PackedValueKt.unpackX(axisVelocity) else PackedValueKt.unpackY(axisVelocity)) as Float
                val convert: Float = swipeState2.convert(unpackX)
                // Locals are saved and label set to 1 before animate is called, so a resume
                // reaches the right branch with its state restored.
                this.payload = swipeState2
                this.currentState = swipeState
                this.valueHolder = packedValue
                this.startValue = startValue
                this.label = 1
                val animate: Any = runner.animate(animationBlock, convert, this as Continuation<*>)
                // The runner may return a value without suspending, in which case execution falls
                // through immediately with that value.
                if (animate == coroutineSuspended) {
                    return coroutineSuspended
                }
                animatedValue = packedValue
                converterState = swipeState
                obj = animate
            }
            1 -> { 
                // The payload now holds the swipe state stored before suspending, not the original
                // event.
                val swipeState3: SwipeState = this.payload as SwipeState
                swipeState = this.currentState
                animatedValue = this.valueHolder
                startValue = this.startValue
                Results.throwOnFailure(result)
                converterState = swipeState3
                obj = result.getOrThrow()
            }
            else -> {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Horizontal places the converted delta in the first float slot and 0 in the second; any
        // other orientation swaps them.
        val delta: Float = converterState.convert((obj as Number).toFloat())
        val orientation: Orientation2 = Orientation2.Horizontal
        animatedValue.setPackedValue(
            if (swipeState.getOrientation() === orientation) PackedValueKt.pack(
                startValue,
                delta,
                0f,
                2
            ) else PackedValueKt.pack(
                startValue,
                0f,
                delta,
                1
            )
        )
        return Unit
    }

    /**
     * Each copy carries the same captured arguments, with the invoke argument kept in payload for
     * label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val swipeAnimationLambda: SwipeAnimationLambda = SwipeAnimationLambda(this.swipeState, this.animatedValue, this.packedDelta, completion as Continuation<Any?>?) as SwipeAnimationLambda
        swipeAnimationLambda.payload = value
        return swipeAnimationLambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A fresh instance starts at label 0 on every call, so this instance's own label is never
        // advanced by invoke.
        return (create(p1, p2 as Continuation<*>) as SwipeAnimationLambda).invokeSuspend(Result.success(Unit))
    }
}
