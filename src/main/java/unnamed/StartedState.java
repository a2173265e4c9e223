/*
 * Progress state that carries a total. Two instances are equal when their totals match, the hash
 * is the total itself, and the text wraps the total between "Started(total=" and ")".
 */
package unnamed;

public final class StartedState extends ProgressState {
    public final int total;

    public StartedState(int total) {
        this.total = total;
   }

    /**
     * Same instance is equal at once; otherwise it must be a StartedState with the same total.
     */
    public boolean equals(Object other) {
        if(this != other) {
            if(!(other instanceof StartedState)) {
                return false;
           }

            StartedState state = (StartedState)other;
            return this.total == state.total;
       }

        return true;
   }

    public int hashCode() {
        return this.total;
   }

    public String toString() {
        return StringConcat.wrap(this.total, "Started(total=", ")");
   }
}
