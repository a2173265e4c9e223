package com.k2.consolelauncher.retroachievements.data

import com.k2.consolelauncher.core.domain.cleanName
import java.text.Normalizer
import java.time.format.DateTimeFormatter
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format.char
import org.retroachivements.api.data.pojo.user.GetUserProgress

/**
 * RetroAchievements utility functions and helpers.
 */

/** Calculates achievement completion ratio from raw API counts, clamped to 0..1. */
@Suppress("MagicNumber")
fun GetUserProgress.Response.Progress.completionRatio(): Float {
    // Zero possible achievements gives 0 instead of dividing by zero.
    return if (numPossibleAchievements > 0) {
        (numAchieved / numPossibleAchievements.toFloat()).coerceIn(0f, 1f)
    } else {
        0f
    }
}

/** Derives the high-level status for a single progress entry. */
fun GetUserProgress.Response.Progress.progressStatus(): ProgressStatus {
    // Order matters: hardcore mastery is checked before softcore completion, since a mastered
    // entry also meets the completed test.
    return when {
        // No achievements means there is nothing to earn, so neither mastered nor completed
        // applies.
        numPossibleAchievements.toInt() == 0 -> ProgressStatus.Unavailable
        numAchievedHardcore >= numPossibleAchievements -> ProgressStatus.Mastered
        numAchieved >= numPossibleAchievements -> ProgressStatus.Completed
        else -> ProgressStatus.InProgress
    }
}

/**
 * Regex pattern for matching tags written within ~ characters, e.g. ~Hack~,
 * together with the surrounding whitespace.
 */
private val TAG_PATTERN = "\\s*~[^~]+~\\s*".toRegex()

/**
 * Non-alphanumeric pattern for search normalization.
 * Matches any character that is neither a Unicode letter nor an ASCII digit.
 */
private val NON_ALPHANUMERIC = "[^\\p{L}\\d]".toRegex()

/**
 * Normalizes a string for search.
 * Applies cleanName() first, then strips ~...~ tags, diacritics, and non-alphanumeric chars.
 * @param s Input string, typically a game title.
 * @return The cleaned input with tags, diacritics, punctuation, and spaces removed, lowercased.
 */
fun normalizeForSearch(s: String): String {
    // Tags are stripped after cleanName, so any tag it already removed is not matched twice.
    val cleaned = cleanName(s)
    // NFD splits diacritics into combining marks, which NON_ALPHANUMERIC then removes
    val stripped = Normalizer.normalize(cleaned.replace(TAG_PATTERN, ""), Normalizer.Form.NFD)
    // Letters from any script are kept, but only ASCII digits, so "Pokémon: Red!" becomes
    // "pokemonred".
    return stripped.replace(NON_ALPHANUMERIC, "").lowercase()
}

/**
 * Formatter for RetroAchievements timestamp strings.
 * Handles format: "2010-02-02 00:00:00"
 */
private val TIMESTAMP_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

/** Parses a RetroAchievements timestamp such as "2010-02-02 00:00:00". */
fun parseLocalDateTime(s: String): java.time.LocalDateTime = java.time.LocalDateTime.parse(s, TIMESTAMP_FORMATTER)

/**
 * Formatter for display dates (month name, day, year).
 */
private val DISPLAY_DATE_FORMATTER = DateTimeFormatter.ofPattern("MMMM d, yyyy")

/** kotlinx-datetime format for "yyyy-MM-dd HH:mm:ss" timestamps. */
val RA_TIMESTAMP_FORMAT = LocalDateTime.Format {
    // Parses the same layout as TIMESTAMP_FORMATTER, for example "2010-02-02 00:00:00".
    year()
    char('-')
    monthNumber()
    char('-')
    dayOfMonth()
    char(' ')
    hour()
    char(':')
    minute()
    char(':')
    second()
}
