package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.AccountsSettings
import com.k2.consolelauncher.core.model.AppearanceSettings
import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.HomeSettings
import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.model.ScreenSettings

/**
 * Unpacks both Quads into HomeBuildInputs by position, so field order in the combiners must match
 * a to d here. The revision rides alongside for the comparator.
 */
private object HandheldQuadCombiner {
    operator fun invoke(
        t1: Quad<HomeSettings, AppearanceSettings, AccountsSettings, Boolean>,
        t2: Quad<ScreenSettings, ArtworkSettings, List<ShortcutEntity>, MediaScreen>,
        editEpoch: Int,
        revision: Int,
    ) = Pair(
        HomeBuildInputs(
            home = t1.a,
            appearance = t1.b,
            accounts = t1.c,
            showBattery = t1.d,
            screen = t2.a,
            artwork = t2.b,
            imageEditEpoch = editEpoch,
            shortcuts = t2.c,
            showMedia = t2.d,
        ),
        revision,
    )
}
