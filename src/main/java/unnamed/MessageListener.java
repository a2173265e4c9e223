package unnamed;

/**
 * Callback invoked with a lifecycle owner and an event.
 */
public interface MessageListener extends EventObserver {

    /**
     * Called with the owner whose lifecycle produced the event.
     */
    void onEvent(ScopeProvider2 lifecycleOwner, LifecycleEvent event);
}
