/*
 * Stateless shared Function that returns getValue of a ValueHolder input. Any other input throws
 * ClassCastException.
 */
package unnamed;

import java.util.function.Function;

public final class ValueExtractor implements Function {
    public static final ValueExtractor INSTANCE = new ValueExtractor();

    @Override
    public final Object apply(Object input) {
        return ((ValueHolder) input).getValue();
    }
}
