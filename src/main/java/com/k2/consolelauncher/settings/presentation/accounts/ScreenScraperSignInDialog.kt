/*
 * Wires the shared sign-in dialog to ScreenScraper: it prefills the saved login, validates by
 * making a live user-info request on the IO dispatcher, and stores passing credentials through
 * AccountsSettingsManager. The dialog's result is passed straight to the caller's onResult.
 */
package com.k2.consolelauncher.settings.presentation.accounts

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.k2.consolelauncher.R
import com.k2.consolelauncher.settings.domain.AccountsSettingsManager
import com.k2.consolelauncher.core.data.SettingsRepository
import com.ixteno.screenscraper.ScreenScraperClient
import com.ixteno.screenscraper.ScreenScraperCredentials

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.compose.koinInject

/**
 * In-app dialog for ScreenScraper sign-in. Saved credentials are prefilled.
 */
@Composable
fun ScreenScraperSignInDialog(onResult: (SignInResult) -> Unit) {
    val repository: SettingsRepository = koinInject()
    val manager: AccountsSettingsManager = koinInject()
    // This is a one-time read of the current state, not a subscription, so edits to the saved
    // credentials while the dialog is open do not refill the fields, and null values become empty
    // strings.
    val saved = repository.accountsState.value.screenScraperLoginInfo
    val initialUser = saved.username.orEmpty()
    val initialPass = saved.password.orEmpty()
    val secretKeyLabel = stringResource(R.string.lbl_secret_key)
    val errorMessage = stringResource(R.string.prompt_invalid_credentials)

    AccountSignInDialog(
        initialUsername = initialUser,
        initialPassword = initialPass,
        secretLabel = secretKeyLabel,
        errorMessage = errorMessage,
        onValidate = { u, p -> withContext(Dispatchers.IO) { checkScreenScraperCredentials(u, p) } },
        onSave = { u, p -> manager.setScreenScraperCredentials(u, p) },
        onResult = onResult
    )
}

/**
 * Returns true only when getUserInfo completes without throwing; any Exception from building the
 * client or making the request yields false.
 */
private suspend fun checkScreenScraperCredentials(user: String, password: String): Boolean {
    return try {
        val credentials = ScreenScraperCredentials(
            devId = "PROXY_DEV_ID",
            devPassword = "PROXY_DEV_PASSWORD",
            softName = "PROXY_SOFT_NAME",
            username = user,
            password = password
        )
        val client = ScreenScraperClient(credentials, "https://api-proxy.example/functions/v1/api-proxy/screenscraper")
        try {
            client.getUserInfo()
        } finally {
            client.close()
        }
        true
    } catch (e: Exception) {
        false
    }
}
