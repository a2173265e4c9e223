/*
 * Value type with no fields that describes a fixed touch-bounds expansion; equality, hashing and
 * the text form are all built from constants.
 */
package unnamed;

/**
 * Fixed expansion of 10dp at the start and end and 40dp at the top and bottom, layout-direction aware.
 */
public final class DpTouchBoundsExpansion {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the type check depends on the input, because each comparison takes the same
        // constant twice; no instance state is involved.
        return obj instanceof DpTouchBoundsExpansion && DpValue.areEqual(10.0f, 10.0f) && DpValue.areEqual(40.0f, 40.0f) && DpValue.areEqual(10.0f, 10.0f) && DpValue.areEqual(40.0f, 40.0f);
    }

    @Override
    public final int hashCode() {
        // Built only from constants, so every instance yields the same hash, which keeps it
        // consistent with equals.
        return Boolean.hashCode(true) + CodeUtil.mixFloatHash(CodeUtil.mixFloatHash(CodeUtil.mixFloatHash(Float.hashCode(10.0f) * 31, 31, 40.0f), 31, 10.0f), 31, 40.0f);
    }

    @Override
    public final String toString() {
        return "DpTouchBoundsExpansion(start=" + DpValue.asString(10.0f) + ", top=" + DpValue.asString(40.0f) + ", end=" + DpValue.asString(10.0f) + ", bottom=" + DpValue.asString(40.0f) + ", isLayoutDirectionAware=true)";
    }
}
