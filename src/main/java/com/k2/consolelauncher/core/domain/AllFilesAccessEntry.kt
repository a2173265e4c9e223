/*
 * Onboarding card entry for all-files access. It reports that a grant is needed only on API 30 and
 * up, and only when the injected check says access is missing. A request opens the system settings
 * screen for this package, where the user turns access on.
 */
package com.k2.consolelauncher.core.domain

import android.content.Context
import android.os.Build
import com.k2.consolelauncher.R

/** OnboardingPermissionEntry wrapper around [AllFilesAccess] for the onboarding card. */
class AllFilesAccessEntry(
    private val context: Context,
    private val isGrantedCheck: () -> Boolean = { AllFilesAccess.isGranted() }
) : OnboardingPermissionEntry {
    override val id: String = "all_files_access"
    override val title: Int = R.string.onboard_perm_all_files_title
    override val summary: Int = R.string.onboard_perm_all_files_action
    override val description: Int = R.string.onboard_perm_all_files_action
    override val icon: PermissionIcon = PermissionIcon.AllFiles

    // Below API 30 this is always false, so the card never asks there.
    override fun needsGrant(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !isGrantedCheck()

    // Launched from the stored context; the intent carries FLAG_ACTIVITY_NEW_TASK, so a
    // non-activity context can start it.
    override fun request() {
        context.startActivity(
            AllFilesAccess.buildSettingsIntent(context.packageName),
        )
    }
}
