@file:JvmName("NotificationParserKt")

package com.k2.consolelauncher.notifications

import android.app.Notification
import androidx.core.app.NotificationCompat

// Index of the reply action: a reply semantic action with remote inputs first,
// otherwise the first action accepting free-form input.
fun findReplyActionIndex(notification: Notification): Int? {
  val actions =
    (0 until (notification.actions?.size ?: 0)).map { index ->
      NotificationCompat.getAction(notification, index)
    }
  // A semantic reply action counts only if it also carries remote inputs.
  val semanticIndex =
    actions.indexOfFirst { action ->
      action != null &&
        action.semanticAction == Notification.Action.SEMANTIC_ACTION_REPLY &&
        !action.remoteInputs.isNullOrEmpty()
    }
  if (semanticIndex >= 0) return semanticIndex
  // Null actions are skipped. The result is null when no action accepts free-form input.
  return actions
    .indexOfFirst { action -> action?.remoteInputs?.any { remote -> remote.allowFreeFormInput } == true }
    .takeIf { it >= 0 }
}
