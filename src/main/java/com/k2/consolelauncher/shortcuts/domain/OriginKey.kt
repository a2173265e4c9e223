package com.k2.consolelauncher.shortcuts.domain

/** A source id paired with an origin id within that source. */
data class OriginKey(val sourceId: String, val originId: String)
