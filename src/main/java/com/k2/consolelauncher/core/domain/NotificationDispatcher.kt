package com.k2.consolelauncher.core.domain

import kotlin.jvm.functions.Function2

/** Contract between notification producers and the notification panel. */
interface NotificationDispatcher {
    /** Pushes [display] with [icon] and its [content] payload. */
    fun dispatch(icon: NotificationIcon, display: String, content: Function2)

    /** Dismisses what is held for [packageKey]. */
    fun dismiss(packageKey: String)

    /** Pushes [display] with [icon]; does nothing by default. */
    fun dispatch(icon: NotificationIcon, display: String) {}

    /** Defaults to [dismiss]. */
    fun dispatch(title: String) { dismiss(title) }

    /** Pushes a social notification from [sender]; the default ignores [avatar]. */
    fun dispatch(sender: String, avatar: NotificationAvatar?) {
        // Only the sender name is shown, under the social icon; overrides can use the avatar.
        dispatch(NotificationIcon.Social, sender)
    }
}
