package unnamed;

public final class IntArrayValue {
    public int[] value;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntArrayValue)) {
            return false;
        }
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
        // value must be non-null and non-empty, because index 0 is read first. {1, 2, 3} prints as
        // "[1, 2, 3]".
        String strConcat = sb.append(iArr[0]).toString();
        for (int i = 1; i < iArr.length; i++) {
            strConcat = strConcat + ", " + iArr[i];
        }
        return strConcat + "]";
    }
}
