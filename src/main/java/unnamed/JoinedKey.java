/*
 * Immutable pair key with value equality: left is compared with equals and right through
 * Objects2.equal.
 */
package unnamed;

public final class JoinedKey {

    public final Integer left;
    public final Object right;

    public JoinedKey(Integer num, Object obj) {
        this.left = num;
        this.right = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof JoinedKey) {
                JoinedKey joinedKey = (JoinedKey) obj;
                // Left is dereferenced here and in hashCode, so a null left throws
                // NullPointerException.
                if (this.left.equals(joinedKey.left) && Objects2.equal(this.right, joinedKey.right)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Enum right values hash by ordinal rather than hashCode; for left 3 and right null the
        // hash is 3 * 31 + 0 = 93.
        int iHashCode = (this.left.hashCode() + 0) * 31;
        Object obj = this.right;
        return iHashCode + (obj instanceof Enum ? ((Enum) obj).ordinal() : obj != null ? obj.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "JoinedKey(left=" + this.left + ", right=" + this.right + ')';
    }
}
