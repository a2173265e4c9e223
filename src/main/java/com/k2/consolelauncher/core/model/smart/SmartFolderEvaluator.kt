package com.k2.consolelauncher.core.model.smart

/** Evaluator helpers for smart folders. */
object SmartFolderEvaluator {
    /** Whether [value] and [needle], both trimmed, are equal ignoring case; `false` when [value] is null. */
    fun containsIgnoreCase(
        value: String?,
        needle: String,
    ): Boolean = value != null && value.trim().equals(needle.trim(), ignoreCase = true)

    /**
     * The games of [facts] that a folder with [spec] shows, in display order: the [pinned] ids
     * first (in their order, if present in [facts]), then every game that meets all conditions.
     * Hidden ids are left out. Matches are ordered by the spec's history (latest played, most
     * played) or else by title; with [SmartFolderSpec.bySystem] they are grouped by platform first.
     */
    fun evaluate(
        spec: SmartFolderSpec,
        facts: List<GameFacts>,
        pinned: List<String> = emptyList(),
    ): List<GameFacts> {
        val hidden = spec.hidden.toSet()
        val matches = facts.filter { game -> game.id !in hidden && spec.conditions.all { matches(it, game) } }
        val order = when (spec.history) {
            SmartHistory.RECENT, SmartHistory.STALE -> LastPlayedDescendingComparator()
            SmartHistory.MOST_PLAYED -> PlayMillisDescendingComparator()
            else -> TitleComparator()
        }
        // sortedWith is stable, so the platform grouping keeps the order within each platform.
        val sorted = matches.sortedWith(order).let { if (spec.bySystem) it.sortedWith(PlatformComparator()) else it }
        val byId = facts.associateBy { it.id }
        val pinnedGames = pinned.mapNotNull { byId[it] }.filter { it.id !in hidden }
        return (pinnedGames + sorted).distinctBy { it.id }
    }

    /** Whether [game] meets [condition]; a game lacking the fact a condition asks about fails it. */
    fun matches(condition: SmartCondition, game: GameFacts): Boolean = when (condition) {
        is SmartCondition.GenreAny -> condition.genres.any { it in game.genres }
        is SmartCondition.Developer -> containsIgnoreCase(game.developer, condition.name)
        is SmartCondition.Publisher -> containsIgnoreCase(game.publisher, condition.name)
        is SmartCondition.Series -> containsIgnoreCase(game.series, condition.name)
        is SmartCondition.Mode -> when (condition.mode) {
            SmartPlayMode.SinglePlayer -> game.maxPlayers == 1
            SmartPlayMode.Multiplayer -> (game.maxPlayers ?: 0) >= 2
            SmartPlayMode.Cooperative -> game.cooperative == true
        }
        is SmartCondition.MinPlayers -> (game.maxPlayers ?: 0) >= condition.min
        is SmartCondition.History -> when (condition.state) {
            SmartHistory.RECENT -> game.lastPlayed > 0L
            SmartHistory.MOST_PLAYED -> game.playMillis > 0L
            SmartHistory.GROUPS -> game.favorite
            SmartHistory.STALE -> game.lastPlayed > 0L
            SmartHistory.NEVER -> game.lastPlayed == 0L && game.playMillis == 0L
        }
        is SmartCondition.YearRange -> game.releaseYear != null &&
            (condition.from == null || game.releaseYear >= condition.from) &&
            (condition.to == null || game.releaseYear <= condition.to)
        is SmartCondition.PlatformAny -> game.platform != null && game.platform in condition.platforms
        // Folder keys read "source:key", as the library builds them.
        is SmartCondition.InSourceFolder -> "${condition.source}:${condition.key}" in game.sourceFolders
    }
}
