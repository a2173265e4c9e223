/*
 * Growable list of primitive floats. data is the backing array and size counts the slots in use;
 * slots past size are ignored by get, equals, hashCode and formatting.
 */
package unnamed;

import java.util.Arrays;

public final class FloatList {
    public float[] data;
    public int size;

    public FloatList(int i) {
        // A capacity of zero shares FloatArrays.EMPTY, so the first add allocates a real array.
        this.data = i == 0 ? FloatArrays.EMPTY : new float[i];
    }

    /**
     * Flag bit 2 drops the opening bracket and bit 4 drops the closing one. For [1.0, 2.5], flags
     * 6 give "1.0, 2.5", while toString's 25 leaves both bits clear and gives "[1.0, 2.5]".
     */
    public static String formatElements(FloatList floatList, int i) {
        String str;
        String str2;
        if ((i & 2) != 0) {
            str = "";
        } else {
            str = "[";
        }
        if ((i & 4) != 0) {
            str2 = "";
        } else {
            str2 = "]";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(str);
        float[] fArr = floatList.data;
        int i2 = floatList.size;
        for (int i3 = 0; i3 < i2; i3++) {
            float f = fArr[i3];
            if (i3 == -1) {
                builder.append("...");
                return builder.toString();
            }
            if (i3 != 0) {
                builder.append(", ");
            }
            builder.append(f);
        }
        builder.append(str2);
        return builder.toString();
    }

    public final void add(float f) {
        int i = this.size + 1;
        float[] fArr = this.data;
        if (fArr.length < i) {
            // Capacity grows by half but never below the slot count needed. Length 4 becomes 6;
            // length 1 becomes 2, since 1*3/2 is only 1; length 0 becomes 1.
            this.data = Arrays.copyOf(fArr, Math.max(i, (fArr.length * 3) / 2));
        }
        float[] fArr2 = this.data;
        int i2 = this.size;
        fArr2[i2] = f;
        this.size = i2 + 1;
    }

    public final float get(int i) {
        // Only indices below size are valid, even when the backing array is longer.
        if (i >= 0 && i < this.size) {
            return this.data[i];
        }
        ExceptionThrowers.throwIndexOutOfBounds("Index must be between 0 and size");
        return 0.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FloatList) {
            FloatList floatList = (FloatList) obj;
            if (floatList.size == this.size) {
                float[] fArr = this.data;
                float[] fArr2 = floatList.data;
                IndexRange range = MathUtils.until(0, this.size);
                int i = range.first;
                int i2 = range.last;
                // A range whose first is above its last has nothing to compare and yields true.
                if (i <= i2) {
                    // Elements are compared with ==, so NaN never matches itself while 0.0f and
                    // -0.0f match.
                    for (; fArr[i] == fArr2[i]; i++) {
                        if (i == i2) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        float[] fArr = this.data;
        int i = this.size;
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            // Adding 0.0f turns -0.0f into 0.0f, so the hash agrees with the == test in equals.
            // The plain sum does not depend on element order.
            i2 += Float.hashCode(fArr[i3] + 0.0F) * 31;
        }
        return i2;
    }

    @Override
    public final String toString() {
        return formatElements(this, 25);
    }
}
