/*
 * Pairs a required file with mutable callback, timestamp and size slots.
 */
package unnamed;

import java.io.File;

public final class FileEntry {
    public final File file;
    public ResourceHandle callback;
    public Long timestamp;
    public long size;

    public FileEntry(File file) {
        file.getClass();
        this.file = file;
    }
}
