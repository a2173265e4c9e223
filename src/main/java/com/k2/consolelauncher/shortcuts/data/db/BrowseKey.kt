package com.k2.consolelauncher.shortcuts.data.db

/**
 * Keyset cursor for one item in the browse list. [letter] defaults to null.
 * The A-Z dividers in [BrowseIndex.letterKeys] use [Long.MIN_VALUE] as their rowId.
 */
data class BrowseKey(val titleKey: String?, val rowId: Long, val letter: String? = null)
