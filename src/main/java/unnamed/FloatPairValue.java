/*
 * An immutable pair of floats whose equality and hash code depend only on first. The second value
 * is stored but never read by equals or hashCode.
 */
package unnamed;

public final class FloatPairValue {
    public final float first;
    public final float second;

    public FloatPairValue(float first, float second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof FloatPairValue)) {
            return false;
        }
        FloatPairValue floatPairValue = (FloatPairValue) obj;
        // Only the comparison of first varies between instances. The other terms compare constant
        // zeros, so two pairs with approximately equal first values are equal whatever their
        // second values.
        return DpValue.approxEquals(0.0f, 0.0f) && DpValue.approxEquals(0.0f, 0.0f) && DpValue.approxEquals(0.0f, 0.0f) && DpValue.approxEquals(this.first, floatPairValue.first) && DpValue.approxEquals(0.0f, 0.0f);
    }

    @Override
    public final int hashCode() {
        // The hash folds constant zero terms, then first, through CodeUtil.hashFloat, so it varies
        // only with first and stays consistent with equals.
        int iHashFloat = CodeUtil.hashFloat(CodeUtil.hashFloat(CodeUtil.hashFloat(Float.hashCode(0.0f) * 31, 31, 0.0f), 31, 0.0f), 31, this.first);
        return Float.hashCode(0.0f) + iHashFloat;
    }
}
