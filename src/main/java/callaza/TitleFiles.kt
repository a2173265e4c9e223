package callaza

/**
 * What [CallaZa.readTitle] reads from: the files of a title, handed out by path.
 */
interface TitleFiles {
    /** At most [maxBytes] of [path], or null when there is none. */
    fun read(path: String, maxBytes: Int): ByteArray?

    /** The size of [path] in bytes. */
    fun size(path: String): Long
}
