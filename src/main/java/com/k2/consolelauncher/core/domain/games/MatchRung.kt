package com.k2.consolelauncher.core.domain.games

/**
 * The kind of evidence on which two items were compared.
 */
enum class MatchRung {
    /**
     * Listed as rungs of evidence; the enum's order is not used by any shown code.
     */
    TITLE_ID,
    DISC_HASH,
    FILE_HASH,
    PROVIDER_ID,

    /** The items' normalised title keys were compared. */
    TITLE_KEY,
}
