/*
 * Identifies a work spec together with its generation. Two ids are equal only when both the spec
 * id and the generation match.
 */
package unnamed;

public final class WorkGenerationalId {
    public final String workSpecId;
    public final int generation;

    public WorkGenerationalId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WorkGenerationalId)) return false;
        WorkGenerationalId o = (WorkGenerationalId) other;
        if (!Objects2.areEqual(workSpecId, o.workSpecId)) return false;
        return generation == o.generation;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode of an int is the int itself, so a spec id with hash h and generation 2
        // gives h * 31 + 2.
        return Integer.hashCode(generation) + workSpecId.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "WorkGenerationalId(workSpecId=" + workSpecId + ", generation=" + generation + ')';
    }
}
