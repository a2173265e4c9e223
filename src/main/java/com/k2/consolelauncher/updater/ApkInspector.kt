package com.k2.consolelauncher.updater

import java.io.File

/** Reads package info from an APK file; null when it cannot be parsed. */
internal fun interface ApkInspector {
    /**
     * Returns null for an unparsable file instead of throwing.
     */
    fun inspect(file: File): ApkInfo?
}
