/*
 * Forwards each state callback to onEvent with the inherited current state. For enter, exit and
 * dismiss it then runs a replaceable action. The action fields start as DefaultValueProvider(23)
 * and are public and non-final, so callers may reassign them after construction.
 */
package unnamed;

public final class StateCallbacks extends StateListener {
    public final ActionDispatcher2 onEvent;
    public Function0 dismissAction;
    public Function0 attachAction;
    public Function0 enterAction;
    public Function0 exitAction;

    public StateCallbacks(StateSource sdk, ActionDispatcher2 onEvent) {
        super(sdk, false);
        this.onEvent = onEvent;
        this.dismissAction = new DefaultValueProvider(23);
        this.attachAction = new DefaultValueProvider(23);
        this.enterAction = new DefaultValueProvider(23);
        this.exitAction = new DefaultValueProvider(23);
    }

    @Override
    public final void onEnter() {
        // In each callback, onEvent is called before the action.
        this.onEvent.invoke(this.state);
        this.enterAction.invoke();
    }

    @Override
    public final void onExit() {
        this.onEvent.invoke(this.state);
        this.exitAction.invoke();
    }

    @Override
    public final void onStarted(StateEvent state) {
        this.onEvent.invoke(this.state);
    }

    @Override
    public final void onStopped(StateEvent state) {
        this.onEvent.invoke(this.state);
    }

    @Override
    public final void onDismiss() {
        this.onEvent.invoke(this.state);
        this.dismissAction.invoke();
    }
}
