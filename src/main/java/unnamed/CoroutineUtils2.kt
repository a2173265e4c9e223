/*
 * Holds shared helper instances and two entry points: one runs a scroll mutation and packs the
 * float it collects into a vector, the other wraps scroll settings in a modifier element.
 */
package unnamed

object CoroutineUtils2 {
    val ticker = TimeSource2(14)
    val clock = ClockHelper()
    val scheduler = FrameClock(2)
    val pool = IdleChecker(1)

    suspend fun awaitDuration(dispatcher: ScrollDriver, duration: Long): PackedVector {
        val ref = FloatRef()
        // DriverLambda receives ref, and ref.value is read only after mutate returns.
        dispatcher.mutate(MutationPriority.Default, DriverLambda(dispatcher, duration, ref, null, 5))
        val result = dispatcher.convert(ref.value)
        return PackedVector(result)
    }


    fun createController(
        state: ScrollTarget,
        orientation: Orientation2,
        reverseLayout: Boolean,
        enabled: Boolean,
        interaction: InteractionChannel
    ): UiModifier {
        return ScrollElement(state, orientation, reverseLayout, enabled, interaction)
    }
}
