/*
 * Flow operator that collects an upstream DataFlow straight into the downstream collector. When
 * fused with new context, capacity or overflow settings, it rebuilds itself around the same
 * upstream flow.
 */
package unnamed;

public final class ForwardingChannelFlow extends FlowOperator {

    // bits of defaultsMask select the default context, capacity and overflow strategy
    public ForwardingChannelFlow(DataFlow flow, ExecutionContext context, int capacity,
            OverflowStrategy onBufferOverflow, int defaultsMask) {
        // Example: defaultsMask 14 (bits 2, 4 and 8) gives capacity -3, OverflowStrategy.SUSPEND
        // and EmptyExecutionContext.INSTANCE whatever arguments were passed.
        super((defaultsMask & 4) != 0 ? -3 : capacity,
                (defaultsMask & 8) != 0 ? OverflowStrategy.SUSPEND : onBufferOverflow,
                (defaultsMask & 2) != 0 ? EmptyExecutionContext.INSTANCE : context, flow);
    }

    @Override
    public final ChannelFlowBase fuse(ExecutionContext context, int capacity, OverflowStrategy onBufferOverflow) {
        // The fused copy keeps this flow as its upstream and only swaps the three settings.
        return new ForwardingChannelFlow(capacity, onBufferOverflow, context, flow);
    }
    
    @Override
    public final DataFlow getFlow() {
        return flow;
    }
    
    @Override
    public final Object collectUpstream(DataCollector collector, ContinuationHandle continuation) {
        Object result = flow.collect(collector, continuation);
        // The suspension marker is passed back unchanged; any other result collapses to
        // UnitValue.INSTANCE.
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }
    
    /**
     * Takes all four values as given, with no defaults mask.
     */
    public ForwardingChannelFlow(int capacity, OverflowStrategy onBufferOverflow, ExecutionContext context, DataFlow flow) {
        super(capacity, onBufferOverflow, context, flow);
    }
}
