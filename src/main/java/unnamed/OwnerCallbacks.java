/*
 * Invalidates the owner when an action is cancelled or stopped; starting needs no reaction, so
 * onStart is empty.
 */
package unnamed;

public final class OwnerCallbacks implements ActionCallbacks2 {
    public final CallbackOwner owner;

    public OwnerCallbacks(CallbackOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel() {
        this.owner.invalidate();
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        this.owner.invalidate();
    }
}
