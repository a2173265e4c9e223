/*
 * Filesystem error that forwards the file, the other file and the reason to FileSystemException
 * unchanged.
 */
package unnamed;

import java.nio.file.FileSystemException;

public final class FileSystemFailure extends FileSystemException {

    public FileSystemFailure(String file, String other, String reason) {
        super(file, other, reason);
    }
}
