/*
 * Extends FileProvider's query so that a client asking for document columns beyond display name
 * and size receives one row with those values filled in. The file is first probed by opening it,
 * and anything unreadable yields an empty cursor with the requested column names. A request using
 * only the default columns, or a null projection, goes straight to the base provider. Otherwise
 * the base provider supplies name and size, the modification time is read through the open
 * descriptor, and every requested column is filled in order.
 */
package com.k2.consolelauncher.frontend.domain

import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import androidx.core.content.FileProvider
import java.io.File

class LaunchFileProvider : FileProvider() {
    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor {
        // Any failure to open, whether a missing file, an unmapped path or a permission error, is
        // caught and treated as absent, so the query never throws at this point.
        val fileExists = try {
            openFile(uri, "r")?.use { true } ?: false
        } catch (_: Throwable) { false }

        if (!fileExists) {
            val cols = projection ?: DEFAULT_PROJECTION
            // With a null projection the column names come from DEFAULT_PROJECTION, so the empty
            // cursor still has the display-name and size columns but zero rows.
            return MatrixCursor(Array(cols.size) { i -> projection?.get(i) ?: DEFAULT_PROJECTION[i] }, 0)
        }
        // For example, [_display_name, last_modified] gives true because last_modified is not a
        // default column, while [_size] or a null projection gives false.
        val needsExtendedInfo = projection?.any { it !in DEFAULT_PROJECTION } == true
        if (!needsExtendedInfo) {
            return super.query(uri, projection, selection, selectionArgs, sortOrder)
        }

        // Columns 0 and 1 follow the DEFAULT_PROJECTION order, name then size, and both stay null
        // when the base provider returns no row.
        val (displayName, size) = super.query(uri, DEFAULT_PROJECTION, null, null, null).use {
            if (it.moveToFirst()) {
                it as MatrixCursor
                it.getString(0) to it.getLong(1)
            } else {
                null to null
            }
        }
        // A failed open or read leaves lastModified null rather than aborting the query.
        val lastModified = runCatching { openFile(uri, "r")?.use { file -> fileLastModified(file) } }.getOrNull()

        // The projection cannot be null here, because needsExtendedInfo is only true for a
        // non-null projection.
        val extensions = ArrayList<Any?>(projection!!.size)
        for (column in projection) {
            val extension = when (column) {
                DocumentsContract.Document.COLUMN_MIME_TYPE -> getType(uri)
                DocumentsContract.Document.COLUMN_SIZE -> size
                DocumentsContract.Document.COLUMN_DISPLAY_NAME -> displayName
                DocumentsContract.Document.COLUMN_LAST_MODIFIED -> lastModified
                DocumentsContract.Document.COLUMN_DOCUMENT_ID -> uri.path
                // Flags of 0 advertise none of the DocumentsContract capabilities, such as write
                // or delete, and any other requested column gets null.
                DocumentsContract.Document.COLUMN_FLAGS -> 0
                else -> null
            }
            extensions.add(extension)
        }
        return MatrixCursor(Array(projection.size) { projection[it] }, 1)
            .apply { addRow(extensions) }
    }

    // Reads the modification time of the file behind the descriptor through /proc.
    private fun fileLastModified(file: ParcelFileDescriptor): Long {
        // The /proc/self/fd entry refers to the file behind the descriptor, so File.lastModified
        // reads that file's mtime, or 0 if it cannot be read.
        val fdFile = File("/proc/self/fd/${file.fd}")
        return fdFile.lastModified()
    }

    companion object {
        private val DEFAULT_PROJECTION = arrayOf(
            DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.COLUMN_SIZE
        )
    }
}
