package com.k2.consolelauncher.core.domain.online

/**
 * One game's save-sync line.
 */
data class GameSyncUi(
    val gameId: String,
    val title: String,
    val status: SaveSyncStatus,
    /** Ids of conflicting saves. */
    val conflictIds: List<String>,
    // This game's save slots.
    val saves: List<SaveRef> = emptyList(),
    // Artwork source for the row; null when there is none.
    val coverUri: String? = null,
)
