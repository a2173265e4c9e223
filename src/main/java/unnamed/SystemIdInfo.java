/*
 * Value type pairing a work spec ID string with a generation and a system ID. equals, hashCode and
 * toString all use these three fields.
 */
package unnamed;

/**
 * System ID info
 */

public final class SystemIdInfo {
    public SystemIdInfo(String workSpecId, int generation, int systemId) {
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SystemIdInfo)) {
            return false;
        }
        SystemIdInfo systemIdInfo = (SystemIdInfo) other;
        // workSpecId is compared through Objects2.areEqual, while generation and systemId are
        // compared with ==.
        return Objects2.areEqual(this.workSpecId, systemIdInfo.workSpecId) && this.generation == systemIdInfo.generation && this.systemId == systemIdInfo.systemId;
    }

    @Override
    public final int hashCode() {
        // Hashes workSpecId first, then generation, then adds systemId's hash, so two infos that
        // differ only in generation usually hash differently.
        return Integer.hashCode(this.systemId) + HashUtils.hashCombine(this.generation, this.workSpecId.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return HashUtils.appendIntChar(new StringBuilder("SystemIdInfo(workSpecId=").append(this.workSpecId).append(", generation=").append(this.generation).append(", systemId="), this.systemId, ')');
    }

    public final String workSpecId;
    public final int generation;
    public final int systemId;
}
