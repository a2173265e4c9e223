package com.k2.consolelauncher.shortcuts.data

/** The result of one walk of a scope. */
class ScopeScan(
    val entries: Map<CustomImageKey, String>,
    val dirs: Map<String, Long>,
    // Accepted but not kept.
    trustworthy: Boolean,
)
