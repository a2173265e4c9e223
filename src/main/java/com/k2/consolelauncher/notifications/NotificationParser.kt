package com.k2.consolelauncher.notifications

import android.app.Notification
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.service.notification.StatusBarNotification
import com.k2.consolelauncher.core.domain.DeviceNotification
import com.k2.consolelauncher.core.domain.NotificationButton
import com.k2.consolelauncher.core.domain.NotificationThread
import com.k2.consolelauncher.core.domain.ThreadMessage
import unnamed.ActionExtractor
import unnamed.BigPictureStyleParser
import unnamed.CallStyleParser
import unnamed.CustomViewStyleParser
import unnamed.MessagingStyleParser
import unnamed.ProgressStyleParser
import unnamed.StyleParser
import unnamed.TextStyleParser

class NotificationParser(
  private val context: Context,
  private val ownPackageName: String = context.packageName,
) {
  // Application label by package name.
  private val appLabelCache = LinkedHashMap<String, String>()

  /**
   * Returns null for this app's own posts and for group summaries. With includeText false, message
   * and body text are blanked and titles remain.
   */
  fun parse(sbn: StatusBarNotification, includeText: Boolean): DeviceNotification? {
    val notification = sbn.notification

    // This app's own notifications and group summaries are skipped.
    if (sbn.packageName == ownPackageName) return null
    if ((notification.flags and Notification.FLAG_GROUP_SUMMARY) != 0) return null

    // Found first so the reply action can be left out of the buttons and flagged on the thread.
    val replyActionIndex = findReplyActionIndex(notification)
    // TextStyleParser(0) reads big text, TextStyleParser(1) reads inbox lines.
    val compatStyle: StyleParser? =
      notification.extras?.let { style ->
        style.getString("androidx.core.app.extra.COMPAT_TEMPLATE")?.let { className ->
          when (className) {
            "androidx.core.app.NotificationCompat\$MessagingStyle" -> MessagingStyleParser()
            "androidx.core.app.NotificationCompat\$BigTextStyle" -> {
              TextStyleParser(0)
            }
            "androidx.core.app.NotificationCompat\$InboxStyle" -> {
              TextStyleParser(1)
            }
            "androidx.core.app.NotificationCompat\$BigPictureStyle" -> {
              BigPictureStyleParser()
            }
            "androidx.core.app.NotificationCompat\$CallStyle" -> {
              CallStyleParser()
            }
            "androidx.core.app.NotificationCompat\$DecoratedCustomViewStyle" -> {
              CustomViewStyleParser()
            }
            "androidx.core.app.NotificationCompat\$ProgressStyle" -> {
              ProgressStyleParser()
            }
            else -> {
              null
            }
          }
        }
      }
    // The compat template wins. Otherwise extras keys are checked in this order, so a notification
    // with both messaging and picture keys parses as messaging. The platform template name is the
    // last fallback.
    val parser: StyleParser? =
      compatStyle
        ?: notification.extras?.let { extras ->
          when {
            extras.containsKey(Notification.EXTRA_SELF_DISPLAY_NAME) ||
              extras.containsKey(Notification.EXTRA_MESSAGING_STYLE_USER) -> {
              MessagingStyleParser()
            }

            extras.containsKey(Notification.EXTRA_PICTURE) ||
              extras.containsKey(Notification.EXTRA_PICTURE_ICON) -> {
              BigPictureStyleParser()
            }

            extras.containsKey(Notification.EXTRA_BIG_TEXT) -> TextStyleParser(0)

            extras.containsKey(Notification.EXTRA_TEXT_LINES) -> TextStyleParser(1)

            extras.containsKey(Notification.EXTRA_CALL_TYPE) -> CallStyleParser()

            extras.containsKey("android.progressSegments") ||
              extras.containsKey("android.progressPoints") -> {
              ProgressStyleParser()
            }

            else -> {
              extras.getString(Notification.EXTRA_TEMPLATE)?.let { className ->
                when {
                  className == Notification.BigPictureStyle::class.java.name ->
                    BigPictureStyleParser()

                  className == Notification.BigTextStyle::class.java.name -> {
                    TextStyleParser(0)
                  }

                  className == Notification.InboxStyle::class.java.name -> {
                    TextStyleParser(1)
                  }

                  // The ProgressStyle class exists only from API 36, so the version check must
                  // come first to avoid touching it on older devices.
                  Build.VERSION.SDK_INT >= 36 &&
                    className == Notification.ProgressStyle::class.java.name -> ProgressStyleParser()

                  className == Notification.MessagingStyle::class.java.name -> {
                    MessagingStyleParser()
                  }

                  className == Notification.DecoratedCustomViewStyle::class.java.name -> {
                    CustomViewStyleParser()
                  }

                  else -> null
                }
              }
            }
          }
        }

    // A style whose extras cannot be read is dropped.
    val restoredStyle: StyleParser? =
      parser?.let { style ->
        try {
          // If readFrom throws ClassCastException on extras of an unexpected type, the
          // notification is parsed without a style.
          style.readFrom(notification.extras)
          style
        } catch (e: ClassCastException) {
          null
        }
      }

    val messagingStyle = restoredStyle as? MessagingStyleParser
    val parsedThread = messagingStyle?.let { style ->
      val user = style.user
      // The thread id is the package plus the shortcut id, falling back to the notification key,
      // for example "pkg:shortcut".
      NotificationThread(
        "${sbn.packageName}:${notification.shortcutId ?: sbn.key}",
        style.isGroup,
        style.messages.map { msg ->
          val sender = msg.person
          // A message without a sender, or from the user's own person, counts as sent by the user.
          val fromUser =
            if (sender == null) {
              true
            } else if (sender.key != null && user.key != null) {
              sender.key == user.key
            } else if (sender.uri != null && user.uri != null) {
              sender.uri == user.uri
            } else if (sender.name != null) {
              sender.name.toString() == user.name?.toString()
            } else {
              false
            }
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
    // Button indexes keep the original action positions. With the reply at index 1 of 3 actions,
    // the buttons are 0 and 2.
    val actions =
      (0 until (notification.actions?.size ?: 0)).filter { it != replyActionIndex }.map { index ->
        NotificationButton(
          index,
          ActionExtractor.actionAt(notification, index).title?.toString().orEmpty(),
        )
      }

    val appLabel =
      appLabelCache.getOrPut(sbn.packageName) {
        // A package that cannot be found falls back to its package name as label, and that
        // fallback is cached too.
        try {
          context.packageManager
            .getApplicationLabel(context.packageManager.getApplicationInfo(sbn.packageName, 0))
            .toString()
        } catch (e: PackageManager.NameNotFoundException) {
          sbn.packageName
        }
      }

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
