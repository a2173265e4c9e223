/*
 * Reads friend notification strings from Android resources on each access rather than caching
 * them.
 */
package com.k2.consolelauncher.feature.home.domain

import android.content.Context
import com.k2.consolelauncher.R

/** Friend notification wording read from app resources. */
class ResourceFriendNotificationText(private val context: Context) : FriendNotificationText {
    override val title: String get() = context.getString(R.string.friend_notification_title)

    /**
     * count picks the plural form and also fills the format argument.
     */
    override fun formatCount(count: Int): String = context.resources.getQuantityString(R.plurals.friend_notification_count, count, count)
}
