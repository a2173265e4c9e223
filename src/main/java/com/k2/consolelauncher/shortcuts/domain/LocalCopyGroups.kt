package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.games.MatchRung

internal object LocalCopyGroups {

    /**
     * Only these rungs count as matches when grouping local copies.
     */
    val matchRungs: Set<MatchRung> = setOf(
        MatchRung.TITLE_ID,
        MatchRung.DISC_HASH,
        MatchRung.FILE_HASH,
    )
}
