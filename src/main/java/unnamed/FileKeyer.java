/*
 * Turns a File into a string key from its path, optionally suffixed with the last-modified time so
 * that an edited file gets a new key.
 */
package unnamed;

import java.io.File;

public final class FileKeyer implements KeyProvider {
    public final boolean includeModified;

    public FileKeyer(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override public String keyOf(Object key, RequestOptions options) {
        File file = (File) key;
        if (includeModified) {
            // lastModified returns 0 for a missing file, giving "path:0".
            return file.getPath() + ":" + file.lastModified();
        }
        return file.getPath();
    }
}
