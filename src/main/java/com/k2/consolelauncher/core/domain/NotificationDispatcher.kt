package com.k2.consolelauncher.core.domain

/** Contract between notification producers and the notification panel. */
interface NotificationDispatcher {
    /** Pushes [message] with [icon] and runs [content], which reports its progress. */
    fun dispatch(icon: NotificationIcon, message: String, content: suspend ((ProgressInfo) -> Unit) -> Unit)

    /** Shows [message] as an error. */
    fun showError(message: String)

    /** Pushes [display] with [icon]; does nothing by default. */
    fun onNotification(icon: NotificationIcon, display: String) {}

    /** Defaults to [showError]. */
    fun onTitle(title: String) { showError(title) }

    /** Pushes a social notification from [sender]; the default ignores [avatar]. */
    fun onAvatar(sender: String, avatar: NotificationAvatar?) {
        // Only the sender name is shown, under the social icon; overrides can use the avatar.
        onNotification(NotificationIcon.Social, sender)
    }
}
