/*
 * Value that wraps another value in a public final field.
 */
package unnamed;

public final class WrappedValue extends BaseValue {
    public final BaseValue wrapped;

    public WrappedValue(BaseValue wrapped) {
        this.wrapped = wrapped;
    }
}
