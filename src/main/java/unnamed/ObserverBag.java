/*
 * Holds a DisposableList of Disposable3 items and releases them when the view model is cleared.
 */
package unnamed;

public class ObserverBag extends ViewModelBase {
    public static final EmptyKey EMPTY_KEY = new EmptyKey(2);

    public final DisposableList items;
    public boolean dirty;

    public ObserverBag() {
        this.items = new DisposableList(0);
        this.dirty = false;
    }

    @Override
    public final void clear() {
        DisposableList list = this.items;
        int size = list.size();
        // Every item is disposed before the list is emptied, in list order. A non-Disposable3
        // element throws ClassCastException, and the list is then left unchanged.
        for (int i = 0; i < size; i++) {
            Object obj = list.get(i);
            Disposable3 disposable = (Disposable3) obj;
            disposable.dispose();
        }
        int read = list.count;
        Object[] elements = list.array;
        // Nulling the used slots drops the list's references to the disposed items; then the count
        // and dirty flag are reset.
        for (int i = 0; i < read; i++) {
            Object obj = null;
            elements[i] = obj;
        }
        int write = 0;
        list.count = write;
        list.dirty = false;
    }
}
