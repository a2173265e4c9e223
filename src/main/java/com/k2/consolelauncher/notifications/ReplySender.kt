package com.k2.consolelauncher.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput

/**
 * Holds the passed Context for as long as the instance lives.
 */
internal class ReplySender(private val context: Context) {

    /**
     * Answers [sbn] with [text] through its reply action, filling every free-form remote input of
     * that action. False when the notification has no reply action or its intent is gone.
     */
    fun send(sbn: StatusBarNotification, text: String): Boolean {
        val index = findReplyActionIndex(sbn.notification) ?: return false
        val action = NotificationCompat.getAction(sbn.notification, index) ?: return false
        val inputs = action.remoteInputs?.filter { it.allowFreeFormInput }.orEmpty()
        val intent = action.actionIntent ?: return false
        if (inputs.isEmpty()) return false
        val results = Bundle()
        inputs.forEach { results.putCharSequence(it.resultKey, text) }
        val fillIn = Intent()
        RemoteInput.addResultsToIntent(inputs.toTypedArray(), fillIn, results)
        return try {
            intent.send(context, 0, fillIn)
            true
        } catch (_: PendingIntent.CanceledException) {
            false
        }
    }
}
