/*
 * Maps each dispatcher callback onto the NotificationManager singleton, choosing the icon,
 * duration and avatar per callback. Plain events use show, a long-running task uses showJob, and
 * both error-style paths use showError with different durations.
 */
package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.domain.NotificationAvatar
import com.k2.consolelauncher.core.domain.NotificationDispatcher
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.ProgressInfo

/**
 * Routes [NotificationDispatcher] calls into the app's toast system
 * ([NotificationManager]).
 */
internal class NotificationManagerDispatcher : NotificationDispatcher {
    /**
     * The app name becomes the toast's message text.
     */
    override fun onNotification(icon: NotificationIcon, appName: String) =
        NotificationManager.show(icon = icon, message = appName)

    /**
     * content is handed to showJob unchanged as its task, together with its progress-reporting
     * callback.
     */
    override fun dispatch(
        icon: NotificationIcon,
        message: String,
        content: suspend ((ProgressInfo) -> Unit) -> Unit,
    ) = NotificationManager.showJob(icon = icon, message = message, task = content)

    /**
     * Always uses the Social icon, and a null avatar is passed through as is.
     */
    override fun onAvatar(text: String, avatar: NotificationAvatar?) =
        NotificationManager.show(icon = NotificationIcon.Social, message = text, avatar = avatar)

    /**
     * Shows an error toast with normal duration.
     */
    override fun showError(message: String) =
        NotificationManager.showError(message, NotificationDuration.Normal)

    /**
     * Titles go through showError with the Long duration, unlike showError's Normal duration.
     */
    override fun onTitle(title: String) =
        NotificationManager.showError(title, NotificationDuration.Long)
}
