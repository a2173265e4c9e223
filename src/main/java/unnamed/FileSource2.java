/*
 * Base holding a File fixed at construction; subclasses implement getFile.
 */
package unnamed;

import java.io.File;

public abstract class FileSource2
{
    public final File file;

    public FileSource2(File file0) {
        file = file0;
    }

    public abstract File getFile();
}
