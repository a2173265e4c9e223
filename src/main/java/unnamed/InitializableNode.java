/*
 * Base for nodes that register with a NodeOwner: construction raises the owner's initCount, and
 * initialize runs onInitialize at most once per successful call.
 */
package unnamed;

public abstract class InitializableNode extends KoinLogger {
    public boolean initialized;

    public InitializableNode(NodeOwner upAsset) {
        super(upAsset);
        ((NodeOwner) owner).initCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            ErrorThrower.illegalState("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            ErrorThrower.illegalState("Can't initialize twice");
        } else {
            // Only a false result counts the node in initializedCount and marks it initialized; a
            // true result leaves it uninitialized, so initialize may be called again.
            if (!this.onInitialize()) {
                ((NodeOwner) owner).initializedCount.incrementAndGet();
                this.initialized = true;
            }
        }
    }

    public abstract boolean onInitialize();
}
