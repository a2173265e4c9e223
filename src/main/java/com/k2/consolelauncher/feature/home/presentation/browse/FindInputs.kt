package com.k2.consolelauncher.feature.home.presentation.browse

/** One reading of the find sheet's inputs: the query text and the unplayed-only filter. */
data class FindInputs(val query: String, val unplayedOnly: Boolean)
