/*
 * Routes back-callback registration to whichever of two dispatchers was supplied, and prefers the
 * navigation event dispatcher when both exist. Each BackCallbackPair carries one callback for each
 * path. addCallback and removeCallback test the same fields in the same order, so a pair is
 * removed through the path that added it.
 */
package unnamed;

public final class BackHandlerBridge {
    public final NavigationEventDispatcher navigationDispatcher;
    public final BackDispatchCallback backDispatcher;

    public BackHandlerBridge(NavigationEventDispatcher navigationDispatcher, BackDispatchCallback backDispatcher) {
        this.navigationDispatcher = navigationDispatcher;
        this.backDispatcher = backDispatcher;
        // Construction fails when both dispatchers are null. Both fields are final, so the
        // Unreachable branches below are never reached on a built instance.
        if ((navigationDispatcher != null ? navigationDispatcher : backDispatcher) == null) {
            CoroutineErrors.illegalArgument("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
            throw null;
        }
    }

    public final void addCallback(BackCallbackPair callback) {
        NavigationEventDispatcher navigationDispatcher = this.navigationDispatcher;
        if (navigationDispatcher != null) {
            NavigationEventDispatcher.addCallback(navigationDispatcher, (Sink2) callback.navigationCallback);
            return;
        }
        BackDispatchCallback backDispatcher = this.backDispatcher;
        if (backDispatcher != null) {
            // This path wraps the pair's registry in a delegate and an adapter, then adds the
            // adapter both to the registry's listeners and to the host's event dispatcher. Removal
            // on this path is only closeAll on the same registry.
            CloseableRegistry autoDisposingCallback = (CloseableRegistry) callback.backCallback;
            // Calling getClass on a null registry throws NullPointerException before anything is
            // registered.
            autoDisposingCallback.getClass();
            BackCallbackDelegate eventDispatcherCallback = new BackCallbackDelegate(autoDisposingCallback, null);
            BackCallbackAdapter disposableCallback = new BackCallbackAdapter(autoDisposingCallback, eventDispatcherCallback);
            autoDisposingCallback.listeners.add(disposableCallback);
            NavigationEventDispatcher.addCallback(backDispatcher.getNavigationHost().eventDispatcher, disposableCallback);
            return;
        }
        CoroutineErrors.illegalState("Unreachable");
    }

    public final void removeCallback(BackCallbackPair callback) {
        if (navigationDispatcher != null) {
            ((Sink2) callback.navigationCallback).remove();
            return;
        }
        if (backDispatcher != null) {
            ((CloseableRegistry) callback.backCallback).closeAll();
            return;
        }
        CoroutineErrors.illegalState("Unreachable");
    }
}
