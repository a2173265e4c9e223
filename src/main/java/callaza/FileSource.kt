package callaza

/**
 * A file handed to the native reader by [FileOpener]: its size, reads by offset, and close.
 */
interface FileSource {
    val size: Long

    /** [length] bytes from [offset], or null when the range is outside the file. */
    fun read(offset: ULong, length: UInt): ByteArray?

    fun close()
}
