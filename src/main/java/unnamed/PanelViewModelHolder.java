/*
 * Creates the state behind a panel: an observable visibility flag that starts false, a callback
 * registry, and an EntryHolder bound back to this holder.
 */
package unnamed;

public final class PanelViewModelHolder implements PanelHolder {
    public final LambdaDispatcher4 host;
    public final MutableState2 isVisible;
    public final EntryHolder viewModel;
    public final CallbackRegistry callbacks;

    public PanelViewModelHolder(LambdaDispatcher4 host) {
        super();
        this.host = host;
        // EntryHolder receives this before callbacks and isVisible are assigned, so its
        // constructor must not read them.
        viewModel = new EntryHolder(this);
        callbacks = new CallbackRegistry();
        isVisible = AtomicHelper.mutableStateOf(Boolean.FALSE);
    }
}
