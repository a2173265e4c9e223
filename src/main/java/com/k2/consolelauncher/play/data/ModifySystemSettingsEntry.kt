/*
 * Onboarding item that asks for a grant while canWrite returns false and opens the grant screen
 * through the supplied callback.
 */
package com.k2.consolelauncher.play.data

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.OnboardingPermissionEntry
import com.k2.consolelauncher.core.domain.PermissionIcon

/** システム設定の変更権限のオンボーディング項目。 */
class ModifySystemSettingsEntry(
    private val canWrite: () -> Boolean,
    private val openGrantScreen: () -> Unit,
) : OnboardingPermissionEntry {
    override val id = "modify_system_settings"
    override val title = R.string.onboarding_permission_modify_title
    override val description = R.string.onboarding_permission_modify_desc
    override val icon = PermissionIcon.ModifySettings
    /**
     * The summary reuses the description's string resource, so both show identical text.
     */
    override val summary = R.string.onboarding_permission_modify_desc
    override fun needsGrant(): Boolean = !canWrite()
    override fun request() = openGrantScreen()
}
