package com.k2.consolelauncher.feature.home.presentation.browse

import unnamed.ActionCallback

/** Detail preview of a browsed item. */
internal class BrowseDetail(
    val preview: ActionCallback,
    val thumbnails: Boolean = true,
)
