/*
 * Function0 whose invoke builds a new object tied to the stored ActivityHost, choosing what to
 * build by kind. Every call creates a fresh instance, so a caller that needs a single shared
 * object must keep the first result.
 */
package unnamed;

public final class LazyProvider implements Function0 {
    public final int kind;
    public final ActivityHost owner;

    public LazyProvider(ActivityHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ActivityHost host = this.owner;
        switch (kind) {
            // The observer is added to the host's lifecycle before it is returned, so the caller
            // receives an already registered observer.
            case 0:
                HostObserver result = new HostObserver();
                host.lifecycle().addObserver(result);
                return result;
            default:
                return new BackDispatchCallback(new DispatchTask(host, 13));
        }
    }
}
