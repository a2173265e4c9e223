/*
 * Defines a single write step that puts one element onto an output object and may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface ElementWriter {
    void write(Object output, Object element) throws IOException;
}
