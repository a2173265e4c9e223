/*
 * Builds the optional onboarding row for usage access as an anonymous object. Its texts and icon
 * come from fixed resources, it asks for a grant only while the given source reports no access,
 * and its request opens the system usage-access settings screen.
 */
package com.k2.consolelauncher.shortcuts.data.playtime

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.OnboardingPermissionEntry
import com.k2.consolelauncher.core.domain.PermissionIcon

/** Onboarding row for usage access (play time and the running game); it is optional. */
fun createUsageAccessEntry(context: Context, source: UsageEventSource): OnboardingPermissionEntry =
    object : OnboardingPermissionEntry {
        override val id: String = "usage_access"
        override val title: Int = R.string.usage_access_entry_title
        override val summary: Int = R.string.usage_access_entry_description
        override val description: Int = R.string.usage_access_entry_description
        override val icon: PermissionIcon = PermissionIcon.UsageAccess
        override val isOptional: Boolean = true

        // Reads hasAccess on each call rather than caching it.
        override fun needsGrant(): Boolean = !source.hasAccess

        override fun request() {
            // The new-task flag lets the start work from a context that is not an activity.
            context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
