/*
 * Stores and reads the third-party logins kept in the accounts settings, serving as the credential
 * store for both ScreenScraper and Iidb. Every write passes a copy function to
 * settingsGateway.updateAccountsSettings that replaces one login and keeps every other accounts
 * field. Reads take the gateway's current settings value directly, with no copy or check. User
 * names and API keys that are blank after trimming are stored as null, except the Iidb key.
 */
package com.k2.consolelauncher.core.data.settings

import com.k2.consolelauncher.core.domain.AccountsSettingsGateway
import com.k2.consolelauncher.core.domain.IidbCredentialStore
import com.k2.consolelauncher.core.domain.IntegrationsSettingsGateway
import com.k2.consolelauncher.core.domain.ScreenScraperCredentialStore
import com.k2.consolelauncher.core.model.AccountsSettings
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.RetroAchievementsLoginInfo
import com.k2.consolelauncher.core.model.ScreenScraperLoginInfo
import com.k2.consolelauncher.core.model.LogCategory
class AccountsSettingsManager(
    val settingsGateway: AccountsSettingsGateway,
    val integrationsGateway: IntegrationsSettingsGateway
) : ScreenScraperCredentialStore, IidbCredentialStore {
    /**
     * Replaces only the Iidb API key and keeps the rest of the Iidb login; the key is stored as
     * given, without trimming or blank checks.
     */
    override fun storeCredential(value: String) {
        settingsGateway.updateAccountsSettings {
            it.copy(iidbLoginInfo = it.iidbLoginInfo.copy(apiKey = value))
        }
    }

    /**
     * Only the user name is cleaned: "  bob " is stored as "bob" and "   " as null, while the
     * password is stored unchanged.
     */
    override fun saveCredentials(
        username: String,
        password: String
    ) {
        // A blank user name is stored as no user name
        val cleanUser = username.trim().takeIf { it.isNotBlank() }

        // The log line carries only the cleaned user name, never the password; a null name prints
        // as 'null'.
        ClLog.debug(
            LogCategory.Online,
            TAG,
            "setScreenScraperCredentials: Saving credentials for user '$cleanUser'",
            null
        )

        settingsGateway.updateAccountsSettings {
            it.copy(
                screenScraperLoginInfo = it.screenScraperLoginInfo.copy(
                    username = cleanUser,
                    password = password
                )
            )
        }
    }

    /**
     * Returns the stored login from the current snapshot as is, even when the name or password is
     * missing.
     */
    override fun loadCredentials(): ScreenScraperLoginInfo {
        val settings: AccountsSettings = settingsGateway.settings.value
        val ss = settings.screenScraperLoginInfo
        return ss
    }

    override fun loadCredential(): String {
        val settings: AccountsSettings = settingsGateway.settings.value
        // A key that is not set reads as an empty string, so callers never get null here.
        return settings.iidbLoginInfo.apiKey.orEmpty()
    }

    /**
     * Replaces only the RetroAchievements login; a blank API key is stored as none.
     */
    fun setRetroCredentials(username: String, apiKey: String) {
        settingsGateway.updateAccountsSettings {
            // The user name is kept untrimmed, while the key is trimmed: "  abc " becomes "abc"
            // and "  " becomes null.
            it.copy(retroAchievementsLoginInfo = RetroAchievementsLoginInfo(username, apiKey.trim().takeIf { key -> key.isNotBlank() }))
        }
    }

    /**
     * Drops the stored RetroAchievements login and keeps every other accounts field.
     */
    fun clearRetroCredentials() {
        settingsGateway.updateAccountsSettings { it.copy(retroAchievementsLoginInfo = RetroAchievementsLoginInfo()) }
    }

    /**
     * Drops the stored ScreenScraper login and keeps every other accounts field.
     */
    fun clearScreenScraperCredentials() {
        settingsGateway.updateAccountsSettings { it.copy(screenScraperLoginInfo = ScreenScraperLoginInfo()) }
    }

    companion object {
        private const val TAG = "AccountsSettingsManager"
    }
}
