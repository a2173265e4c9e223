package com.k2.consolelauncher.core.domain

import android.content.ContentResolver
import java.io.File
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.AndroidFile.FileWrapper as LocalFile
import io.github.vinceglb.filekit.AndroidFile.UriWrapper as UriFile

// Path containment for platform file handles. Only handles backed by a real file (a `File`, or a `file://` Uri)
// can be compared; anything else, and any error while resolving canonical paths, answers false.
fun isPathWithin(
    candidate: PlatformFile,
    container: PlatformFile
): Boolean {
    // A handle that is not file-backed cannot be compared, so the answer is false.
    val candidateFile = candidate.toFile() ?: return false
    val containerFile = container.toFile() ?: return false
    // canonicalFile can throw IOException; any failure answers false.
    return runCatching {
        // Path.startsWith compares whole name elements, so /a/bc is not inside /a/b; a directory
        // counts as inside itself.
        candidateFile.canonicalFile.toPath().startsWith(containerFile.canonicalFile.toPath())
    }.getOrDefault(false)
}

// Whether both handles resolve to the same canonical file, with the same fail-closed shape as above.
fun isSameFile(
    a: PlatformFile,
    b: PlatformFile
): Boolean {
    val fileA = a.toFile() ?: return false
    val fileB = b.toFile() ?: return false
    return runCatching {
        // Canonical forms resolve symlinks and "..", so two spellings of one path compare equal.
        fileA.canonicalFile == fileB.canonicalFile
    }.getOrDefault(false)
}

// The local file behind a handle, or null when it is not file-backed.
fun PlatformFile.toFile(): File? = when (val handle = androidFile) {
    is LocalFile -> handle.file
    is UriFile -> handle.uri.takeIf { it.scheme == ContentResolver.SCHEME_FILE }?.path?.let(::File)
}
