/*
 * Reads a spec's filter settings back out of its condition list. Each value is null, or an empty
 * set, when the spec has no condition of that kind. Later conditions of the same kind are ignored
 * here, even though evaluation requires every condition.
 */
package com.k2.consolelauncher.core.model.smart

// Read helpers: each looks at the first condition of its kind in a spec.

/** The developer name of the [SmartCondition.Developer] condition, or `null` if absent. */
fun SmartFolderSpec.findDeveloper(): String? = conditions.filterIsInstance<SmartCondition.Developer>().firstOrNull()?.name

/**
 * Empty when no PlatformAny condition exists; duplicate platform names collapse into one.
 */
val SmartFolderSpec.platforms: Set<String>
    get() = (conditions.filterIsInstance<SmartCondition.PlatformAny>().firstOrNull()?.platforms ?: emptyList()).toSet()

/**
 * Empty when no GenreAny condition exists; duplicate genres collapse into one.
 */
val SmartFolderSpec.genres: Set<SmartGenre>
    get() = (conditions.filterIsInstance<SmartCondition.GenreAny>().firstOrNull()?.genres ?: emptyList()).toSet()

val SmartFolderSpec.minPlayers: Int?
    get() = conditions.filterIsInstance<SmartCondition.MinPlayers>().firstOrNull()?.min

/**
 * Returns the whole condition, so either bound may still be null.
 */
val SmartFolderSpec.yearRange: SmartCondition.YearRange?
    get() = conditions.filterIsInstance<SmartCondition.YearRange>().firstOrNull()

/**
 * SmartFolderEvaluator.evaluate picks its sort order from this value, falling back to title order
 * when it is null.
 */
val SmartFolderSpec.history: SmartHistory?
    get() = conditions.filterIsInstance<SmartCondition.History>().firstOrNull()?.state

val SmartFolderSpec.mode: SmartPlayMode?
    get() = conditions.filterIsInstance<SmartCondition.Mode>().firstOrNull()?.mode

val SmartFolderSpec.publisher: String?
    get() = conditions.filterIsInstance<SmartCondition.Publisher>().firstOrNull()?.name

val SmartFolderSpec.series: String?
    get() = conditions.filterIsInstance<SmartCondition.Series>().firstOrNull()?.name
