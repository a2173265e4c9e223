package com.k2.consolelauncher.settings.presentation.pages

import com.k2.consolelauncher.core.presentation.settings.SettingsSectionDef
import com.k2.consolelauncher.settings.domain.SettingsCatalog

/** The sections of the Accounts page and the accounts each lists, as the settings catalog files them. */
enum class AccountGroup(val section: SettingsSectionDef, val kinds: List<AccountKind>) {
    Features(SettingsCatalog.Accounts.featuresSection, listOf(AccountKind.RetroAchievements, AccountKind.Discord, AccountKind.Steam)),
    ArtAndMedia(SettingsCatalog.Accounts.artAndMediaSection, listOf(AccountKind.ScreenScraper, AccountKind.Iidb)),
}
