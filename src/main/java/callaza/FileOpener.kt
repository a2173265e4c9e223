package callaza

/**
 * Opens other files by path for [CallaZa.readIdsFd] / [CallaZa.readIdsBytes].
 */
fun interface FileOpener {
    /** A [FileSource] for [path], or null when there is none. */
    fun open(path: String): FileSource?
}
