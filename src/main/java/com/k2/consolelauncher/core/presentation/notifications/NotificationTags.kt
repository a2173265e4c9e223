/*
 * Declares an empty singleton object in the notifications presentation package.
 */
package com.k2.consolelauncher.core.presentation.notifications

internal object NotificationTags
