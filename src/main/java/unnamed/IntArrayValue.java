/*
 * Holder for an int array whose equality, hash and printed form are taken from the array's
 * elements.
 */
package unnamed;

public final class IntArrayValue {
    /**
     * Public and not final, so it can be replaced at any time; equals, hashCode and toString read
     * it on each call.
     */
    public int[] value;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntArrayValue)) {
            return false;
        }
        // Only another IntArrayValue can match, and the comparison is handed to
        // ArrayComparison.contentEquals on both fields.
        return ArrayComparison.contentEquals(this.value, ((IntArrayValue) obj).value);
    }

    @Override
    public final int hashCode() {
        return ArrayHashing.contentHashCode(this.value);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        int[] iArr = this.value;
        // value must be non-null; an empty array prints as "[]". {1, 2, 3} prints as
        // "[1, 2, 3]".
        if (iArr.length == 0) {
            return "[]";
        }
        String strConcat = sb.append(iArr[0]).toString();
        for (int i = 1; i < iArr.length; i++) {
            // Each element after the first is joined with a comma and a space.
            strConcat = strConcat + ", " + iArr[i];
        }
        return strConcat + "]";
    }
}
