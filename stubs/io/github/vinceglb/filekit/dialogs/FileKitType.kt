// Stand-in for FileKit dialogs (io.github.vinceglb:filekit-dialogs, not served): the kinds of
// file a picker offers. File(extensions) narrows the picker to the MIME types of the extensions.
package io.github.vinceglb.filekit.dialogs

sealed class FileKitType {
    data object Image : FileKitType()

    data class File(val extensions: Set<String>? = null) : FileKitType() {
        constructor(extension: String) : this(setOf(extension))
        constructor(extensions: List<String>) : this(extensions.toSet())
    }
}
