/*
 * Bundles home, appearance and accounts settings with the showBattery flag into one Quad, in that
 * order, matching the first Quad that HandheldQuadCombiner takes.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.AccountsSettings
import com.k2.consolelauncher.core.model.AppearanceSettings
import com.k2.consolelauncher.core.model.HomeSettings

internal object HandheldSettingsCombiner {
    operator fun invoke(
        home: HomeSettings,
        appearance: AppearanceSettings,
        accounts: AccountsSettings,
        showBattery: Boolean,
    ) = Quad(
        home,
        appearance,
        accounts,
        showBattery,
    )
}
