/*
 * Ties an effect callback to start and cancel events. onStart runs the effect with the shared
 * coroutine scope and keeps the returned handle. onCancel disposes that handle and forgets it;
 * onStop leaves it in place.
 */
package unnamed;

public final class DisposableEffectObserver implements ActionCallbacks2 {
    public final UnaryCallback effect;
    public DisposableHandle handle;

    public DisposableEffectObserver(UnaryCallback unaryCallback) {
        this.effect = unaryCallback;
    }

    @Override // unnamed.ActionCallbacks2
    public final void onCancel() {
        DisposableHandle disposableHandle = this.handle;
        if (disposableHandle != null) {
            disposableHandle.dispose();
        }
        // Clearing the field makes a second cancel, or a cancel before any start, a no-op.
        this.handle = null;
    }

    @Override // unnamed.ActionCallbacks2
    public final void onStart() {
        // Each start replaces the stored handle without disposing any earlier one.
        this.handle = (DisposableHandle) this.effect.invoke(CoroutineUtils.scope);
    }

    @Override // unnamed.ActionCallbacks2
    public final void onStop() {
    }
}
