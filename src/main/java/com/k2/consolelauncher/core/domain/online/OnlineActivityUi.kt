package com.k2.consolelauncher.core.domain.online

/** One row of the account's online activity; [kind] says what sort of row. */
data class OnlineActivityUi(
    val id: String,
    val kind: ActivityKindUi,
    val who: String,
    val title: String,
    val atMillis: Long,
    val own: Boolean = false,
    // Public user id of the actor ("" when absent).
    val userId: String = "",
    // Optional second line ("" = none).
    val detail: String = "",
    // Optional small badge for the actor (URL; null = no badge).
    val badgeUrl: String? = null,
    // Whether the entry is about the viewer.
    val aboutMe: Boolean = false,
    // Content hash of the ROM and the platform label.
    val romHash: String? = null,
    val platform: String = "",
    // The game the entry is about (null = none), its cover, and its platform id ("" = unset).
    val gameId: String? = null,
    val coverUri: String? = null,
    val platformId: String = "",
)
