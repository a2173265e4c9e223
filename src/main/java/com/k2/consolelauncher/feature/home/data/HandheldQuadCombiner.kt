/*
 * Packs the two grouped Quads and the image edit epoch into one HomeBuildInputs and pairs it with
 * a revision number. The first Quad supplies home, appearance, accounts and the Boolean that
 * becomes portrait. The second supplies screen, artwork, devices and the tile screen. The epoch
 * goes into imageEditEpoch, and revision passes through unchanged.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.AccountsSettings
import com.k2.consolelauncher.core.model.AppearanceSettings
import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.HomeSettings
import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.model.ScreenSettings

internal object HandheldQuadCombiner {
    operator fun invoke(
        t1: Quad<HomeSettings, AppearanceSettings, AccountsSettings, Boolean>,
        t2: Quad<ScreenSettings, ArtworkSettings, List<Any>, MediaScreen>,
        editEpoch: Int,
        revision: Int,
    ) = Pair(
        HomeBuildInputs(
            home = t1.first,
            appearance = t1.second,
            accounts = t1.third,
            portrait = t1.fourth,
            screen = t2.first,
            artwork = t2.second,
            imageEditEpoch = editEpoch,
            devices = t2.third,
            tileScreen = t2.fourth,
        ),
        revision,
    )
}
