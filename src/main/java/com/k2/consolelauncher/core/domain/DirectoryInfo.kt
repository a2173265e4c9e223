package com.k2.consolelauncher.core.domain

import android.content.ContentResolver
import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import java.io.File

/**
 * One level of a folder: its name, its files and subfolders (uri to display name, in listing
 * order), and the extensions its files carry.
 */
data class DirectoryInfo(
    val name: String,
    val files: Map<Uri, String>,
    val directories: Map<Uri, String>,
    val fileBaseNames: Set<String>,
)

/**
 * Lists [directory] in one query; null when it cannot be read. A file:// folder is listed
 * through [File], a tree document through its children.
 */
fun getDirectoryInfo(directory: DocumentFile, resolver: ContentResolver): DirectoryInfo? {
    val uri = directory.uri
    val files = LinkedHashMap<Uri, String>()
    val directories = LinkedHashMap<Uri, String>()
    if (uri.scheme == "file") {
        // listFiles returns null when the path is not a readable folder.
        val children = File(uri.path ?: return null).listFiles() ?: return null
        for (child in children) {
            if (child.isDirectory) directories[Uri.fromFile(child)] = child.name else files[Uri.fromFile(child)] = child.name
        }
    } else {
        try {
            // A tree URI with fewer than four path segments (tree/<id>) is the tree root, so the
            // tree's document id is used. A deeper one (tree/<id>/document/<docId>) names a
            // document inside it.
            val parentId = if (DocumentsContract.isTreeUri(uri) && uri.pathSegments.size < 4) {
                DocumentsContract.getTreeDocumentId(uri)
            } else {
                DocumentsContract.getDocumentId(uri)
            }
            val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, parentId)
            val projection = arrayOf(
                DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                DocumentsContract.Document.COLUMN_MIME_TYPE,
            )
            val cursor = resolver.query(childrenUri, projection, null, null, null) ?: return null
            cursor.use {
                while (it.moveToNext()) {
                    // Column 0 is the child's document id, which is turned into a URI under the
                    // same tree grant.
                    val childUri = DocumentsContract.buildDocumentUriUsingTree(uri, it.getString(0))
                    // Rows without a display name are skipped.
                    val childName = it.getString(1) ?: continue
                    // Only the directory MIME type counts as a folder; every other type is listed
                    // as a file.
                    if (it.getString(2) == DocumentsContract.Document.MIME_TYPE_DIR) {
                        directories[childUri] = childName
                    } else {
                        files[childUri] = childName
                    }
                }
            }
        } catch (e: Exception) {
            return null
        }
    }
    /**
     * "game.tar.gz" gives "gz", ".nomedia" gives "nomedia", and "README" or "file." add nothing.
     */
    val extensions = files.values.mapNotNull { name -> name.substringAfterLast('.', "").takeIf { it.isNotEmpty() } }.toSet()
    /**
     * A folder without a name is reported with an empty name.
     */
    return DirectoryInfo(directory.name ?: "", files, directories, extensions)
}
