package com.k2.consolelauncher.feature.home.presentation.browse

import unnamed.ut8

/**
 * Mutable holder for order state and list data kept between calls.
 */
class PagedOrderHold {
    var orderState: ut8? = null
    var listData: BrowseListData? = null
}
