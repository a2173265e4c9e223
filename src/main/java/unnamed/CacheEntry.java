/*
 * Bookkeeping for one keyed entry of a two-file cache store. The constructor names a clean file
 * and a temporary dirty file for each of the two slots inside the store's directory. edit() hands
 * out a ReleaseHandle only while the entry is readable, has no editor and is not a zombie. It also
 * requires the store's journal to accept every clean file, and it bumps sequenceNumber on each
 * handle it grants.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class CacheEntry {
    public final CacheStore cache;
    public final String key;
    /**
     * Holds one length per slot, indexed like cleanFiles and dirtyFiles.
     */
    public final long[] lengths;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public boolean readable;
    public boolean zombie;
    public ModalHolder currentEditor;
    public int sequenceNumber;

    public CacheEntry(CacheStore cacheStore, String key) {
        this.cache = cacheStore;
        this.key = key;
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        // Records the length of "key." so each pass can trim back to it before adding the next
        // slot index.
        int length = sb.length();
        for (int i = 0; i < 2; i++) {
            sb.append(i);
            FileRef file = cacheStore.directory.file(sb.toString());
            ArrayList arrayList = this.cleanFiles;
            arrayList.add(file);
            sb.append(".tmp");
            FileRef file2 = cacheStore.directory.file(sb.toString());
            this.dirtyFiles.add(file2);
            // Resets the builder to "key." so the slot number and ".tmp" do not pile up. For key
            // "a" this yields a.0, a.0.tmp, a.1 and a.1.tmp.
            sb.setLength(length);
        }
    }

    public final ReleaseHandle edit() {
        // Any one of the three conditions is enough to refuse an edit.
        if (!this.readable || this.currentEditor != null || this.zombie) {
            return null;
        }
        ArrayList arrayList = this.cleanFiles;
        int size = arrayList.size();
        int i = 0;
        CacheStore cacheStore = this.cache;
        while (i < size) {
            FileRef file = (FileRef) arrayList.get(i);
            // If the journal rejects any clean file, the whole edit is refused instead of exposing
            // an entry with missing data.
            if (!cacheStore.journal.checkFile(file)) {
                try {
                    // Hands the entry back to the store so it can settle the entry's state before
                    // null is returned.
                    cacheStore.completeEdit(this);
                } catch (IOException unused) {
                    // a failure here is ignored; the entry is not returned either way
                }
                return null;
            }
            i++;
        }
        // Incremented only on the success path, so it counts granted edits.
        this.sequenceNumber++;
        return new ReleaseHandle(cacheStore, this);
    }
}
