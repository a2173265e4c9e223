package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.AccountsSettings
import com.k2.consolelauncher.core.model.AppearanceSettings
import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.HomeSettings
import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.model.ScreenSettings

/**
 * The settings and signals a home-screen list is built from.
 */
data class HomeBuildInputs(
    val home: HomeSettings,
    val appearance: AppearanceSettings,
    val accounts: AccountsSettings,
    val portrait: Boolean,
    val screen: ScreenSettings,
    val artwork: ArtworkSettings,
    val imageEditEpoch: Int,
    val devices: List<Any>,
    val tileScreen: MediaScreen = MediaScreen.Home,
)
