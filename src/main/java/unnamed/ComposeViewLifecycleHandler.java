/*
 * Ties a composition to a host view and a lifecycle. composeWhenReady defers content until the
 * view reports it is ready. Lifecycle ON_CREATE composes the stored content, and ON_DESTROY
 * disposes everything. After disposal, ON_CREATE no longer recomposes.
 */
package unnamed;

public final class ComposeViewLifecycleHandler implements Disposable, MessageListener {
    public final ComposeHostView composeView;
    public final ElementConsumer composition;
    public Lifecycle lifecycleObserver;
    public boolean disposed;
    public BinaryInvokable content;

    public ComposeViewLifecycleHandler(ComposeHostView composeView, ElementConsumer composition) {
        this.composeView = composeView;
        this.composition = composition;
        // Starts with a singleton placeholder; ON_CREATE composes whatever this field holds at
        // that moment.
        this.content = ComposableSingletons.INSTANCE;
    }

    public final void composeWhenReady(BinaryInvokable content) {
        SwitchingLambda callback = new SwitchingLambda(18, this, content);
        composeView.setOnReadyForComposition(callback);
    }

    @Override
    public final void dispose() {
        // Clearing the view tag and dropping the observer happen only on the first dispose, but
        // composition.dispose runs on every call.
        if (!disposed) {
            disposed = true;
            // Removing the composition context tag stops the view from handing this composition's
            // context to later compositions.
            composeView.getView().setTag(R.id.androidx_compose_ui_view_composition_context, null);
            Lifecycle lifecycle = lifecycleObserver;
            if (lifecycle != null) {
                // The observer is removed before the reference is cleared, so no further lifecycle
                // events reach this handler.
                lifecycle.removeObserver(this);
            }
            lifecycleObserver = null;
        }
        composition.dispose();
    }

    @Override
    public final void onStateChanged(ScopeProvider2 source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            dispose();
        } else if (event == LifecycleEvent.ON_CREATE && !disposed) {
            composeWhenReady(content);
        }
    }
}
