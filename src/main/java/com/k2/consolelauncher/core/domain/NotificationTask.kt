/*
 * Describes a queued notification: its icon, a progress flow that starts with the message and NaN,
 * a suspend task given a callback for reporting progress, and visible and finished flags that
 * NotificationQueue flips. OneShotNotification's task is a timed countdown, while JobNotification
 * runs work the caller supplies.
 */
package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.time.Duration.Companion.milliseconds

sealed class NotificationTask(
    val icon: NotificationIcon,
    val progress: MutableStateFlow<ProgressInfo>,
    val task: suspend ((ProgressInfo) -> Unit) -> Unit,
    val visible: MutableStateFlow<Boolean> = MutableStateFlow(true),
    val onClick: () -> Unit = NotificationManager.defaultClick,
    val avatar: NotificationAvatar? = null
) {
    val finished: MutableStateFlow<Boolean> = MutableStateFlow(false)

    class OneShotNotification(
        icon: NotificationIcon,
        message: String,
        duration: NotificationDuration = NotificationDuration.Normal,
        onClick: () -> Unit = NotificationManager.defaultClick,
        avatar: NotificationAvatar? = null
    ) : NotificationTask(
        icon,
        MutableStateFlow(ProgressInfo(message, Float.NaN)),
        task = { progress ->
            val steps = 1000
            val stepDelay = (duration.durationSeconds * 1000f / steps).toLong()
            repeat(steps + 1) { i ->
                delay(stepDelay.milliseconds)
                // i runs from 0 to 1000, so progress goes from 0.0 to 1.0. Normal (3 s) gives
                // 3000/1000 = 3 ms per step, so 1001 delays take about 3 s.
                progress(ProgressInfo(message, i.toFloat() / steps))
            }
        },
        onClick = onClick,
        avatar = avatar
    )

    /**
     * Progress stays NaN until the supplied task calls its callback.
     */
    class JobNotification(
        type: NotificationIcon,
        message: String,
        task: suspend ((ProgressInfo) -> Unit) -> Unit,
        onClick: () -> Unit = NotificationManager.defaultClick
    ) : NotificationTask(
        type, MutableStateFlow(ProgressInfo(message, Float.NaN)), task, onClick = onClick
    )
}
