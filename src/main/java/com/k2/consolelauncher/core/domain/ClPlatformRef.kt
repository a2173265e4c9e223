package com.k2.consolelauncher.core.domain

/** App-side platform descriptor. */
data class ClPlatformRef(
    val shortName: String,
    val name: String,
    val libretroNames: List<String> = emptyList()
)
