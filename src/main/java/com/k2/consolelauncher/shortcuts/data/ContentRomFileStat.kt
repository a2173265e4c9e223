/*
 * Turns a ROM URI into a size and last-modified FileStamp, reading file URIs from disk and
 * querying any other URI through the content resolver.
 */
package com.k2.consolelauncher.shortcuts.data

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import com.k2.consolelauncher.shortcuts.domain.ids.FileStamp
import com.k2.consolelauncher.shortcuts.domain.ids.RomFileStat
import java.io.File

/** Reads a ROM file's size and modification time from the file system or its document provider. */
class ContentRomFileStat : RomFileStat {
    override fun stat(context: Context, uri: Uri): FileStamp? {
        if (uri.scheme == "file") {
            val file = File(uri.path ?: return null)
            // A directory or a missing path gives null rather than a zero stamp.
            return if (file.isFile) FileStamp(file.length(), file.lastModified()) else null
        }
        val columns = arrayOf(DocumentsContract.Document.COLUMN_SIZE, DocumentsContract.Document.COLUMN_LAST_MODIFIED)
        // Cursor indexes follow the columns array, so 0 is the size and 1 the last-modified time;
        // a null cursor or an empty result gives null.
        return context.contentResolver.query(uri, columns, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) FileStamp(cursor.getLong(0), cursor.getLong(1)) else null
        }
    }
}
