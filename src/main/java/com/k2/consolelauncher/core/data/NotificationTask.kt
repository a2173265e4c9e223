/*
 * Models a notification as an emoji, an observable progress state, a visibility flag and a click
 * action, plus a suspending task that is handed a callback for publishing ProgressInfo updates.
 * The two subclasses differ only in where that task comes from: one builds a timed fill from a
 * message and duration, the other wraps a job supplied by the caller. Both start with the given
 * message and a progress of NaN.
 */
package com.k2.consolelauncher.core.data

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.kodein.emoji.Emoji
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.ProgressInfo

sealed class NotificationTask(
    val emoji: Emoji,
    val progressInfo: MutableStateFlow<ProgressInfo>,
    val task: suspend (updateProgress: (ProgressInfo) -> Unit) -> Unit,
    val visible: MutableStateFlow<Boolean> = MutableStateFlow(true),
    val onClick: () -> Unit = {},
) {
    internal class OneShotNotification(
        emoji: Emoji,
        message: String,
        duration: NotificationDuration = NotificationDuration.Normal,
        onClick: () -> Unit = {},
    ) : NotificationTask(
        emoji = emoji,
        progressInfo = MutableStateFlow(
            ProgressInfo(
                message = message,
                progress = Float.NaN
            )
        ),
        task = { updateProgress ->
            // Fills the progress bar in fixed steps spread over the notification's duration
            val steps = 1000
            val duration = (1000f * duration.durationSeconds / steps).toLong()
            for (step in 0..steps) {
                // The loop runs steps + 1 times, so progress goes from 0 up to exactly 1; with
                // durationSeconds of 5, each step waits 5 ms, about 5 seconds in all.
                delay(duration.toDuration(DurationUnit.MILLISECONDS))
                updateProgress(
                    ProgressInfo(
                        message = message,
                        progress = step.toFloat() / steps
                    )
                )
            }
        },
        onClick = onClick,
    )

    // Runs whatever task the caller passes, so progress stays NaN until that task calls
    // updateProgress.
    internal class JobNotification(
        emoji: Emoji,
        message: String,
        task: suspend (updateProgress: (ProgressInfo) -> Unit) -> Unit,
        onClick: () -> Unit = {},
    ) : NotificationTask(
        emoji = emoji,
        progressInfo = MutableStateFlow(
            ProgressInfo(
                message = message,
                progress = Float.NaN
            )
        ),
        task = task,
        onClick = onClick,
    )
}
