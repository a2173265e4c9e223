/*
 * Lazily walks the lines of a BufferedReader held by an IterableAdapter, reading one line per
 * element. hasNext fills a one-line buffer and next hands it out and empties it. The done flag
 * stops further reads once the reader returns null.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Iterator;

public final class LineIterator implements Iterator, IteratorMarker {

    /**
     * Set at end of input so that later hasNext calls never touch the reader again.
     */
    public boolean done;

    public String nextLine;

    public final IterableAdapter adapter;

    public LineIterator(IterableAdapter iterableAdapter) {
        this.adapter = iterableAdapter;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        try {
            if (this.nextLine == null && !this.done) {
                // The adapter's source must be a BufferedReader or this cast fails; an IOException
                // is rethrown unchecked through sneakyThrow.
                String readLine = ((BufferedReader) this.adapter.source).readLine();
                this.nextLine = readLine;
                if (readLine == null) {
                    this.done = true;
                }
            }
            return this.nextLine != null;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            String str = this.nextLine;
            // Clearing the buffer makes the next hasNext read a fresh line instead of returning
            // this one twice.
            this.nextLine = null;
            return str;
        }
        IteratorErrors.throwNoSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
