/*
 * Value object that pairs a group number with an optional data offset; equals and hashCode compare
 * both fields.
 */
package unnamed;

public final class ObjectLocation {
    public final int group;

    /**
     * May be null; equals treats two nulls as equal, and hashCode counts null as 0.
     */
    public final Integer dataOffset;

    public ObjectLocation(int group, Integer dataOffset) {
        this.group = group;
        this.dataOffset = dataOffset;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ObjectLocation)) return false;
        ObjectLocation other = (ObjectLocation) obj;
        return this.group == other.group
                && Objects2.areEqual(this.dataOffset, other.dataOffset);
    }

    @Override
    public int hashCode() {
        // Group 2 with offset 5 hashes to 31 * 2 + 5 = 67, and with a null offset to 62.
        int result = Integer.hashCode(this.group);
        result = 31 * result
                + (this.dataOffset == null ? 0 : this.dataOffset.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ObjectLocation(group=" + this.group
                + ", dataOffset=" + this.dataOffset + ")";
    }
}
