/*
 * Adapts a one-argument callback to DoubleUnaryOperator: each input is boxed as a Double, passed
 * to the callback, and the result is cast to Number and unboxed.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

public final class DoubleUnaryAdapter implements DoubleUnaryOperator {
    public final int classId;
    public final UnaryCallback function;

    public DoubleUnaryAdapter(UnaryCallback function1, int i) {
        this.classId = i;
        this.function = function1;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double d) {
        int i = this.classId;
        UnaryCallback function1 = this.function;
        // Both branches run the same code, so classId does not change the result; a non-Number
        // result throws ClassCastException.
        switch (i) {
            case 0:
                return ((Number) function1.invoke(Double.valueOf(d))).doubleValue();
            default:
                return ((Number) function1.invoke(Double.valueOf(d))).doubleValue();
        }
    }
}
