/*
 * Names how long a one-shot notification's progress countdown runs, in seconds.
 */
package com.k2.consolelauncher.core.domain

enum class NotificationDuration(val durationSeconds: Float) {
    Short(1f),
    Normal(3f),
    Long(5f),
    ExtraLong(10f)
}
