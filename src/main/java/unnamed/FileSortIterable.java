/*
 * Builds an iterator whose kind depends on mode. Mode 0 gives a file walk and mode 1 a
 * SequenceIterator over a Function0 and callback. Mode 2 gives an eagerly sorted copy of another
 * iterable, and any other mode gives a second SequenceIterator form.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

public final class FileSortIterable implements IterableSource {
    public final int mode;
    public final Object source;
    public final Object extra;


    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new FileWalkIterator(this);
            case 1:
                return new SequenceIterator(this, (byte) 0);
            case 2:
                {
                    // Collects every element, then returns them sorted by the comparator.
                    IterableSource iterable = (IterableSource) this.source;
                    // The source is fully traversed on each iterator() call. The sort is therefore
                    // redone every time, and an endless source never returns.
                    ArrayList list = new ArrayList();
                    for (Iterator iterator = iterable.iterator(); iterator.hasNext();) {
                        Object element = iterator.next();
                        list.add(element);
                    }
                    CollectionUtils.sortWith(list, (Comparator) this.extra);
                    return list.iterator();
                }
            default:
                return new SequenceIterator(this);
        }
    }

    /**
     * The mode is taken from n, so this constructor can select mode 2 or any other branch.
     */
    public FileSortIterable(IterableSource source, Object extra, int n) {
        this.mode = n;
        this.source = source;
        this.extra = extra;
    }

    public FileSortIterable(Function0 function0, UnaryCallback unaryCallback) {
        this.mode = 1;
        // getClass() here only forces a NullPointerException when the argument is null.
        unaryCallback.getClass();
        this.source = function0;
        this.extra = unaryCallback;
    }

    public FileSortIterable(File file, FlowDirection direction) {
        this.mode = 0;
        file.getClass();
        this.source = file;
        this.extra = direction;
    }
}
