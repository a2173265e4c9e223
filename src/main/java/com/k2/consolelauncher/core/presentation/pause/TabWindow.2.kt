package com.k2.consolelauncher.core.presentation.pause

/** A window of tabs: `first`/`last` are inclusive indices; `width` is its column count. */
internal data class TabWindow(val first: Int, val last: Int, val width: Int)
