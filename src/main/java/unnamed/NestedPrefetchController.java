/*
 * Tracks prefetch progress over a non-empty list of states: a current state index, a current
 * request index, a started flag, and one request-list slot per state.
 */
package unnamed;

import java.util.List;

public final class NestedPrefetchController {
    public int stateIndex;
    public int requestIndex;
    public boolean started;
    public final PrefetchOwner owner;
    public final List states;
    public final List[] requests;

    public NestedPrefetchController(PrefetchOwner owner, List states) {
        this.owner = owner;
        this.states = states;
        // There is one slot per state, and each slot is null until it is filled. An empty states
        // list gives a zero-length array and is reported through Checks2.fail.
        this.requests = new List[states.size()];
        if (states.isEmpty()) {
            Checks2.fail("NestedPrefetchController shouldn't be created with no states");
        }
    }
}
