/*
 * Holds a RetroAchievements user's point totals and relationship. It also has the mutable
 * recentlyPlayed and profile responses, which callers set after construction. Because those two
 * properties are declared in the class body, the data class's equals, hashCode and copy leave them
 * out. getLastPlayedGame takes the first recently played entry, and that entry's parsed timestamp
 * drives both getStatus and formatPresence. formatPresence turns it into localized text through
 * RaPresenceLabels.
 */
package com.k2.consolelauncher.retroachievements.data

import java.time.Instant
import java.time.ZoneOffset
import java.util.Locale
import org.retroachivements.api.data.pojo.user.GetUserProfile
import org.retroachivements.api.data.pojo.user.GetUserRecentlyPlayedGames
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.until
import kotlin.time.Clock

data class RAUser(
    val username: String,
    val points: Long,
    val pointsSoftcore: Long,
    val relationship: Relationship,
) {
    var recentlyPlayed: GetUserRecentlyPlayedGames.Response? = null
    var profile: GetUserProfile.Response? = null

    fun getLastPlayedGame(): GetUserRecentlyPlayedGames.Response.Game? =
        recentlyPlayed?.firstOrNull()
    fun getLastPlayedTime(): kotlinx.datetime.LocalDateTime? = getLastPlayedGame()?.lastPlayed?.let {
        kotlinx.datetime.LocalDateTime.parse(it, RA_TIMESTAMP_FORMAT)
    }

    /**
     * If there is no profile or no userPic, the path falls back to one built from the username.
     * Either path is appended to the site root.
     */
    fun getUserPicUrl(): String {
        val userPic =
            profile?.userPic ?: "/UserPic/${username}.png"
        return "https://retroachievements.org" + userPic
    }

    fun getStatus(): Status {
        val game = getLastPlayedGame()
        val time = getLastPlayedTime()
        // Returns Unknown when there are no recent games or the first game has no timestamp. The
        // timestamp is read as UTC.
        if (game == null || time == null) return Status.Unknown
        // Online only if the last activity is less than 15 minutes old.
        val diff = Instant.now().epochSecond - time.toJavaLocalDateTime().toEpochSecond(ZoneOffset.UTC)
        // A gap of 900 seconds or more is Offline, so 899 is still Online. A timestamp in the
        // future gives a negative gap and counts as Online.
        return if (diff >= 15 * 60) Status.Offline else Status.Online
    }

    fun formatPresence(labels: RaPresenceLabels): String? {
        val lastPlayedGame = getLastPlayedGame() ?: return null
        val lastPlayedTime = getLastPlayedTime() ?: return null
        // Online users get only the playing text, with no relative time.
        if (getStatus() == Status.Online) return labels.playing(lastPlayedGame.title)

        val nowInstant = Clock.System.now()
        val utc = TimeZone.UTC
        val now: kotlinx.datetime.LocalDateTime = nowInstant.toLocalDateTime(utc)
        val from = lastPlayedTime.toInstant(utc)
        val to = now.toInstant(utc)
        // Whole seconds since the last activity, clamped when the difference overflows: a future
        // time gives a negative value and falls into "just now".
        val diffSec = from.until(to, DateTimeUnit.SECOND)

        val text = when {
            diffSec < 60 -> labels.time.justNow
            diffSec < 60 * 60 -> labels.time.minutesAgo((diffSec / 60).toInt())
            diffSec < 60 * 60 * 24 -> labels.time.hoursAgo((diffSec / 3600).toInt())
            // Gaps from 24 to under 48 hours read as yesterday. From 48 hours up to under 7 days
            // the days are truncated, so 3 days 5 hours (277200 s) gives daysAgo(3).
            diffSec < 60 * 60 * 48 -> labels.time.yesterday
            diffSec < 60 * 60 * 24 * 7 -> labels.time.daysAgo((diffSec / 86400).toInt())
            else -> {
                // For 7 days or more, an absolute date is shown. The month comes from the English
                // java.time.Month constant, lowercased and capitalized in the default locale, so
                // MARCH becomes March; only the casing depends on the locale.
                val local = lastPlayedTime.toJavaLocalDateTime()
                val locale = Locale.getDefault()
                val month = java.time.Month.entries[local.month.value - 1].name
                    .lowercase(locale)
                    .replace('_', ' ')
                    .replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
                "$month ${local.dayOfMonth}, ${local.year}"
            }
        }
        // The relative or absolute text fills the last-seen label along with the game title.
        return labels.lastSeen(text, lastPlayedGame.title)
    }
}
