package com.k2.consolelauncher.core.domain.online

/**
 * The shape of one save: its kind, format and name.
 */
data class SaveRef(val kind: SaveKind, val format: String, val name: String)
