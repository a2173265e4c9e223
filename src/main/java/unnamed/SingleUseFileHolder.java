/*
 * Hands out its file only once: the first getFile call returns it and sets consumed, and every
 * later call returns null.
 */
package unnamed;

import java.io.File;

public final class SingleUseFileHolder extends FileSource2 {
    public boolean consumed;

    @Override // unnamed.FileSource2
    public final File getFile() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return file;
    }

    public SingleUseFileHolder(File file) {
        super(file);
    }
}
