/*
 * Task state holding a processed value and an int total in final fields, with value-based
 * equality. Two Progress objects are equal when Objects2.areEqual accepts their processed values
 * and their totals match.
 */
package unnamed;

public final class Progress extends TaskState {
    public final Object processed;
    public final int total;

    public Progress(Object processed, int total) {
        super();
        this.processed = processed;
        this.total = total;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof Progress)) {
            return false;
        }
        else if(!Objects2.areEqual(this.processed, ((Progress)other).processed)) {
            return false;
        }
        else {
            return this.total == ((Progress)other).total;
        }
    }

    @Override
    public final int hashCode() {
        Object processed = this.processed;
        // A null processed value hashes as 0, so processed null with total 5 gives 0 * 31 + 5 = 5.
        int processedHash = processed == null ? 0 : processed.hashCode();
        return processedHash * 31 + Integer.hashCode(this.total);
    }

    @Override
    public final String toString() {
        return "Progress(processed=" + this.processed + ", total=" + this.total + ")";
    }
}
