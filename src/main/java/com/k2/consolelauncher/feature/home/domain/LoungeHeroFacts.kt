package com.k2.consolelauncher.feature.home.domain

// Facts about the lounge's hero game; each may be missing.
data class LoungeHeroFacts(
    val source: String?,
    val lastPlayed: LastPlayed?,
    val hours: Int?,
)
