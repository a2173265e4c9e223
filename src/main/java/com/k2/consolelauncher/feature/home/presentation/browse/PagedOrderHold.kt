/*
 * Mutable holder for an order triple and browse list data, both initially null.
 */
package com.k2.consolelauncher.feature.home.presentation.browse

class PagedOrderHold {
    var orderState: Triple<*, *, *>? = null
    var listData: BrowseListData? = null
}
