package com.k2.consolelauncher.core.domain

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.FileType
import com.k2.consolelauncher.core.model.LogLevel
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.io.asOutputStream
import kotlinx.io.buffered
import io.github.vinceglb.filekit.PlatformFile
import androidx.documentfile.provider.DocumentFile
import io.github.vinceglb.filekit.AndroidFile.FileWrapper as FileHandle
import io.github.vinceglb.filekit.FileKit
import com.k2.consolelauncher.core.model.LogCategory
import io.github.vinceglb.filekit.AndroidFile.UriWrapper as UriHandle
import io.github.vinceglb.filekit.absolutePath
import io.github.vinceglb.filekit.context
import io.github.vinceglb.filekit.createDirectories
import io.github.vinceglb.filekit.delete
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.extension
import io.github.vinceglb.filekit.isDirectory
import io.github.vinceglb.filekit.list
import io.github.vinceglb.filekit.name
import io.github.vinceglb.filekit.nameWithoutExtension
import io.github.vinceglb.filekit.parent
import io.github.vinceglb.filekit.sink

private val imageExtensions = setOf("png", "jpg", "jpeg", "gif", "webp", "bmp", "svg")

public fun PlatformFile.findByName(name: String): PlatformFile? {
    return list().firstOrNull { it.name == name }
}

/**
 * Finds a child whose full name or name without extension equals [name].
 * Failures while listing are logged and yield `null`.
 */
public fun PlatformFile.findFile(name: String): PlatformFile? {
    try {
        for (child in list()) {
            // The first child in listing order whose full name or stem matches wins, so `a` can
            // match `a.png` before a later `a`.
            if (child.name == name || child.nameWithoutExtension == name) return child
        }
    } catch (e: Exception) {
        ClLog.log(LogCategory.Storage, LogLevel.Error, "findFile", "findFile: Failed to find file.", e)
    }
    return null
}

/**
 * Sanitizes a filesystem path segment (file name or directory name).
 *
 * Rejects any input that:
 * - is empty after whitespace trimming
 * - is a dot-only name (`.` or `..`), which would resolve to the current or parent directory
 * - contains a path separator (`/` or `\`)
 * - contains a null byte
 * - contains a character outside [SAFE_NAME_REGEX]
 *
 * Returns the trimmed, validated segment, or `null` if the input is unsafe.
 */
internal fun sanitizePathSegment(raw: String): String? {
    val trimmed = raw.trim()
    if (trimmed.isEmpty()) return null
    if (trimmed == "." || trimmed == "..") return null
    if ('/' in trimmed || '\\' in trimmed || '\u0000' in trimmed) return null
    if (!SAFE_NAME_REGEX.matches(trimmed)) return null
    return trimmed
}

/**
 * Strict allowlist for characters permitted in a sanitized filename.
 * Only alphanumerics, dash, underscore, and dot are allowed.
 * Catches any character not explicitly listed — covers URL specials (?, #, %,
 * \, @, &, =, +), Windows reserved chars (:, *, <, >, |, "), whitespace,
 * newlines, null bytes, etc., without a comprehensive denylist.
 */
private val SAFE_NAME_REGEX = Regex("^[A-Za-z0-9._-]+$")

/**
 * Validates a path segment (filename or directory name) without trimming it.
 * Rejects blank names, `.` and `..`, path separators and null bytes;
 * otherwise returns [name] unchanged.
 */
internal fun validatePathSegment(name: String): String? {
    // Unlike sanitizePathSegment, spaces and any other characters besides separators and null
    // bytes are allowed, and surrounding whitespace is kept.
    if (name.isBlank() || name == "." || name == ".." || '/' in name || '\\' in name || '\u0000' in name) return null
    return name
}

/** Resolves [name] within [parent], throwing if path traversal is detected. */
internal fun resolveChildSafely(
    parent: File,
    name: String,
    sanitizer: (String) -> String? = ::sanitizePathSegment,
): File {
    // A rejected name throws IllegalArgumentException here, while an escape found after
    // canonicalization throws IllegalStateException from the check below.
    val sanitized = requireNotNull(sanitizer(name)) { "Unsafe path segment: '$name'" }
    val childFile = File(parent, sanitized)
    val parentCanonical = parent.canonicalPath
    val childCanonical = childFile.canonicalPath
    // The separator suffix keeps a sibling with a shared prefix out. With parent `/data/app`, a
    // child resolving to `/data/app2/x` fails the check, while `/data/app/x` passes. Canonical
    // paths also resolve symlinks, so a link that points outside the parent is rejected as well.
    check(childCanonical == parentCanonical || childCanonical.startsWith(parentCanonical + File.separator)) {
        "Path traversal detected: '$name' escapes ${parent.path}"
    }
    return childFile
}

suspend fun safeDelete(file: PlatformFile) {
    try {
        // Directories are removed with their contents.
        file.delete(recursively = true)
    } catch (e: Exception) {
        // Deletion failures are ignored.
    }
}

/**
 * Creates a child file inside this directory handle.
 *
 * For File-based storage, the child is resolved inside the directory's file.
 * For bookmarked directories (tree URI), the file is created via [DocumentFile].
 * An existing file is returned unless [overwrite] is set, in which case it is replaced.
 */
public fun PlatformFile.createFile(
    name: String,
    mimeType: String? = null,
    overwrite: Boolean,
    sanitizer: (String) -> String? = ::sanitizePathSegment,
): PlatformFile {
    check(isDirectory()) { "Target is not a directory" }
    return when (val h = androidFile) {
        is FileHandle -> {
            val file = resolveChildSafely(h.file, name, sanitizer)
            if (file.exists()) {
                // Without overwrite, an existing file is returned as is, with its contents
                // untouched.
                if (!overwrite) return PlatformFile(file)
                // The delete result is ignored; createNewFile returns false if the file still
                // exists.
                file.delete()
            }
            file.parentFile?.mkdirs()
            file.createNewFile()
            PlatformFile(file)
        }
        is UriHandle -> {
            val sanitized = requireNotNull(sanitizer(name)) { "Unsafe path segment: '$name'" }
            val context = FileKit.context
            // fromTreeUri is expected to succeed for a tree URI; a null here throws.
            val bookmarked = DocumentFile.fromTreeUri(context, h.uri)!!
            val existing = bookmarked.findFile(sanitized)
            if (existing != null) {
                // A directory with the same name is never replaced, even when overwrite is set.
                check(!existing.isDirectory) { "Destination already contains a directory named $sanitized" }
                if (!overwrite) return PlatformFile(existing.uri)
                existing.delete()
            }
            val mime = (mimeType ?: run {
                // The extension is lowercased with the root locale before lookup. A name with no
                // dot gets no lookup, and an unknown type falls back to
                // `application/octet-stream`.
                val ext = sanitized.substringAfterLast('.', "").lowercase(Locale.ROOT)
                if (ext.isEmpty()) null else MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
            }) ?: "application/octet-stream"
            val created = bookmarked.createFile(mime, sanitized)
                ?: error("Could not create file in bookmarked directory")
            PlatformFile(created.uri)
        }
    }
}

/**
 * Finds or creates a child directory inside this directory handle.
 */
public fun PlatformFile.findOrCreateDirectory(name: String): PlatformFile {
    check(isDirectory()) { "Target is not a directory" }
    return when (val h = androidFile) {
        is FileHandle -> {
            val dir = resolveChildSafely(h.file, name)
            if (!dir.exists()) dir.mkdirs()
            PlatformFile(dir)
        }
        is UriHandle -> {
            val sanitized = requireNotNull(sanitizePathSegment(name)) { "Unsafe path segment: '$name'" }
            val context = FileKit.context
            val bookmarked = DocumentFile.fromTreeUri(context, h.uri)!!
            val existing = bookmarked.findFile(sanitized)
            if (existing != null) {
                // An existing directory is reused, but a plain file with that name is deleted and
                // replaced by a directory.
                if (existing.isDirectory) {
                    return PlatformFile(existing.uri)
                }
                existing.delete()
            }
            val created = checkNotNull(bookmarked.createDirectory(sanitized)) { "Could not create directory $sanitized" }
            PlatformFile(created.uri)
        }
    }
}

/**
 * Creates a file child named [name] inside [parent].
 */
public fun createChildFile(name: String, mimeType: String?, parent: PlatformFile): PlatformFile {
    check(parent.isDirectory()) { "Target is not a directory" }
    return when (parent.androidFile) {
        is FileHandle -> {
            // File-based parents get a handle from `parent.file(name)` without the sanitizer or
            // the path-traversal check.
            PlatformFile(parent, name)
        }
        is UriHandle -> {
            // Overwrite is false, so an existing file with this name is returned rather than
            // recreated.
            parent.createFile(name, mimeType, false)
        }
    }
}

/**
 * Returns the [Uri] of this [PlatformFile].
 */
public fun PlatformFile.getUri(): Uri {
    return when (val h = androidFile) {
        is FileHandle -> Uri.fromFile(h.file)
        is UriHandle -> h.uri
    }
}

/**
 * Makes sure this handle exists as a directory.
 *
 * File-based handles: creates the missing directories.
 * Bookmarked handles: if the parent exists and is a directory, finds or creates
 * a child directory with this handle's name in it.
 */
public fun PlatformFile.deleteIfSafe() {
    // A handle that already exists as a directory is left alone.
    if (exists() && isDirectory()) return

    when (androidFile) {
        is FileHandle -> {
            createDirectories()
        }
        is UriHandle -> {
            val parent = parent()
            // Without an existing parent directory, nothing is created.
            if (parent != null && parent.exists() && parent.isDirectory()) {
                parent.findOrCreateDirectory(name)
            }
        }
    }
}

/**
 * Deletes all files inside this directory whose name without extension equals
 * [filenameStartsWith] and whose extension is one of the extensions of [type].
 *
 * No-op if this handle is not a directory.
 */
public suspend fun PlatformFile.deleteFilesOfType(
    filenameStartsWith: String,
    type: FileType,
) {
    if (!isDirectory()) return
    // Extensions are compared case-insensitively, while the stem must match exactly.
    val extensionsSet = type.extensions.map { it.lowercase(Locale.ROOT) }.toSet()
    list().forEach { handle ->
        if (handle.nameWithoutExtension == filenameStartsWith &&
            handle.extension.lowercase(Locale.ROOT) in extensionsSet
        ) {
            // A failed delete is skipped, and the loop continues with the next child.
            safeDelete(handle)
        }
    }
}

/**
 * Deletes all files inside this directory whose name without extension equals [filenameStartsWith].
 */
public suspend fun PlatformFile.deleteFilesWithName(filenameStartsWith: String) {
    list().forEach { handle ->
        if (handle.nameWithoutExtension == filenameStartsWith) {
            safeDelete(handle)
        }
    }
}

/** Whether the bitmap has at least one fully transparent pixel. */
private fun Bitmap.hasTransparentPixels(): Boolean {
    if (width == 0 || height == 0) return false
    val pixels = IntArray(width * height)
    getPixels(pixels, 0, width, 0, 0, width, height)
    // Pixels are packed ARGB ints, so the top byte is alpha, and zero means fully transparent.
    return pixels.any { (it shr 24 and 0xff) == 0 }
}

/** Whether at least [ratio] of the bitmap's pixels are fully transparent. */
private fun Bitmap.hasTransparentShare(ratio: Float): Boolean {
    val total = width * height
    if (total == 0) return false
    // The threshold is truncated, so 0.05 of 30 pixels (1.5) becomes 1.
    val threshold = (total * ratio).toInt()
    val pixels = IntArray(total)
    getPixels(pixels, 0, width, 0, 0, width, height)
    var transparent = 0
    for (pixel in pixels) {
        // Only transparent pixels are counted, and the loop stops as soon as the threshold is
        // reached. For a 100x100 bitmap with ratio 0.05, the threshold is 500, so it returns on
        // the 500th transparent pixel. If total * ratio is below 1, the threshold is 0 and the
        // first transparent pixel is enough.
        if ((pixel shr 24 and 0xff) == 0 && ++transparent >= threshold) return true
    }
    return false
}

/**
 * Writes a copy of this image with a drop shadow next to it as `shadow_<name>.webp`.
 * Images without transparent pixels are returned unchanged; failures yield `null`.
 */
internal suspend fun PlatformFile.addShadowToImage(
    padTransparent: Boolean,
    blurRadius: Float,
    offsetX: Int,
    offsetY: Int,
    shadowColor: Int,
): PlatformFile? = withContext(Dispatchers.IO) {
    try {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = false
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        // An undecodable file yields null rather than an exception.
        val bitmap = BitmapFactory.decodeFile(absolutePath(), options) ?: return@withContext null
        // Fully opaque images get no shadow, and the handle itself is returned, so callers cannot
        // tell from the result whether a file was written.
        if (!bitmap.hasTransparentPixels()) {
            bitmap.recycle()
            return@withContext this@addShadowToImage
        }
        var additionalPadding = 0
        if (padTransparent && bitmap.hasTransparentShare(0.05f)) {
            // The padding equals the blur radius with the fraction dropped, so a 7.9 radius pads 7
            // pixels per side.
            additionalPadding = blurRadius.toInt()
        }
        // The canvas grows by twice the offset plus twice the padding on each axis. For a 100x80
        // image with offsets 4 and 6 and padding 10, it is 128x112.
        val shadowBitmap = Bitmap.createBitmap(
            offsetX * 2 + bitmap.width + additionalPadding * 2,
            offsetY * 2 + bitmap.height + additionalPadding * 2,
            Bitmap.Config.ARGB_8888,
        )
        val canvas = Canvas(shadowBitmap)

        // 1. Funkcja rysowania cienia za pomocą MaskFilter
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = shadowColor
            maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
        }
        // 2. Maska alfa obrazka
        val shadowImage = bitmap.extractAlpha()
        // 3. Miejsce dla obrazka na canvasie
        val left = (offsetX + additionalPadding).toFloat()
        // The image and its alpha mask share this origin, so the blurred shadow sits directly
        // behind the image, and the offset only shifts both inside the larger canvas.
        val top = (offsetY + additionalPadding).toFloat()
        // 4. Narysowanie efektu MaskFilter
        canvas.drawBitmap(shadowImage, left, top, paint)
        // 5. Nałożenie oryginalnego obrazka na rozmazany cień
        canvas.drawBitmap(bitmap, left, top, null)
        // 6. Zapisanie zrobionego obrazka do pliku
        val parent = parent()!!
        // The output is written next to the source, in its parent directory.
        val output = parent.createFile("shadow_$nameWithoutExtension.webp", "image/webp", false, ::validatePathSegment)
        output.sink().buffered().asOutputStream().use { stream ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                shadowBitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, 80, stream)
            } else {
                shadowBitmap.compress(Bitmap.CompressFormat.WEBP, 80, stream)
            }
        }
        // These recycles run only after a successful write.
        bitmap.recycle()
        shadowImage.recycle()
        shadowBitmap.recycle()

        output
    } catch (e: Exception) {
        ClLog.log(LogCategory.Storage, LogLevel.Error, "addShadowToImage", "addShadowToImage: Failed to add shadow", e)
        null
    }
}
