/*
 * Wraps two dispatcher sources and a requester factory in one ServiceHolder, built with the fixed
 * argument 15.
 */
package unnamed;

public final class ScopeHolder3 {
    public final ServiceHolder scope;

    public ScopeHolder3(DispatcherSource dispatcherA, DispatcherSource dispatcherB, RequesterFactory requesterFactory) {
        this.scope = new ServiceHolder(dispatcherA, dispatcherB, requesterFactory, 15);
    }
}
