/*
 * Builds RaPresenceLabels from Android string resources. Fixed texts are resolved once when this
 * runs, while the formatted ones are resolved on each call with the argument filled in. Those
 * lambdas keep a reference to the given context.
 */
package com.k2.consolelauncher.retroachievements.data

import android.content.Context
import com.k2.consolelauncher.R

internal fun createRaPresenceLabels(context: Context): RaPresenceLabels =
    RaPresenceLabels(
        playing = { app -> context.getString(R.string.profile_status_playing, app) },
        lastSeen = { ago, app -> context.getString(R.string.profile_status_last_seen, ago, app) },
        time = RelativeTimeLabels(
            justNow = context.getString(R.string.time_just_now),
            minutesAgo = { context.getString(R.string.time_minutes_ago, it) },
            hoursAgo = { context.getString(R.string.time_hours_ago, it) },
            yesterday = context.getString(R.string.time_yesterday),
            daysAgo = { context.getString(R.string.time_days_ago, it) },
        ),
    )
