package com.k2.consolelauncher.core.presentation.pause

/** The visible window over the tab row (an integer number of tabs, always ⊇ the selected tab). */
internal data class TabWindow(val first: Int, val last: Int, val width: Int)
