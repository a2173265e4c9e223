/*
 * Operation run against a composer-like target, with four shared instances whose mode selects the
 * behavior. Mode 0 builds a value from a function argument, stores it under the receiver's key,
 * then inserts and appends it. Mode 1 clears the target and sets the stored value at an anchor.
 * Modes 2 and 3 update a value in the context and dispose of the value it replaces. resolveTarget
 * points at the argument that holds the receiver in each mode's layout.
 */
package unnamed;

public final class ValueOp extends BaseOp {
    /**
     * The first two constructor arguments go to BaseOp: modes 0 and 2 pass 2 as the second, modes
     * 1 and 3 pass 1.
     */
    public static final ValueOp MODE_ZERO = new ValueOp(1, 2, 0);
    public static final ValueOp MODE_ONE = new ValueOp(1, 1, 1);
    public static final ValueOp MODE_TWO = new ValueOp(1, 2, 2);
    public static final ValueOp MODE_THREE = new ValueOp(1, 1, 3);
    public final int mode;

    public ValueOp(int ints, int bools, int mode) {
        super(ints, bools);
        this.mode = mode;
    }

    @Override
    public final void execute(ArgsFrame args, CommandTarget composer, OpContext context, Channel anchors, Callback observer) {
        switch (mode) {
            case 0: {
                Object value = ((Function0) args.arg(0)).invoke();

                Receiver ref = (Receiver) args.arg(1);
                int anchor = args.intArg(0);

                Object key = context.keyFor(ref);
                // Mode 1 reads back through keyFor and load with a receiver argument, matching
                // this store.
                context.store(key, value);
                composer.insertAt(anchor, value);
                composer.append(value);
                break;
            }
            case 1: {
                Receiver ref = (Receiver) args.arg(0);
                int anchor = args.intArg(0);

                // The target is cleared before the stored value is loaded and set at the anchor.
                composer.clear();

                Object key = context.keyFor(ref);
                Object value = context.load(key);
                composer.setAt(anchor, value);
                break;
            }
            case 2: {
                Object value = args.arg(0);
                Receiver ref = (Receiver) args.arg(1);
                int anchor = args.intArg(0);

                // A Ref being written is moved from pending to active before the update.
                if (value instanceof Ref) {
                    anchors.pending.remove((Ref) value);
                    anchors.active.add((Ref) value);
                }

                Object key = context.keyFor(ref);
                Object prior = context.update(key, value, anchor);
                // The replaced value is a Ref, which is registered with anchors, or a
                // RecomposeScope, which is released; any other type is dropped without further
                // action.
                if (prior instanceof Ref) {
                    anchors.register((Ref) prior);
                } else if (prior instanceof RecomposeScope) {
                    ((RecomposeScope) prior).release();
                }
                break;
            }
            default: {
                Object value = args.arg(0);
                int anchor = args.intArg(0);

                if (value instanceof Ref) {
                    anchors.pending.remove((Ref) value);
                    anchors.active.add((Ref) value);
                }

                // Mode 3 keys on context.defaultKey and reads no receiver, which is why
                // resolveTarget defers to the base class for it.
                Object key = context.defaultKey;
                Object prior = context.update(key, value, anchor);
                if (prior instanceof Ref) {
                    anchors.register((Ref) prior);
                } else if (prior instanceof RecomposeScope) {
                    ((RecomposeScope) prior).release();
                }
                break;
            }
        }
    }

    @Override
    public Receiver resolveTarget(ArgsFrame args) {
        // Indexes mirror execute: mode 0 keeps the receiver at argument 1, after the value
        // function, and mode 1 keeps it at argument 0.
        switch (mode) {
            case 0:
                return (Receiver) args.arg(1);
            case 1:
                return (Receiver) args.arg(0);
            default:
                return super.resolveTarget(args);
        }
    }
}
