package com.k2.consolelauncher.feature.home.presentation.browse

/**
 * Mutable holder for the order key and the list shown under it, kept between builds of an
 * in-memory list (the paged counterpart is [PagedOrderHold]).
 */
internal class BrowseOrderHold {
    var key: Triple<*, *, *>? = null
    var last: BrowseList? = null
}
