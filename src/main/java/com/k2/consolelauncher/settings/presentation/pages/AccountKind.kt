package com.k2.consolelauncher.settings.presentation.pages

/** The accounts the Accounts page signs in to, in the order its rows list them. */
enum class AccountKind {
    RetroAchievements,
    ScreenScraper,
    Iidb,
    Discord,
    Steam,
}
