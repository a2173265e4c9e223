package com.k2.consolelauncher.feature.home.presentation.browse

import kotlin.jvm.functions.Function4

/** Detail preview of a browsed item. */
internal class BrowseDetail(
    val preview: Function4<*, *, *, *, *>,
    val thumbnails: Boolean = true,
)
