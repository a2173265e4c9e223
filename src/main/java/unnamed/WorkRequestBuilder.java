/*
 * Builds either a one-time or a repeating work request from the base builder's id, work
 * specification and tags, chosen by kind.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class WorkRequestBuilder extends BaseWorkRequestBuilder {
    public final int kind;

    public WorkRequestBuilder(Class cls, int i) {
        super(cls);
        this.kind = i;
    }

    /**
     * The boolean is not kept; this constructor sets kind to 0, which yields a one-time request.
     */
    public WorkRequestBuilder(Class cls, boolean flag) {
        super(cls);
        this.kind = 0;
    }

    @Override
    public final BuiltWorkRequest buildRequest() {
        // Kind 0 gives a one-time request, and any other kind gives a repeating one.
        switch (this.kind) {
            case 0:
                return new SingleRunRequest((UUID) this.id, (WorkSpecification) this.workSpec, (Set) this.tags);
            default:
                BuiltWorkRequest request;
                WorkSpecification spec = (WorkSpecification) this.workSpec;
                // A repeating request may not be expedited. That case is reported through
                // Utility.requirementFailed, and null is returned if that call returns.
                if (spec.expedited) {
                    Utility.requirementFailed("PeriodicWorkRequests cannot be expedited");
                    request = null;
                }
                else {
                    final UUID id = (UUID) this.id;
                    final Set set = (Set) this.tags;
                    request = new RepeatingRequest(id, spec, set);
                }
                return request;
        }
    }
}
