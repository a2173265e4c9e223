/*
 * Answers whether usage access is granted by asking the platform's app-ops service about the
 * usage-stats operation for this app's own uid and package. Event queries go to
 * UsageForegroundEventSource, which runs that check before reading.
 */
package com.k2.consolelauncher.shortcuts.data.playtime

import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import android.os.Process
import com.k2.consolelauncher.di.adapters.UsageForegroundEventSource
import com.k2.consolelauncher.discord.presence.ForegroundEvent

/** [UsageEventSource] over the platform's app-ops check for usage stats. */
class AndroidUsageEventSource(private val context: Context) : UsageEventSource {
    override val hasAccess: Boolean
        get() {
            // Without an app-ops service there is nothing to ask, so access counts as not granted.
            val appOps = context.getSystemService(AppOpsManager::class.java) ?: return false
            // API 29 and later use unsafeCheckOpNoThrow; older levels use the deprecated
            // checkOpNoThrow with the same arguments.
            val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
            } else {
                @Suppress("DEPRECATION")
                appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
            }
            // Only MODE_ALLOWED counts as access; any other mode reads as no access.
            return mode == AppOpsManager.MODE_ALLOWED
        }

    /** Read through [UsageForegroundEventSource], which checks [hasAccess] first. */
    override fun queryEvents(fromMillis: Long, toMillis: Long): List<ForegroundEvent> =
        UsageForegroundEventSource(context, this).queryEvents(fromMillis, toMillis)
}
