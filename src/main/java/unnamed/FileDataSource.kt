package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

/** Reads data from a file. */
open class FileDataSource<C: Any>(
    val file: File,
    val reader: ContentReader<C>
): ReadScope {

    private val closed = AtomicBoolean(false)

    /**
     * Reads data from the file.
     *
     * @return the file's data, or the default value if the file does not exist.
     */
    public override suspend fun readContents(): C {
        // Reading after close() throws IllegalStateException.
        if (closed.get()) {
            error("This scope has already been closed.")
        }
        return try {
            FileInputStream(file).use { stream ->
                reader.readContents(stream)
            }
        } catch (e: FileNotFoundException) {
            // A FileNotFoundException for a file that exists gets exactly one retry, and a second
            // failure propagates.
            if (file.exists()) {
                // Try again and raise an exception if it happens again
                FileInputStream(file).use { stream ->
                    reader.readContents(stream)
                }
            } else {
                // A missing file is not an error; the reader's default is returned.
                reader.defaultValue
            }
        }
    }

    public final override fun close() {
        // Closing is one-way, and calling it twice is harmless.
        closed.set(true)
    }

}
