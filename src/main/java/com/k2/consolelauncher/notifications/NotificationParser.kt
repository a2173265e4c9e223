/*
 * Turns a StatusBarNotification into a DeviceNotification, or returns null for this app's own
 * notifications and for group summaries. When the restored compat style is messaging, it also
 * builds a message thread. The reply action found by findReplyActionIndex marks that thread as
 * repliable and is kept out of the plain buttons. App labels are cached by package. With
 * includeText false, message bodies become empty strings and the notification text becomes null,
 * while titles and sender names are kept.
 */
package com.k2.consolelauncher.notifications

import android.app.Notification
import android.content.Context
import android.content.pm.PackageManager
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import com.k2.consolelauncher.core.domain.DeviceNotification
import com.k2.consolelauncher.core.domain.NotificationButton
import com.k2.consolelauncher.core.domain.NotificationThread
import com.k2.consolelauncher.core.domain.ThreadMessage

class NotificationParser(
  private val context: Context,
  private val ownPackageName: String = context.packageName,
) {
  // Application label by package name.
  private val appLabelCache = LinkedHashMap<String, String>()

  fun parse(sbn: StatusBarNotification, includeText: Boolean): DeviceNotification? {
    val notification = sbn.notification

    // This app's own notifications and group summaries are skipped.
    if (sbn.packageName == ownPackageName) return null
    if ((notification.flags and Notification.FLAG_GROUP_SUMMARY) != 0) return null

    // This is computed once and then used twice: to leave the reply action out of the buttons, and
    // to flag whether the thread can be replied to.
    val replyActionIndex = findReplyActionIndex(notification)
    // The compat template wins. Otherwise extras keys are checked, so a notification with both
    // messaging and picture keys parses as messaging; the platform template name is the last
    // fallback. A style whose extras cannot be read is dropped.
    val restoredStyle: NotificationCompat.Style? = NotificationCompat.Style.extractStyleFromNotification(notification)

    val messagingStyle = restoredStyle as? NotificationCompat.MessagingStyle
    val parsedThread = messagingStyle?.let { style ->
      val user = style.user
      // The thread id prefers the shortcut id over the notification key, so package pkg with
      // shortcut s1 gives pkg:s1.
      NotificationThread(
        "${sbn.packageName}:${notification.shortcutId ?: sbn.key}",
        style.isGroupConversation,
        style.messages.map { msg ->
          val sender = msg.person
          // A message without a sender, or from the user's own person, counts as sent by the user.
          val fromUser =
            if (sender == null) {
              true
            } else if (sender.key != null && user.key != null) {
              // Identity is compared by the first field that both persons carry: key, then uri,
              // then name. A sender whose name matches the user's name as text counts as the user.
              sender.key == user.key
            } else if (sender.uri != null && user.uri != null) {
              sender.uri == user.uri
            } else if (sender.name != null) {
              sender.name.toString() == user.name?.toString()
            } else {
              // This is reached when the sender has no name and no key or uri pair that can be
              // compared, so the message counts as from someone else.
              false
            }
          // A null message text becomes an empty string even when includeText is true.
          ThreadMessage(
            sender?.name?.toString(),
            if (includeText) msg.text?.toString() ?: "" else "",
            msg.timestamp,
            fromUser,
          )
        },
        replyActionIndex != null,
      )
    }
    // Buttons keep their original action index, so each index still points at the same slot in
    // notification.actions. For example, actions Reply, Mark read and Mute, with reply at 0, give
    // buttons 1 and 2. A missing title becomes an empty string.
    val actions =
      (0 until (notification.actions?.size ?: 0)).filter { it != replyActionIndex }.map { index ->
        NotificationButton(
          index,
          NotificationCompat.getAction(notification, index)?.title?.toString().orEmpty(),
        )
      }

    // Each label is looked up once per package for the life of this parser and never evicted. A
    // package unknown to PackageManager caches its own name as the label.
    val appLabel =
      appLabelCache.getOrPut(sbn.packageName) {
        try {
          context.packageManager
            .getApplicationLabel(context.packageManager.getApplicationInfo(sbn.packageName, 0))
            .toString()
        } catch (e: PackageManager.NameNotFoundException) {
          sbn.packageName
        }
      }

    // The last argument is true when the extras carry a media session or the template is the
    // platform MediaStyle.
    return DeviceNotification(
      sbn.key,
      sbn.packageName,
      appLabel,
      sbn.postTime,
      notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString(),
      if (includeText) {
        notification.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()
      } else {
        null
      },
      parsedThread,
      actions,
      sbn.isClearable,
      notification.contentIntent != null,
      false,
      notification.extras.containsKey("android.mediaSession") ||
        notification.extras.getString(Notification.EXTRA_TEMPLATE) ==
          Notification.MediaStyle::class.java.name,
    )
  }
}
