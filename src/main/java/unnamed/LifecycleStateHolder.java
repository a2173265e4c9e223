/*
 * Mutable record pairing a command code with its target screen, four animation values, an expanded
 * flag, and old and current lifecycle states.
 */
package unnamed;

public final class LifecycleStateHolder {
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;
    public int command;
    public HostedScreen target;
    public boolean expanded;
    public LifecycleState oldState;
    public LifecycleState currentState;

    public LifecycleStateHolder(int command, HostedScreen target) {
        this.command = command;
        this.target = target;
        expanded = false;
        // Both states start at RESUMED; the no-argument constructor instead leaves them null,
        // command 0 and expanded false.
        currentState = oldState = LifecycleState.RESUMED;
    }

    // the trailing int only selects this overload, which marks the entry as expanded
    public LifecycleStateHolder(int command, HostedScreen target, int marker) {
        this.command = command;
        this.target = target;
        expanded = true;
        this.currentState = oldState = LifecycleState.RESUMED;
    }

    public LifecycleStateHolder() {}
}
