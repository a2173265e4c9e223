/*
 * Value key made of a group key and an optional Integer offset. The ChangedFlags passed to the
 * constructor is dropped, so equality turns only on a matching group key and on m44.v of the
 * offsets. hashCode and toString follow the same two fields, with the source info fixed at
 * nothing.
 */
package unnamed;

public final class StackFrameKey {

    public final int groupKey;
    public final Integer groupOffset;

    /**
     * sourceInfo is accepted but not stored, so keys built from different ChangedFlags can still
     * compare equal.
     */
    public StackFrameKey(int groupKey, ChangedFlags sourceInfo, Integer groupOffset) {
        this.groupKey = groupKey;
        this.groupOffset = groupOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StackFrameKey)) {
            return false;
        }
        StackFrameKey other = (StackFrameKey) obj;
        if (this.groupKey != other.groupKey) {
            return false;
        }
        // Source information is not kept, so it always compares as equal.
        return m44.v(null, null) && m44.v(this.groupOffset, other.groupOffset);
    }

    @Override
    public final int hashCode() {
        // The middle zero is what the absent sourceInfo adds; for example, groupKey 5 with a null
        // offset gives ((5 * 31) + 0) * 31 + 0 = 4805.
        int i = ((Integer.hashCode(this.groupKey) * 31) + 0) * 31;
        Integer num = this.groupOffset;
        return i + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // sourceInfo always prints as null, whatever flags were passed in.
        return "ComposeStackTraceFrame(groupKey=" + this.groupKey + ", sourceInfo=" + null + ", groupOffset=" + this.groupOffset + ")";
    }
}
