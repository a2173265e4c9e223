/*
 * Bundles an owner key, subfolder, canonical base name and legacy base names.
 */
package com.k2.consolelauncher.shortcuts.data

/**
 * Equality compares all four fields, and legacy name order matters.
 */
internal data class RetroMediaClaim(
    val ownerKey: String,
    val subfolder: String,
    val canonicalBaseName: String,
    val legacyBaseNames: List<String>
)
