/*
 * An operation whose execute ignores its state, command and listener arguments and only posts a
 * UiLambda of kind 13, holding the callback channel and agent, onto the agent's own queue.
 */
package unnamed;

public final class ResetStateTransition extends BaseOp {

    /**
     * Shared instance built with the values 0, 0 and 3.
     */
    public static final ResetStateTransition DEFAULT =
            new ResetStateTransition(0, 0, 3);

    @Override
    public final void execute(
            ArgsFrame state,
            CommandTarget cmd,
            OpContext agent,
            Channel callback,
            Callback listener) {
        // posts the work onto the agent's queue
        agent.post(
                agent.queue,
                new UiLambda(13, callback, agent));
    }

    public ResetStateTransition(
            final int first,
            final int second,
            final int third) {
        super(first, second, third);
    }
}
