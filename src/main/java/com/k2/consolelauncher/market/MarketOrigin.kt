package com.k2.consolelauncher.market

/** Source of the loaded Market data. */
enum class MarketOrigin { Network, Cache, None }
