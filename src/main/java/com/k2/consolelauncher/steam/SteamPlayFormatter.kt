package com.k2.consolelauncher.steam

/** The play-time and last-played texts of an owned Steam game, in [SteamPlayLabels]' words. */
object SteamPlayFormatter {
    /** Whole hours from one hour on, else minutes: 150 gives the hours text of 2, 45 the minutes text of 45. */
    fun played(minutes: Int, labels: SteamPlayLabels): String =
        if (minutes >= 60) labels.hoursFormat(minutes / 60) else labels.minutesFormat(minutes)

    /** Never for no last play ([seconds] 0), today within a day of [nowMillis], else the whole days since. */
    fun lastPlayed(seconds: Long, nowMillis: Long, labels: SteamPlayLabels): String {
        if (seconds <= 0) return labels.neverLabel
        val days = ((nowMillis / 1000 - seconds) / 86_400).toInt()
        return if (days <= 0) labels.todayLabel else labels.daysFormat(days)
    }
}
