package com.k2.consolelauncher.feature.home.presentation

import androidx.annotation.StringRes
import com.k2.consolelauncher.R

/** The app drawer's sections, in the order the shoulder buttons step through them. */
enum class DrawerSection(@StringRes val label: Int) {
    All(R.string.drawer_section_all),
    Apps(R.string.drawer_section_apps),
    Games(R.string.drawer_section_games),
    Folders(R.string.drawer_section_folders),
    Platforms(R.string.drawer_section_platforms),
    RetroGames(R.string.drawer_section_retro_games),
    Pinned(R.string.drawer_section_pinned),
}
