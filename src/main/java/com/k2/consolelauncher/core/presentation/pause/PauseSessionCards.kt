/*
 * Builds the pause screen's session cards with Compose. todayCard derives a title, a formatted
 * duration and battery visibility from PauseTodayState and passes them to sessionCard, which lays
 * them out inside pauseCard and shows the extra content only when the card is expandable.
 * batteryRow and formatDuration turn minute and millisecond counts into localized text through
 * string resources. relativeTime and rememberPauseNowMillis supply age text and a ticking clock
 * for code that shows elapsed times.
 */
package com.k2.consolelauncher.core.presentation.pause

import android.text.format.DateUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.presentation.R
import com.k2.consolelauncher.core.presentation.components.layout.LocalFitLevel
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.DrawClIcon
import kotlinx.coroutines.delay

/** Battery time left with its icon; shows nothing when [minutesLeft] is null. */
@Composable
internal fun batteryRow(minutesLeft: Int?) {
    // Returning before the colors are read means a null estimate draws no row at all, not an empty
    // one.
    if (minutesLeft == null) return
    val colors = currentPauseCardColors()
    Row(
        modifier = Modifier.testTag(PauseSessionTag.BATTERY),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DrawClIcon(
            ClIcon.BatteryFull,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = colors.border,
        )
        // Minutes are scaled to milliseconds for formatDuration, so 90 minutes becomes 5,400,000
        // ms and is shown as 1 hour and 30 minutes.
        Text(
            text = stringResource(R.string.pause_session_battery_left, formatDuration(minutesLeft * 60_000L)),
            color = colors.border,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * Shows a label and a value side by side on one line. Only the value is ellipsized, and the title
 * is measured first, so a long title leaves the value less room.
 */
@Composable
internal fun pairedTextRow(
    title: String,
    subtitle: String,
) {
    val colors = currentPauseCardColors()
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start)) {
        Text(
            text = title,
            color = colors.border,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall,
        )
        Text(
            text = subtitle,
            color = colors.content,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

@Composable
internal fun todayCard(
    state: PauseTodayState,
    modifier: Modifier,
) {
    val title = stringResource(R.string.pause_today_row)
    // The subtitle stays null when no time is recorded for today, and sessionCard then omits that
    // line.
    val subtitle = state.todayMillis?.let { formatDuration(it, state.approximate) }
    // Battery time is hidden while charging. The extra content is offered only if a games count or
    // a weekly total exists.
    sessionCard(
        title = title,
        subtitle = subtitle,
        modifier = modifier,
        batteryMinutesLeft = state.batteryMinutesLeft.takeIf { !state.charging },
        expandable = state.gamesToday != null || state.weekMillis != null,
        content = {
            PauseTodayContent(state = state)
        },
    )
}

/**
 * A Column stacks the title, the optional subtitle and the battery row, followed by the caller's
 * content when the card is expandable.
 */
@Composable
internal fun sessionCard(
    title: String,
    subtitle: String?,
    modifier: Modifier,
    content: @Composable () -> Unit,
    batteryMinutesLeft: Int?,
    expandable: Boolean,
) {
    // A compact layout is requested once the fit level from LocalFitLevel reaches 1 or more.
    pauseCard(
        null,
        PauseSessionTag.CARD,
        modifier,
        null,
        null,
        focusable = true,
        compact = LocalFitLevel.current >= 1,
    ) {
        Column {
            Text(
                text = title,
            )
            subtitle?.let {
                Text(
                    text = it,
                )
            }
            batteryRow(batteryMinutesLeft)
            // Non-expandable cards never invoke content, so its composables are not composed at
            // all.
            if (expandable) content()
        }
    }
}

/** Formats [ms] as hours and minutes, or minutes alone under an hour; [approximate] marks it as an estimate. */
@Composable
internal fun formatDuration(ms: Long, approximate: Boolean = false): String {
    // Integer division truncates. For example, 3,725,000 ms gives 62 minutes, which is 1 hour and
    // 2 minutes, while anything under 60,000 ms shows 0 minutes.
    val totalMinutes = (ms / 60_000L).toInt()
    val hours = totalMinutes / 60
    val minutes = totalMinutes % 60
    val duration = if (hours == 0) {
        stringResource(R.string.pause_duration_minutes_only, minutes)
    } else {
        stringResource(R.string.pause_duration_hours_minutes, hours, minutes)
    }
    // An approximate value wraps the already formatted duration in a second resource string.
    return if (approximate) stringResource(R.string.pause_session_approximate, duration) else duration
}

/** Abbreviated relative age of [then] as seen from [now], to the minute. */
internal fun relativeTime(then: Long, now: Long): String =
    DateUtils.getRelativeTimeSpanString(
        then,
        now,
        DateUtils.MINUTE_IN_MILLIS,
        DateUtils.FORMAT_ABBREV_RELATIVE,
    ).toString()

/** Current wall-clock time, refreshed once per second while in composition. */
@Composable
internal fun rememberPauseNowMillis(): State<Long> =
    produceState(System.currentTimeMillis()) {
        // The loop ends only when produceState cancels its coroutine as the caller leaves
        // composition. The first value is set at once, before any delay.
        while (true) {
            delay(1_000L)
            value = System.currentTimeMillis()
        }
    }
