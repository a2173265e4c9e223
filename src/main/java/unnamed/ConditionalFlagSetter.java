/*
 * Sets a receiver's flag from a condition unless the setter is disabled.
 */
package unnamed;

public final class ConditionalFlagSetter extends LambdaBase implements UnaryCallback {
    public final boolean disabled;
    public final NullaryCallback condition;

    public ConditionalFlagSetter(boolean disabled, NullaryCallback condition) {
        super(1);
        this.disabled = disabled;
        this.condition = condition;
    }

    /**
     * The condition runs only when not disabled; when disabled, the flag is always set false.
     */
    @Override // unnamed.UnaryCallback
    public final Object invoke(Object obj) {
        ((FlagReceiver) obj).setFlag(!this.disabled && ((Boolean) this.condition.invoke()).booleanValue());
        return UnitValue.INSTANCE;
    }
}
