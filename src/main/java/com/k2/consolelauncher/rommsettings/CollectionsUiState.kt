package com.k2.consolelauncher.rommsettings

/** User's ROMM collections as shown in Settings. */
internal data class CollectionsUiState(
    val items: List<CollectionItem> = emptyList(),
    val refreshing: Boolean = false,
    val connected: Boolean = false,
    val error: String? = null,
)
