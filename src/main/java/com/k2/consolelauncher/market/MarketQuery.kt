package com.k2.consolelauncher.market

/** Filters applied to the Market listing. */
data class MarketQuery(
  val search: String = "",
  val category: String? = null,
  val controllerOnly: Boolean = false,
  val installedOnly: Boolean = false,
)
