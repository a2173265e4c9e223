/*
 * Wraps a target and a payload as a Runnable: run hands the payload to the target's accept, and
 * both switch branches make that same call whatever selector was given.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final int selector;
    public final ActionTarget target;
    public final ActionPayload action;

    public ActionRunnable(ActionTarget target, ActionPayload action, int selector) {
        this.selector = selector;
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0: {
                target.accept(action);
                return;
            }
            default: {
                target.accept(action);
                return;
            }
        }
    }
}
