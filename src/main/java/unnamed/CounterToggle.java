/*
 * Base class for toggles that share a ContextHost counter. Enabling or disabling one moves the
 * host's active count by one, fires onActive on the change from 0 to positive and onInactive on
 * the change from positive to 0, and offers the host's value to a toggle that has just been
 * enabled.
 */
package unnamed;

public abstract class CounterToggle {
    public final ContextHost counter;
    public int index;
    public final ChangeObserver parent;
    public boolean enabled;

    public CounterToggle(ContextHost contextHost, ChangeObserver observer) {
        this.counter = contextHost;
        this.index = -1;
        this.parent = observer;
    }

    public abstract boolean isAvailable();

    public void onChanged() {
    }

    public boolean onEvent(ScopeProvider2 lifecycleScope) {
        return false;
    }

    public final void setEnabled(boolean z) {
        // A call with the state the toggle already has changes nothing, so the count moves only
        // once per real transition.
        if (z != this.enabled) {
            this.enabled = z;
            int i = z ? 1 : -1;
            ContextHost host = this.counter;
            int previous = host.activeCount;
            host.activeCount = i + previous;
            // A nested call made from onActive or onInactive only adjusts the count; the outer
            // loop then rereads it and keeps firing transitions until the count stops changing.
            if (!host.changingActiveState) {
                host.changingActiveState = true;
                try {
                    while (true) {
                        int current = host.activeCount;
                        if (previous == current) {
                            break;
                        }
                        boolean becameInactive = previous > 0 && current == 0;
                        if (previous == 0 && current > 0) {
                            host.onActive();
                        } else if (becameInactive) {
                            host.onInactive();
                        }
                        previous = current;
                    }
                } finally {
                    host.changingActiveState = false;
                }
            }
            if (this.enabled) {
                host.dispatchValue(this);
            }
        }
    }
}
