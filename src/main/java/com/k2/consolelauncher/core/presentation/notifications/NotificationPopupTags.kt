/*
 * Test tag constants used to locate the notification popup card.
 */
package com.k2.consolelauncher.core.presentation.notifications

object NotificationPopupTags {
    const val Card = "notification-popup-card"
}
