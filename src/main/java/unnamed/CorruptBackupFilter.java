/*
 * File filter that accepts a file when TextChecks.matches, called with false, matches the file's
 * name against the source directory's name followed by .corrupt.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class CorruptBackupFilter implements FileFilter {
    public final DirectoryHandle source;

    public CorruptBackupFilter(DirectoryHandle directoryHandle) {
        this.source = directoryHandle;
    }

    @Override
    public final boolean accept(File file) {
        String name = file.getName();
        return TextChecks.matches(name, FileTree.nameOf(this.source).concat(".corrupt"), false);
    }
}
