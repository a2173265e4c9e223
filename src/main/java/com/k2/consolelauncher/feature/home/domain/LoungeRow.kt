package com.k2.consolelauncher.feature.home.domain

// One platform shelf: an optional title over its cards, with an optional lead card.
data class LoungeRow(
    val key: String,
    val title: String?,
    val cards: List<LoungeCard>,
    val lead: LoungeCard? = null,
)
