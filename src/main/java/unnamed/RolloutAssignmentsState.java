/*
 * Value object for a list of rollout assignments; equality, hash and string form depend only on
 * that list.
 */
package unnamed;

import java.util.List;

public final class RolloutAssignmentsState extends RolloutsStateBase {
    public final List rolloutAssignments;

    public RolloutAssignmentsState(List list) {
        this.rolloutAssignments = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutsStateBase) {
            // Any RolloutsStateBase is cast to this class and compared by list equality.
            return this.rolloutAssignments.equals(((RolloutAssignmentsState) ((RolloutsStateBase) obj)).rolloutAssignments);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the list, so states with equal lists hash alike, as equals
        // requires.
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return SharedHelpers.appendAndClose(new StringBuilder("RolloutsState{rolloutAssignments="), this.rolloutAssignments, "}");
    }
}
