/*
 * Property reference whose get() reads from the bound receiver: modes 0, 1 and 2 cast it to
 * ValueSource and return getValue(), and any other mode returns its simple class name.
 */
package unnamed;

public final class ReceiverValueGetter extends PropertyReferenceBase {
    public final int mode;

    public ReceiverValueGetter(int propx, int arity, Class owner, Object receiver, String name, String signature) {
        super(receiver, owner, name, signature, propx);
        // The arity argument becomes mode, which get() switches on.
        this.mode = arity;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0: {
                return ((ValueSource) this.receiver).getValue();
            }
            case 1: {
                return ((ValueSource) this.receiver).getValue();
            }
            case 2: {
                return ((ValueSource) this.receiver).getValue();
            }
            default: {
                return this.receiver.getClass().getSimpleName();
            }
        }
    }
}
