/*
 * Shows notifications one at a time. enqueue and submit push tasks into an unlimited channel, and
 * a coroutine started at construction takes them in order. For each one it publishes the task as
 * current, runs its task, then hides it. pendingCount counts tasks sent but not yet taken, and
 * current is null between tasks.
 */
package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogLevel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.k2.consolelauncher.core.model.LogCategory
/**
 * Manages a queue of pending notifications and delivers them one at a time.
 * Uses a [Channel] to queue tasks and processes them in a coroutine.
 */
class NotificationQueue(
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    private val channel = Channel<NotificationTask>(Channel.UNLIMITED)
    private val _current = MutableStateFlow<NotificationTask?>(null)
    val current: StateFlow<NotificationTask?> = _current.asStateFlow()
    private val _pendingCount = MutableStateFlow(0)
    val pendingCount: StateFlow<Int> = _pendingCount.asStateFlow()

    init {
        CoroutineScope(dispatcher).launch {
            processNotifications()
        }
    }

    private suspend fun processNotifications() {
        for (notification in channel) {
            // The task has been taken off the channel, so it stops counting as pending; enqueue
            // added one before sending.
            _pendingCount.update { it - 1 }
            _current.value = notification
            try {
                processNotification(notification)
            } catch (e: Exception) {
                // A failing task becomes an Error one-shot queued behind the rest, and the loop
                // goes on with the next task.
                submit(NotificationIcon.Error, "Error: ${e.message}", onClick = NotificationManager.defaultClick)
                ClLog.log(LogCategory.App, LogLevel.Debug, "NotificationManager", "processNotifications:", e)
            }
            _current.value = null // ensure it's reset
        }
    }

    fun enqueue(notification: NotificationTask) {
        _pendingCount.update { it + 1 }
        val result = channel.trySend(notification)
        // With an unlimited channel, trySend fails only once the channel is closed; the count is
        // undone then.
        if (result.isFailure) _pendingCount.update { it - 1 }
    }

    private suspend fun processNotification(notification: NotificationTask) {
        notification.task { info -> notification.progress.value = info }
        notification.finished.value = true
        if (notification is NotificationTask.JobNotification) {
            // Jobs stay on screen in their finished state for 1.5 s; one-shots hide as soon as
            // their countdown ends.
            delay(1500)
        }
        // Hide notification
        notification.visible.value = false
        // The next task is not made current until this 750 ms after hiding has passed.
        delay(750)
    }

    fun submit(
        icon: NotificationIcon,
        message: String,
        duration: NotificationDuration = NotificationDuration.Normal,
        onClick: () -> Unit = NotificationManager.defaultClick,
        avatar: NotificationAvatar? = null
    ) {
        val new = NotificationTask.OneShotNotification(icon, message, duration, onClick, avatar)
        val currentValue = _current.value
        if (currentValue is NotificationTask.OneShotNotification) {
            if (currentValue.icon == icon) {
                // A one-shot is dropped only if it matches the current one-shot's icon and its
                // message as progress now holds it; tasks still pending are not checked.
                if (currentValue.progress.value.message == message) return
            }
        }
        enqueue(new)
    }
}
