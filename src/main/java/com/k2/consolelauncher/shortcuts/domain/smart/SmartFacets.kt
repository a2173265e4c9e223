package com.k2.consolelauncher.shortcuts.domain.smart

/** Les 4 facettes proposées pour le filtrage. */
data class SmartFacets(
    val platforms: List<String> = emptyList(),
    val developers: List<String> = emptyList(),
    val publishers: List<String> = emptyList(),
    val series: List<String> = emptyList()
)
