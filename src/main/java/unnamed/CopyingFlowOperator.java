/*
 * Flow operator that keeps a TransformBlock beside its source flow. copyWith rebuilds it with the
 * same upstream and source but a new context, capacity and overflow policy, and collect runs a
 * CollectLambda over the given collector.
 */
package unnamed;

public final class CopyingFlowOperator extends FlowOperator {
    public final TransformBlock upstream;

    public CopyingFlowOperator(TransformBlock transform, SourceFlow sourceFlow, CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        super(i, bufferOverflow, coroutineContext, sourceFlow);
        this.upstream = transform;
    }

    @Override
    public final ChannelFlowBase copyWith(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        return new CopyingFlowOperator(this.upstream, flow, coroutineContext, i, bufferOverflow);
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object runSuspendingWithProbe = CoreUtils.runSuspendingWithProbe(new CollectLambda(this, flowCollector, null), continuation);
        // COROUTINE_SUSPENDED is passed through so the caller suspends; any other result means
        // collection finished, and Unit is returned.
        return runSuspendingWithProbe == CoroutineSingletons.COROUTINE_SUSPENDED ? runSuspendingWithProbe : UnitValue.INSTANCE;
    }
}
