/*
 * Holds one shared NotificationQueue and forwards every call to it: show and showError build
 * one-shot notifications through submit, which may drop a repeat of the one on screen, while
 * showJob enqueues a job whose task reports its own progress.
 */
package com.k2.consolelauncher.core.domain

/**
 * Singleton manager for console-style notifications.
 */
object NotificationManager {

    val defaultClick: () -> Unit = { }

    /**
     * Volatile, so a queue assigned here is seen by threads calling the methods below.
     */
    @Volatile
    var queue = NotificationQueue()

    fun showError (message: String, duration: NotificationDuration = NotificationDuration.Normal) {
        queue.submit(NotificationIcon.Error, message, duration, defaultClick, null)
    }

    fun showJob(icon: NotificationIcon, message: String, task: suspend ((ProgressInfo) -> Unit) -> Unit) {
        queue.enqueue(NotificationTask.JobNotification(icon, message, task))
    }
    fun show(
        icon: NotificationIcon,
        message: String,
        duration: NotificationDuration = NotificationDuration.Normal,
        onClick: () -> Unit = defaultClick,
        avatar: NotificationAvatar? = null
    ) {
        queue.submit(icon, message, duration, onClick, avatar)
    }

}
