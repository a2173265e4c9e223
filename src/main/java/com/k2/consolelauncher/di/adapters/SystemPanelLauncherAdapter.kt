package com.k2.consolelauncher.di.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.core.domain.SystemPanel
import com.k2.consolelauncher.core.domain.SystemPanelLauncher

/**
 * Opens the system panels/settings screens for the quick menu.
 *
 * Each [SystemPanel] has an ordered chain of intent actions; the first one that resolves to an
 * activity via [Intent.resolveActivity] is used. [launch] returns `false` when no intent in the
 * chain can be launched or when `startActivity` fails.
 *
 * [resumeResetSuppressor] is switched on before `startActivity` and switched off again when the
 * launch fails.
 *
 * @param sdkInt Defaults to [Build.VERSION.SDK_INT]. Only decides whether the API 29+ panel actions
 * are tried first for [SystemPanel.WIFI]/[SystemPanel.VOLUME]; both fall back to a settings screen.
 */
class SystemPanelLauncherAdapter(
    private val context: Context,
    private val resumeResetSuppressor: ResumeResetSuppressor,
    private val sdkInt: Int = Build.VERSION.SDK_INT,
) : SystemPanelLauncher {
    override fun canLaunch(panel: SystemPanel): Boolean = findLaunchableIntent(panel) != null

    override fun launch(context: Context, panel: SystemPanel): Boolean {
        val intent = findLaunchableIntent(panel) ?: return false
        // Contexts that are not an Activity have no task to start into, so the new-task flag is
        // added only for them.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Suppression is switched on before startActivity so it is already in place when this
        // screen is left for the panel; it is not cleared here on success.
        resumeResetSuppressor.setSuppressed(true)
        return try {
            context.startActivity(intent)
            true
        } catch (t: Throwable) {
            resumeResetSuppressor.setSuppressed(false)
            false
        }
    }

    /**
     * Walks [panel]'s ordered intent fallback chain and returns the first [Intent] whose action
     * resolves to a real activity on this device, or `null` when none do.
     */
    private fun findLaunchableIntent(panel: SystemPanel): Intent? {
        // Order matters: the first action that resolves wins, so the more specific panel precedes
        // its broader settings fallback.
        val candidateActions: List<String> = when (panel) {
            SystemPanel.Wifi -> listOf(
                if (sdkInt >= Build.VERSION_CODES.Q) Settings.Panel.ACTION_INTERNET_CONNECTIVITY else null,
                Settings.ACTION_WIFI_SETTINGS,
            ).filterNotNull()

            SystemPanel.Bluetooth -> listOf(
                Settings.ACTION_BLUETOOTH_SETTINGS,
                Settings.ACTION_SETTINGS,
            )

            SystemPanel.DoNotDisturb -> listOf(
                "android.settings.ZEN_MODE_SETTINGS",
                Settings.ACTION_SOUND_SETTINGS,
            )

            SystemPanel.AudioOutput -> listOf(
                if (sdkInt >= Build.VERSION_CODES.Q) Settings.Panel.ACTION_VOLUME else null,
                Settings.ACTION_SOUND_SETTINGS,
            ).filterNotNull()
        }

        // The member context's package manager is used for resolution, not the context passed to
        // launch.
        return candidateActions
            .map(::Intent)
            .firstOrNull { it.resolveActivity(context.packageManager) != null }
    }
}
