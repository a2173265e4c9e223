/*
 * Handles the status broadcast from emulator install sessions. It ignores other actions, passes
 * the intent to handleInstallStatus, and logs the package as installed only when that call returns
 * 0.
 */
package com.k2.consolelauncher.emulators.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.k2.consolelauncher.core.data.install.handleInstallStatus
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogCategory
/** Receives the outcome of an emulator APK install session and records it. */
class EmulatorInstallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ACTION_EMULATOR_INSTALL_STATUS) return
        // Falls back to "?" when the extra is missing, so the log message still forms.
        val packageName = intent.getStringExtra(EXTRA_PACKAGE_NAME) ?: "?"
        if (handleInstallStatus(context, intent, tag = "EmulatorInstall") == 0) {
            ClLog.info(LogCategory.Storage, "EmulatorInstall", "Installed $packageName")
        }
    }

    companion object {
        /**
         * These values must stay identical to ApkEmulatorInstaller's private constants, or
         * statuses are dropped at the action check.
         */
        private const val ACTION_EMULATOR_INSTALL_STATUS = "com.k2.consolelauncher.EMULATOR_INSTALL_STATUS"
        private const val EXTRA_PACKAGE_NAME = "com.k2.consolelauncher.extra.PACKAGE_NAME"
    }
}
