package com.k2.consolelauncher.core.data

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.text.format.DateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * All four ICU hour letters count, so 12- and 24-hour patterns in either numbering are found.
 */
private val hourChars = charArrayOf('h', 'H', 'K', 'k')

/** Space and direction-mark characters trimmed from the time part once the AM/PM marker is removed. */
private val spaceChars = charArrayOf(' ', '\u00A0', '\u202F', '\u200F', '\u200E')

/**
 * Format [now] per the user's system 12/24-hour preference, locale-aware via the best
 * date-time pattern. If the pattern has an AM/PM marker, the time and the marker are
 * formatted separately and [ClockText.meridiemFirst] tells whether the marker leads the
 * time. The date line uses the locale's "MMMEd" pattern.
 */
fun formatClock(context: Context, now: Long): ClockText {
    val locale = Locale.getDefault()
    val zone = TimeZone.getDefault()

    val pattern = DateFormat.getBestDateTimePattern(
        locale,
        if (DateFormat.is24HourFormat(context)) "Hm" else "hm",
    )
    val datePattern = DateFormat.getBestDateTimePattern(locale, "MMMEd")
    val date = SimpleDateFormat(datePattern, locale).also {
        // The ICU formatter gets its own time zone built from the JDK zone id, so the date and
        // time lines agree.
        it.timeZone = android.icu.util.TimeZone.getTimeZone(zone.id)
    }.format(now)

    // Locate the first AM/PM marker and the first hour field outside quoted text.
    var firstHour = -1
    var firstA = -1
    var quoted = false
    for (idx in pattern.indices) {
        val ch = pattern[idx]
        // A quote toggles quoted state, so letters inside literal text are never taken as fields;
        // a doubled quote toggles twice and leaves the state unchanged.
        if (ch == '\'') quoted = !quoted else if (!quoted) {
            if (ch == 'a' && firstA < 0) firstA = idx
            if (ch in hourChars && firstHour < 0) firstHour = idx
        }
    }
    // With no marker, the whole pattern is formatted in one pass and meridiem stays null.
    if (firstA < 0) return ClockText(time = formatWith(locale, now, zone, pattern), meridiem = null, date = date)
    // Drop the unquoted marker from the pattern and format the marker on its own.
    val tokens = buildString {
        quoted = false
        for (idx in pattern.indices) {
            val ch = pattern[idx]
            if (ch == '\'') quoted = !quoted
            // Quote characters are kept, so the literal text survives in the reduced pattern.
            if (quoted || ch != 'a') append(ch)
        }
    }
    // The trim removes the space or direction mark that separated the removed marker from the
    // time.
    val main = formatWith(locale, now, zone, tokens.trim(*spaceChars))
    return ClockText(
        time = main,
        meridiem = formatWith(locale, now, zone, "a"),
        meridiemFirst = firstA < firstHour,
        date = date,
    )
}

/** Formats [instant] with the ICU [pattern] in [zone]. */
private fun formatWith(locale: Locale, instant: Long, zone: TimeZone, pattern: String): String =
    SimpleDateFormat(pattern, locale).also {
        it.timeZone = android.icu.util.TimeZone.getTimeZone(zone.id)
    }.format(instant)
