/*
 * Defines the kinds of predicate a game can be tested against, as one sealed, serializable family.
 * Each variant carries its own `@SerialName` tag, which kotlinx.serialization writes as the type
 * tag when it encodes the sealed interface polymorphically.
 */
package com.k2.consolelauncher.core.model.smart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A single predicate over a game. */
@Serializable
sealed interface SmartCondition {
    /**
     * The tag strings written into saved data must keep their values, or data already saved will
     * no longer decode to these classes.
     */
    @Serializable @SerialName("genre")
    data class GenreAny(val genres: List<SmartGenre>) : SmartCondition

    @Serializable @SerialName("developer")
    data class Developer(val name: String) : SmartCondition

    @Serializable @SerialName("publisher")
    data class Publisher(val name: String) : SmartCondition

    @Serializable @SerialName("series")
    data class Series(val name: String) : SmartCondition

    @Serializable @SerialName("mode")
    data class Mode(val mode: SmartPlayMode) : SmartCondition

    @Serializable @SerialName("players")
    data class MinPlayers(val min: Int) : SmartCondition

    @Serializable @SerialName("history")
    data class History(val state: SmartHistory) : SmartCondition

    /**
     * Both bounds default to null, so input that omits either one still decodes.
     */
    @Serializable @SerialName("year")
    data class YearRange(val from: Int? = null, val to: Int? = null) : SmartCondition

    @Serializable @SerialName("platform")
    data class PlatformAny(val platforms: List<String>) : SmartCondition

    /** [source] names the scan source, [key] a folder key within that source. */
    @Serializable @SerialName("source_folder")
    data class InSourceFolder(val source: String, val key: String) : SmartCondition
}
