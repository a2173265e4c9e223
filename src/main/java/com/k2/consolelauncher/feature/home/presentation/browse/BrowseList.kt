package com.k2.consolelauncher.feature.home.presentation.browse

import com.k2.consolelauncher.shortcuts.domain.ShortcutData

/** Filtered, sorted items of a browsed list and their index. */
internal class BrowseList(
    val items: List<ShortcutData>,
    val index: BrowseIndex,
)
