/*
 * Wraps an upstream flow so that each collection runs through a RoomFlowCollector, which also
 * carries the scope, the propagate flag and the context callback. collect passes the suspension
 * marker through and otherwise reports completion as UnitValue.
 */
package unnamed;

public final class RoomFlow implements Flow2 {
    public final Flow2 upstream;
    public final StreamOwner scope;
    public final boolean propagate;
    public final UnaryCallback context;

    public RoomFlow(Flow2 upstream, StreamOwner scope, boolean propagate, UnaryCallback context) {
        this.upstream = upstream;
        this.scope = scope;
        this.propagate = propagate;
        this.context = context;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        boolean propagate = this.propagate;
        final RoomFlowCollector res = new RoomFlowCollector(collector, scope, propagate, context);
        Object res2 = upstream.collect(res, continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // COROUTINE_SUSPENDED must go back as is so the caller knows the collection will resume
        // later; any finished result is replaced with Unit.
        if (res2 != suspended) {
            res2 = UnitValue.INSTANCE;
        }
        return res2;
    }
}
