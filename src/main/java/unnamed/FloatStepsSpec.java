/*
 * equals compares only constant float pairs, so its result depends only on whether the other
 * object is a FloatStepsSpec. hashCode yields the same fixed value for every instance.
 */
package unnamed;

public final class FloatStepsSpec extends BaseSpec {
    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof FloatStepsSpec && DpValue.areEqual(0.0f, 0.0f) && DpValue.areEqual(2.0f, 2.0f) && DpValue.areEqual(1.0f, 1.0f) && DpValue.areEqual(3.0f, 3.0f));
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(3.0f) + CodeUtil.hashFloat(CodeUtil.hashFloat(Float.hashCode(0.0f) * 31, 31, 2.0f), 31, 1.0f);
    }
}
