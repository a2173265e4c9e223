/*
 * Renders the player install panel for one platform short name, adjusting the incoming change
 * flags first.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.core.model.PlatformShortName
import com.k2.consolelauncher.core.presentation.slots.PlayerInstallPanel
import androidx.compose.runtime.Composer

internal class OnboardingPlatformPanelContent(
    val panel: PlayerInstallPanel
) : (PlatformShortName, Composer, Int) -> Unit {

    override fun invoke(
        shortName: PlatformShortName,
        composer: Composer,
        changed: Int,
    ) {
        var it = changed
        val name = shortName.value
        if (((it and 6) == 0)) {
            // Unset low bits are filled with 4 or 2 from f(name).
            it = it or if (composer.f(name)) 4 else 2
        }
        if (composer.S(it and 0x1, (it and 0x13) != 0x12)) {
            // Example: changed 0 and f true give 4, so render receives 0x34.
            panel.render(name, composer, (it and 0xE) or 0x30)
        } else {
            composer.V()
        }
    }
}
