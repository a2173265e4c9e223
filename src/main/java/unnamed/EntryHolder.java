/*
 * Holds one EntryHolder2 reference in a final field set at construction.
 */
package unnamed;

public final class EntryHolder {
    public final EntryHolder2 entry;

    public EntryHolder(EntryHolder2 canvasNavEntry) {
        this.entry = canvasNavEntry;
    }
}
