/*
 * Runs one update check and, if any updates are found, shows a notification whose action opens the
 * updates dialog. The online check, the dialog opener and the way the notification is shown are
 * injected as functions. By default the notifier treats the device as always online.
 */
package com.k2.consolelauncher.emulators.presentation

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.StringResolver
import com.k2.consolelauncher.emulators.domain.EmulatorUpdateManager

class EmulatorUpdateStartupNotifier(
    private val manager: EmulatorUpdateManager,
    private val strings: StringResolver,
    private val openUpdatesDialog: () -> Unit,
    private val isOnline: () -> Boolean = {
        true
    },
    // A long device notification whose action opens the updates dialog (compiled: unnamed/ModuleLambda case 25).
    private val notify: (String, () -> Unit) -> Unit = { message, onConfirm ->
        NotificationManager.show(NotificationIcon.Device, message, NotificationDuration.Long, onConfirm)
    },
) {
    suspend fun refreshAndNotify() {
        // When offline, the method returns without refreshing, so the manager's statuses and count
        // stay as they were.
        if (!isOnline()) return

        manager.refresh()
        // This is read after refresh has finished, so it reflects this check. With 3 updates the
        // message gets 3 as its only format argument; with 0, nothing is shown.
        val updateCount: Int = manager.updateCount.value
        if (updateCount > 0) {
            val formatArgs: Array<out Any> = arrayOf(updateCount)
            // The array is spread so the count arrives as a separate vararg element and not as one
            // array argument.
            val message = strings.format(*formatArgs, id = R.string.updates_notification_body)
            notify(message, openUpdatesDialog)
        }
    }
}
