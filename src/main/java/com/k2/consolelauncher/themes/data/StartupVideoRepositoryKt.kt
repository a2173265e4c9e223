package com.k2.consolelauncher.themes.data

/**
 * Shared log tag for this package's startup video code.
 */
internal const val TAG = "StartupVideoRepository"
