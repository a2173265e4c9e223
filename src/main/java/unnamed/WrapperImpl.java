/*
 * Concrete WrapperBase that only passes its target to the parent.
 */
package unnamed;

public final class WrapperImpl extends WrapperBase {
    public WrapperImpl(WrapperTarget target) {
        super(target);
    }
}
