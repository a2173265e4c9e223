/*
 * Operation that schedules one channel-bound lambda at the context's current position and then
 * commits.
 */
package unnamed;

public final class SingleStepAction extends BaseOp {
    /**
     * Shared default built with the arguments 0, 0 and 3 for the base op.
     */
    public static final SingleStepAction DEFAULT = new SingleStepAction(0, 0, 3);

    @Override
    public final void execute(ArgsFrame argsFrame, CommandTarget commandTarget, OpContext opContext, Channel channel, Callback callback) {
        // The lambda is queued at the current position before commit, so the commit includes it.
        opContext.runAt(opContext.position, new ComposeLambda5(channel, 14));
        opContext.commit();
    }

    public SingleStepAction(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
