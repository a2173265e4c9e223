package com.k2.consolelauncher.core.domain.online

/**
 * The game a Share sheet is proposing: its id, platform, ROM hash and title.
 */
data class ShareGameUi(
    val gameId: String,
    val platformId: String,
    val romHash: String,
    val title: String,
) {
    /**
     * Prints only the type name, keeping ids, hash and title out of logs.
     */
    override fun toString() = "ShareGameUi"
}
