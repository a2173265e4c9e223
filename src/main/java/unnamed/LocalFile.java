/*
 * FileOperation built from two files and a string, adding nothing.
 */
package unnamed;

import java.io.File;

public final class LocalFile extends FileOperation {
    public LocalFile(File file, File file2, String str) {
        super(file, file2, str);
    }
}
