/*
 * Pairs a short reason code with a message, giving value equality and a text form that names known
 * codes.
 */
package unnamed;

public final class CloseReason {
    public final short reason;
    public final String message;

    public CloseReason(short reason, String message) {
        this.reason = reason;
        this.message = message;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloseReason)) {
            return false;
        }
        CloseReason closeReason = (CloseReason) obj;
        if (this.reason != closeReason.reason) {
            return false;
        }
        // Intrinsics.areEqual accepts nulls, but hashCode calls message.hashCode(), so hashing
        // needs a non-null message.
        return Intrinsics.areEqual(this.message, closeReason.message);
    }

    public int hashCode() {
        // Example: reason 1000 with message "a" gives 1000 * 31 + 97 = 31097.
        return (Short.hashCode(this.reason) * 31) + this.message.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CloseReason(reason=");
        // Known codes print by name, others as the raw number.
        Object entry = (CloseReasonEntry) CloseReasonEntry.byCode.get(this.reason);
        if (entry == null) {
            entry = Short.valueOf(this.reason);
        }
        sb.append(entry);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(')');
        return sb.toString();
    }
}
