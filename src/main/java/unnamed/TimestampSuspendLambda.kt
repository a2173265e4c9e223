/*
 * Passes fling velocity through pre-fling dispatch, then the owner's own fling with what remains,
 * then post-fling dispatch of the leftover and the owner's consumption.
 */
package unnamed

class TimestampSuspendLambda(val source: FlingOwner) : suspend (VelocityValue) -> VelocityValue {

    override suspend fun invoke(available: VelocityValue): VelocityValue {
        val preConsumed = source.dispatcher.dispatchPreFling(available)
        val remaining = available - preConsumed
        val consumed = source.performFling(remaining)
        val postConsumed = source.dispatcher.dispatchPostFling(remaining - consumed, consumed)
        return available - (consumed - postConsumed)
    }
}
