/*
 * Wraps a single delegate as a DelegateBase and adds no behavior.
 */
package unnamed;

public final class DelegateHolder extends DelegateBase {
    public final Delegate delegate;

    public DelegateHolder(Delegate delegate) {
        this.delegate = delegate;
    }
}
