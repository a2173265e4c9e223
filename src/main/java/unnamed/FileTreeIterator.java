/*
 * Walks a directory one level deep: first the root's entries from listFiles() in array order, then
 * the root itself; the listing is fetched lazily and only once.
 */
package unnamed;

import java.io.File;

public final class FileTreeIterator extends FileWalkState {
    public boolean rootVisited;
    public File[] fileList;
    public int fileIndex;
    public boolean failed;

    // Returns each child of the root first, then the root itself, then null.
    @Override
    public final File nextFile() {
        boolean failed = this.failed;
        File root = this.root;
        // A null listing (the root is not a directory, or an I/O error occurred) sets failed, so
        // listFiles is never retried and the walk yields only the root.
        if (!failed && this.fileList == null && (this.fileList = root.listFiles()) == null) {
            this.failed = true;
        }
        File[] fileArr = this.fileList;
        if (fileArr != null && this.fileIndex < fileArr.length) {
            fileArr.getClass();
            return fileArr[this.fileIndex++];
        }
        if (!this.rootVisited) {
            this.rootVisited = true;
            return root;
        }
        return null;
    }

    public FileTreeIterator(File file) {
        super(file);
    }
}
