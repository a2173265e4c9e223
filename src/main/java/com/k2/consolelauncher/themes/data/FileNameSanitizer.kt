package com.k2.consolelauncher.themes.data

/** Letters, digits, dot, dash and underscore: nothing that means something in a path or a URL. */
private val SAFE_FILE_NAME = Regex("^[A-Za-z0-9._-]+$")

/**
 * Returns [name] trimmed when it can stand as one path segment (a pack id, a file name) in a CDN
 * URL or on disk; null when it is blank, `.` or `..`, or holds any other character.
 */
fun sanitizeFileName(name: String): String? {
    val trimmed = name.trim()
    if (trimmed.isEmpty() || trimmed == "." || trimmed == "..") return null
    return trimmed.takeIf { SAFE_FILE_NAME.matches(it) }
}

/** [sanitizeFileName] of this string. */
@JvmName("sanitizeFileNameOf")
fun String.sanitizeFileName(): String? = sanitizeFileName(this)
