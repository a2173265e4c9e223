/*
 * A stateless singleton step that reads its first object argument as a receiver, resolves it in
 * the op context and records the result.
 */
package unnamed;

public final class EmptyStepProcessor extends BaseOp {
    public static final EmptyStepProcessor INSTANCE = new EmptyStepProcessor(0, 1, 1);

    @Override
    public final void process(ArgsFrame argsFrame, CommandTarget target, OpContext opContext, Channel channel, Callback callback) {
        Receiver receiver = (Receiver) argsFrame.argAt(0);
        // Forces a NullPointerException on a null receiver before the context sees it.
        receiver.getClass();
        opContext.record(opContext.resolve(receiver));
    }

    public EmptyStepProcessor(int intArgs, int objectArgs, int flags) {
        super(intArgs, objectArgs, flags);
    }
}
