/*
 * Value record describing one process by name, pid, importance and whether it is the default
 * process, with field-by-field equality, hashing and text.
 */
package unnamed;

public final class ProcessDetails {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean isDefaultProcess;

    /**
     * The constructor takes pid, importance, name and flag in that order, which differs from the
     * field order that toString uses.
     */
    public ProcessDetails(int pid, int importance, String processName, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProcessDetails) {
                ProcessDetails processDetails = (ProcessDetails) obj;
                // processName must be non-null, since equals and hashCode call its methods.
                if (this.processName.equals(processDetails.processName) && this.pid == processDetails.pid && this.importance == processDetails.importance && this.isDefaultProcess == processDetails.isDefaultProcess) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds processName, pid and importance in turn with multiplier 31 through hashInt, then
        // adds the boolean's hash.
        return Boolean.hashCode(this.isDefaultProcess) + DataClassHelpers.hashInt(this.importance, DataClassHelpers.hashInt(this.pid, this.processName.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ProcessDetails(processName=");
        sb.append(this.processName);
        sb.append(", pid=");
        sb.append(this.pid);
        sb.append(", importance=");
        sb.append(this.importance);
        sb.append(", isDefaultProcess=");
        // finishWithBoolean is handed the builder, the flag and ')' to complete the text.
        return DataClassHelpers.finishWithBoolean(sb, this.isDefaultProcess, ')');
    }
}
