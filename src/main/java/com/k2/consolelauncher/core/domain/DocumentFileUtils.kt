/*
 * Recursively copies a DocumentFile tree into a local directory and builds DocumentFile instances
 * from URIs. For file: URIs it wraps the path directly instead of going through a content
 * provider.
 */
package com.k2.consolelauncher.core.domain

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.copyTo
import java.io.File

/**
 * A single file is copied straight into targetDir. A directory becomes a subdirectory named after
 * it, and each child is copied into that subdirectory. Unnamed nodes fall back to "file" or
 * "folder", so two unnamed siblings share one target path.
 */
suspend fun copyDocumentTreeToDir(context: Context, node: DocumentFile, targetDir: File) {
    if (!node.isDirectory) {
        val targetFile = File(targetDir, node.name ?: "file")
        targetFile.parentFile?.mkdirs()
        PlatformFile(node.uri).copyTo(PlatformFile(targetFile))
        return
    }

    val dirName = node.name ?: "folder"
    val targetSubDir = File(targetDir, dirName).apply { if (!exists()) mkdirs() }

    val children = node.listFiles()
    copyDocumentTreeChildrenToDir(context, targetSubDir, children)
}

private suspend fun copyDocumentTreeChildrenToDir(context: Context, targetDir: File, children: Array<DocumentFile>) {
    for (child in children) {
        copyDocumentTreeToDir(context, child, targetDir)
    }
}

/**
 * A file: URI without a path returns null.
 */
fun fromUri(context: Context, uri: Uri): DocumentFile? {
    return if (uri.scheme == "file") {
        uri.path?.let { DocumentFile.fromFile(File(it)) }
    } else {
        DocumentFile.fromSingleUri(context, uri)
    }
}

/**
 * The tree variant applies only to non-file URIs; file: URIs are handled exactly as in fromUri.
 */
fun fromTreeUri(context: Context, uri: Uri): DocumentFile? {
    return if (uri.scheme == "file") {
        uri.path?.let { DocumentFile.fromFile(File(it)) }
    } else {
        DocumentFile.fromTreeUri(context, uri)
    }
}
