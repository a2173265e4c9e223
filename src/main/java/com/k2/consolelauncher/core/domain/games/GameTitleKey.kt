package com.k2.consolelauncher.core.domain.games

import com.k2.consolelauncher.core.domain.normalizeForSearch

/**
 * Builds a comparison key for game titles, so that differently written names of one game
 * (`Doom 2`, `DOOM (1993)`) can be matched. Bracketed parts, disc suffixes and a leading or
 * trailing article are dropped, then everything but letters and digits.
 */
object GameTitleKey {
    private val PARENTHESES_PATTERN = "\\([^)]*\\)|\\[[^]]*]".toRegex()

    /**
     * Matches `Title - Disc 2`, `Title, disk 1 of 3` only at the end, after brackets are gone.
     */
    private val DISC_SUFFIX_PATTERN = "[\\s\\-,:]+(disc|disk)\\s*\\d+(\\s*of\\s*\\d+)?$".toRegex()

    /**
     * The lookahead keeps any subtitle: `Amber Journey, The: Part 2` keeps `: Part 2`.
     */
    private val TRAILING_ARTICLE_PATTERN = ",\\s*(the|a|an)(?=\\s*(-|:|$))".toRegex()

    private val LEADING_ARTICLE_PATTERN = "^(the|a|an)\\s+".toRegex()

    private val NON_ALPHANUMERIC_PATTERN = "[^\\p{L}\\p{N}]+".toRegex()

    /**
     * Reduces [raw] to a comparable key.
     *
     * Letters and digits of any script are kept.
     */
    fun normalize(raw: kotlin.String): kotlin.String {
        val folded = normalizeForSearch(raw)
            .replace("&", " and ")
        val key = folded
            .replace(PARENTHESES_PATTERN, " ")
            .trim()
            // Drops a trailing disc number.
            .replace(DISC_SUFFIX_PATTERN, "")
            // A trailing article, as in `Amber Journey, The`.
            .replace(TRAILING_ARTICLE_PATTERN, "")
            .trim()
            .replace(LEADING_ARTICLE_PATTERN, "")
            // Keeps only letters and digits.
            .replace(NON_ALPHANUMERIC_PATTERN, "")
        // A title made only of bracketed parts would fold to nothing; fall back to the text
        // before brackets were dropped.
        return if (key.isEmpty()) {
            // For `(Demo)` this gives `demo`, since the bracket text is still present here.
            folded.replace(NON_ALPHANUMERIC_PATTERN, "")
        } else {
            key
        }
    }
}
