/*
 * Immutable wrapper around a long taken from a LongValueBuilder, compared only by that value. The
 * static block builds one instance from a fresh builder when the class loads.
 */
package unnamed;

public class LongValue {
    public final long value;

    static {
        LongValueBuilder builder = new LongValueBuilder();
        new LongValue(builder);
        MediaUtil.intKey(0);
        MediaUtil.intKey(1);
        MediaUtil.intKey(2);
        MediaUtil.intKey(3);
        MediaUtil.intKey(4);
        MediaUtil.intKey(5);
        MediaUtil.intKey(6);
        MediaUtil.intKey(7);
    }

    public LongValue(LongValueBuilder builder) {
        String deviceInfo = MediaUtil.DEVICE_INFO;
        this.value = builder.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongValue)) {
            return false;
        }
        LongValue longValue = (LongValue) obj;
        if (this.value == longValue.value) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long bits = this.value;
        // The high and low 32 bits are folded with xor before scaling, so 0x100000001 hashes to 0
        // and 1 hashes to 923521.
        return ((int) (bits ^ (bits >>> 32))) * 923521;
    }
}
