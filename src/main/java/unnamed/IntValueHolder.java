/*
 * Integer holder that passes its int straight to BaseValueHolder's constructor.
 */
package unnamed;

public final class IntValueHolder extends BaseValueHolder {
    public IntValueHolder(int value) {
        super(value);
    }
}
