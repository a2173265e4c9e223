/*
 * Exposes a shared flow source through the flow interfaces: collection is handed to the delegate,
 * and fusing goes through SharedFlowOps.
 */
package unnamed;

public final class FlowCollectorAdapter implements SharedFlowView, Flow2, FlowMarker {
    public final SharedFlowSource delegate;

    public FlowCollectorAdapter(SharedFlowSource delegate) {
        this.delegate = delegate;
    }

    // Collecting a shared flow never completes normally.
    @Override
    public final Object emit(FlowCollector flowCollector, Continuation continuation) {
        // Whatever the delegate returns is dropped, and the caller always gets
        // COROUTINE_SUSPENDED.
        this.delegate.emit(flowCollector, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Flow2 fuse(CoroutineContext context, int capacity, BufferPolicy overflow) {
        return SharedFlowOps.fuse(this, context, capacity, overflow);
    }
}
