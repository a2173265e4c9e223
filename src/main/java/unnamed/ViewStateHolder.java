package unnamed;

import android.os.Bundle;

/**
 * Base for a request that holds a service client, a code and optional extras. Subclasses supply
 * process and report, with report taking a ConnectionOutcome.
 */
public abstract class ViewStateHolder {
    public final ServiceClient client;
    public final ServiceClient hasDisposed;
    public Boolean hasChildren;
    public boolean handled;
    public final int code;
    public final Bundle extras;

    public ViewStateHolder(ServiceClient client, int code, Bundle extras) {
        this.client = client;
        this.hasChildren = true;
        // hasDisposed refers to the same client object, not to a separate one.
        hasDisposed = client;
        this.handled = false;
        this.code = code;
        this.extras = extras;
    }

    public abstract boolean process();

    public abstract void report(ConnectionOutcome outcome);
}
