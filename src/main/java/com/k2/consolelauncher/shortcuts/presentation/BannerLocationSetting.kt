/*
 * Maps each banner location to the matching field of the banner settings. The when is an
 * expression with no else, so every BannerLocation constant must have a branch here.
 */
package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.model.BannerBackgroundSettings
import com.k2.consolelauncher.core.model.BannerLocation
import com.k2.consolelauncher.core.model.BannerViewType

/** The banner view type the user chose for [location]. */
fun BannerBackgroundSettings.forLocation(location: BannerLocation): BannerViewType =
    when (location) {
        BannerLocation.MainScreen -> mainScreen
        BannerLocation.AppDrawer -> appDrawer
        BannerLocation.Folder -> folders
        BannerLocation.InfoScreen -> infoScreen
    }
