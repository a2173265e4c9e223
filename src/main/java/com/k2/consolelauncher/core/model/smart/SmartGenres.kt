package com.k2.consolelauncher.core.model.smart

object SmartGenres {
    /**
     * Splits on any one of ';', ',', '/' or '|'.
     */
    val separatorPattern = Regex("[;,/|]")

    /** Whether [databaseValue] contains any of [targets] (case-sensitive). */
    fun containsAnyGenre(
        databaseValue: String,
        vararg targets: String,
    ): Boolean = targets.any { databaseValue.contains(it) }
}
