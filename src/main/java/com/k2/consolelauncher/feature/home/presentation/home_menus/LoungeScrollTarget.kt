package com.k2.consolelauncher.feature.home.presentation.home_menus

/** One pending scroll step: the item index and whether to align it to the top. */
internal data class LoungeScrollTarget(val index: Int, val topAligned: Boolean)
