@file:JvmName("SurfaceImageCheckerKt")

package com.k2.consolelauncher.ui.theme.validation

/**
 * Filename-safety predicate. Rejects names that are blank, contain a
 * path separator, or are `.` / `..`.
 */
fun isSafeFileName(s: String): Boolean = !s.isBlank() &&
        !s.contains('/') &&
        !s.contains('\\') &&
        s != "." &&
        s != ".."
