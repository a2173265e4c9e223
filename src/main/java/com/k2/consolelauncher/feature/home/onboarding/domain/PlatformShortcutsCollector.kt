/*
 * Keeps only shortcuts whose entity is a PlatformEntity, orders them by platform id and stores
 * them on the model, then recomputes missing platforms if the install-emulators section is
 * current.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlinx.coroutines.flow.FlowCollector

internal class PlatformShortcutsCollector(
    private val model: OnboardingViewModel,
) : FlowCollector<List<ShortcutData>> {
    override suspend fun emit(value: List<ShortcutData>) {
        // The cast inside sortedBy cannot fail, because the filter above kept only PlatformEntity
        // entities.
        val platforms = value.filter { it.entity is PlatformEntity }
            .sortedBy { (it.entity as PlatformEntity).id }
        model.platformShortcuts = platforms
        // In any other section the new list is stored without a refresh.
        if (model.uiState.currentSection == OnboardingSection.InstallEmulators) {
            model.refreshMissingPlatforms()
        }
    }
}
