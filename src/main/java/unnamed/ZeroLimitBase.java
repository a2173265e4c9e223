/*
 * Abstract LimitAware base that passes 0 to the LimitBase constructor; NO_FLAGS is also 0.
 */
package unnamed;

public abstract class ZeroLimitBase
extends LimitBase implements LimitAware {
    public static final int NO_FLAGS = 0;

    protected ZeroLimitBase() {
        super(0);
    }
}
