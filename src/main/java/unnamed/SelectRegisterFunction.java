/*
 * Function reference to TimeoutClause.register for a select. On invoke it either completes the
 * session at once or schedules a runnable after the clause's timeout.
 */
package unnamed;

public final class SelectRegisterFunction extends FunctionReferenceWrapper implements ComposeLambda32 {
    /**
     * Shared instance naming the three-argument register function by owner, name and JVM
     * signature.
     */
    public static final SelectRegisterFunction REGISTER_FUNCTION = new SelectRegisterFunction(3, TimeoutClause.class, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public SelectRegisterFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object clauseArg, Object sessionArg, Object param) {
        TimeoutClause timeoutClause = (TimeoutClause) clauseArg;
        SelectSession selectSession = (SelectSession) sessionArg;
        long timeoutMillis = timeoutClause.timeoutMillis;
        UnitValue unitValue = UnitValue.INSTANCE;
        // A timeout of zero or less sets the session result to Unit immediately, and nothing is
        // scheduled.
        if (timeoutMillis <= 0) {
            selectSession.result = unitValue;
            return unitValue;
        }
        AnimationRunnable runnable = new AnimationRunnable(8, selectSession, timeoutClause);
        CoroutineContext coroutineContext = selectSession.context;
        // The delay source comes from the session's coroutine context, and the returned handle is
        // stored on the session.
        selectSession.disposableHandle = DismissedState.delayOf(coroutineContext).runAfterDelay(timeoutMillis, runnable, coroutineContext);
        return unitValue;
    }
}
