package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataTable

/**
 * Pure merge of two metadata rows for the same retro id; [winner] takes all
 * set fields, absent set fields fill from [donor]. Extras maps are combined
 * with [winner]'s entries taking precedence.
 */
internal fun mergeMetadata(winner: ShortcutMetadataTable, donor: ShortcutMetadataTable): ShortcutMetadataTable {
    // With a plus of maps, keys on the right side win, so the winner's entries override the
    // donor's. The result is null only when both sides are null.
    val mergedExtras = if (winner.extras != null || donor.extras != null) {
        (donor.extras ?: emptyMap()) + (winner.extras ?: emptyMap())
    } else {
        null
    }
    // The winner's fields that are not listed here, including its id, are kept as they are.
    return winner.copy(
        titleOverride = winner.titleOverride ?: donor.titleOverride,
        hidden = winner.hidden || donor.hidden, // hiding is never undone by a merge
        lastPlayed = maxOf(winner.lastPlayed, donor.lastPlayed),
        imageModelKey = winner.imageModelKey ?: donor.imageModelKey,
        extras = mergedExtras,
        childIds = winner.childIds ?: donor.childIds,
        preferredPlayer = winner.preferredPlayer ?: donor.preferredPlayer,
        ignoredGames = winner.ignoredGames ?: donor.ignoredGames,
        uriDataJson = winner.uriDataJson ?: donor.uriDataJson,
        retroAchievementId = winner.retroAchievementId ?: donor.retroAchievementId,
        isGameOverride = winner.isGameOverride ?: donor.isGameOverride
    )
}
