/*
 * Gathers the RetroAchievements, ScreenScraper, Discord and iidb credential values that are set;
 * null ones are left out, and the order is fixed.
 */
package com.k2.consolelauncher.settings.logexport

import com.k2.consolelauncher.core.model.AccountsSettings

internal fun AccountsSettings.accountSecrets(): List<String> = listOfNotNull(
    retroAchievementsLoginInfo.username,
    retroAchievementsLoginInfo.apiKey,
    screenScraperLoginInfo.username,
    screenScraperLoginInfo.password,
    discordLoginInfo.accessToken,
    discordLoginInfo.refreshToken,
    iidbLoginInfo.apiKey
)
