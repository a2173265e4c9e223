/*
 * Performs one operation on a DirectoryHandle, selected by kind: saving a bookmark, deleting,
 * reading all bytes, or reading text. Each branch first checks whether the handle's source is a
 * FileSource or a UriSource. The bookmark and delete paths handle both source types, and any other
 * source throws NoWhenBranchMatchedException. URI work needs an Android Context from
 * ContextHolder, and the call fails with NotInitializedException when none is stored.
 */
package unnamed

import android.content.Context
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
import android.provider.DocumentsContract
import java.util.Objects

internal class PlatformFileLambda(val owner: DirectoryHandle, val kind: Int) {
    suspend fun invokeSuspend(): Any? {
        when(kind){
            0 -> {
                val source = owner.source
                if (source is FileSource) {
                    // For a plain file the bookmark is just the path string encoded with
                    // TextCharsets.defaultCharset, and no permission call is made.
                    return SavedBookmark(
                        Objects.requireNonNull(
                            source.file.path.toByteArray(TextCharsets.defaultCharset)
                        )
                    )
                } else if (source is UriSource) {
                    val uri =
                    if (PlatformFiles.isDirectory(owner)) {
                        // A directory URI is rebuilt as a tree document URI from its authority and
                        // tree document id, and a null authority raises FileAccessException.
                        val treeDocumentId =
                            DocumentsContract.getTreeDocumentId(source.uri)
                        DocumentsContract.buildTreeDocumentUri(
                            source.uri.authority ?: throw FileAccessException("Uri authority is null", 0),
                            treeDocumentId
                        )
                    } else {
                        source.uri
                    }
                    val context = (ContextHolder.reference.get() as Context?)
                        ?: throw NotInitializedException(
                            "FileKit Core not initialized properly. You may have disabled App Startup in your app. Please check the documentation: https://filekit.mintlify.app/core/setup#android-setup"
                        )
                    // Read and write permission is persisted on the computed uri, which is the
                    // tree document URI for directories and the source URI otherwise.
                    context.contentResolver
                        .takePersistableUriPermission(
                            uri,
                            FLAG_GRANT_READ_URI_PERMISSION or FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                    // The bookmark bytes encode the source URI string exactly as given, not the
                    // rewritten tree document URI used for the permission.
                    return SavedBookmark(
                        Objects.requireNonNull(
                            (owner.source as UriSource).uri.toString()
                                .toByteArray(TextCharsets.defaultCharset)
                        )
                    )
                }
                else throw NoWhenBranchMatchedException()

            }
            1 -> {
                val source = owner.source
                if (source is FileSource) {
                    val localFile = PlatformFiles.toLocalFile(owner)
                    if (!localFile.file.exists()) {
                        // A missing file is reported through ExceptionThrowers before any delete
                        // is tried; if that helper returns instead of throwing, the method yields
                        // null.
                        ExceptionThrowers.throwForFile(
                            localFile.file,
                            "File does not exist: "
                        )
                        return null
                    }
                    // File.delete returns false on failure, which is turned into a failure report,
                    // and null is returned if the reporter returns.
                    if (!localFile.file.delete()) {
                        ExceptionThrowers.throwFailure("Deletion failed")
                        return null
                    }
                } else if (source is UriSource) {
                    val context = (ContextHolder.reference.get() as Context?)
                        ?: throw NotInitializedException(
                            "FileKit Core not initialized properly. You may have disabled App Startup in your app. Please check the documentation: https://filekit.mintlify.app/core/setup#android-setup"
                        )
                    val document = DocumentFiles.fromUri(
                        context,
                        (owner.source as UriSource).uri
                    )
                    // The existence check throws FileAccessException before delete is called, so
                    // deleting a missing document fails loudly.
                    if (!document.exists()) {
                        throw FileAccessException("Uri does not exist", 0)
                    }
                    document.delete()

                } else {
                    throw NoWhenBranchMatchedException()
                }

                // Both successful delete paths return Unit.
                return Unit

            }
            2 -> {
                val rawSource = PlatformFiles.openSource(owner)
                val input = BufferedInput(rawSource)
                // use closes the buffered stream after the read, even when reading throws.
                val bytes = input.use { ByteReading.readBytes(it, -1) }
                return bytes
            }
            else -> {
                val input = PlatformFiles.openSource(owner).let { BufferedInput(it) }
                // Same open-and-buffer path as the bytes branch, but the whole stream is read as
                // text.
                val text = input.use { TextReading.readText(it) }
                return text

            }
        }
    }
}
