/*
 * Exposes two flows as one: collecting it hands both flows, a ProbeBlock built from the shared
 * context and the collector to ListFilters.runSuspendingWithProbe.
 */
package unnamed;

public final class CombinedFlowRunner implements Flow2 {
    public final Flow2 first;
    public final Flow2 second;
    public final ComposeLambda32 context;

    public CombinedFlowRunner(Flow2 left, Flow2 right, ComposeLambda32 context) {
        first = left;
        second = right;
        this.context = context;
    }

    @Override
    public final Object runAll(FlowCollector collector, Continuation continuation) {
        Flow2[] flows = new Flow2[] { first, second };
        ProbeBlock runner = new ProbeBlock(context, null, 5);
        Object result = ListFilters.runSuspendingWithProbe(continuation, collector, ProbeFunctions.NOOP, runner, flows);
        // The suspension marker must go back unchanged so the caller suspends too; any other
        // result means the run finished and becomes UnitValue.INSTANCE.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }
}
