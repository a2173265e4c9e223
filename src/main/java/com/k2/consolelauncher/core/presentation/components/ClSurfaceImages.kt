package com.k2.consolelauncher.core.presentation.components

import java.io.File

/**
 * Resolves on-disk image files by name.
 */
fun interface ClSurfaceImages {
    /**
     * The returned File is not guaranteed to exist. Callers must check before reading it.
     */
    fun fileFor(name: String): File?
}
