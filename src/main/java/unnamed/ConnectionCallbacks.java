/*
 * Bridges service-connection outcomes to the client's progress callbacks. The ready check reports
 * SUCCESS and always answers true. Any other outcome is first offered to the client's fallback
 * path when the client supports one, and only otherwise reported as is.
 */
package unnamed;

import android.os.Bundle;

public final class ConnectionCallbacks extends ViewStateHolder {
    public final ServiceClient client;

    public ConnectionCallbacks(ServiceClient serviceClient, int i, Bundle bundle) {
        super(serviceClient, i, bundle);
        this.client = serviceClient;
    }

    @Override
    public final boolean isReady() {
        // Reporting happens before returning, so callers see SUCCESS delivered even though the
        // check itself never fails.
        this.client.progressCallbacks.onServiceBinding(ConnectionOutcome.SUCCESS);
        return true;
    }

    @Override
    public final void onEvent(ConnectionOutcome outcome) {
        ServiceClient serviceClient = this.client;
        // Both conditions must hold: the client has to implement FallbackCapable and also report
        // that it can fall back now; otherwise the outcome is forwarded unchanged.
        if ((serviceClient instanceof FallbackCapable) && serviceClient.canFallBack()) {
            serviceClient.fallBack();
        } else {
            serviceClient.progressCallbacks.onServiceBinding(outcome);
            System.currentTimeMillis();
        }
    }
}
