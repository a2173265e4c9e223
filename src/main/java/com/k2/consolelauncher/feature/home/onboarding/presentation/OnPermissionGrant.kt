/*
 * Handles a tap on a permission by id: unknown ids and already-granted permissions are ignored,
 * optional ones open help by setting permissionHelpId, and the rest are requested through their
 * entry.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.core.domain.PermissionState
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnPermissionGrant(private val receiver: OnboardingViewModel) : (String) -> Unit {
    override fun invoke(permission: String) {
        // The gateway's entry list decides whether the id is known; the UI state only supplies its
        // grant status.
        val entry = receiver.gateway.getPermissionEntries().firstOrNull { it.id == permission } ?: return
        // If the id is missing from uiState.permissions, the state is null and the tap still goes
        // ahead.
        if (receiver.uiState.permissions.firstOrNull { it.id == permission }?.state == PermissionState.Granted) return
        receiver.emitEffect(OnboardingEffect.PlayButtonSound)
        if (entry.isOptional) {
            receiver.uiState = receiver.uiState.copy(permissionHelpId = permission)
        } else {
            entry.request()
        }
    }
}
