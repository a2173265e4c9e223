/*
 * Shows the shared account sign-in dialog for the ScreenScraper provider, prefilled with the
 * username and password held by a controller that Koin supplies. The dialog's verify and save
 * steps both go through that controller, and each outcome is passed back through onResult.
 */
package com.k2.consolelauncher.core.presentation.accounts

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.settings.presentation.accounts.AccountSignInDialog
import com.k2.consolelauncher.settings.presentation.accounts.SignInResult
import org.koin.compose.koinInject

@Composable
fun ScreenScraperSignInDialog(onResult: (SignInResult) -> Unit) {
    // The controller must be registered in Koin before this dialog is composed, or resolving it
    // fails.
    val controller = koinInject<ScreenScraperSignInController>()

    // The verify and onSave lambdas pass the entered username and password unchanged to the
    // controller's authenticator and credential store.
    AccountSignInDialog(
        serviceName = stringResource(R.string.provider_screen_scraper),
        initialUsername = controller.storedUsername,
        initialPassword = controller.storedPassword,
        usernameLabel = stringResource(R.string.screen_scraper_signin_username),
        secretLabel = stringResource(R.string.screen_scraper_signin_password),
        errorMessage = stringResource(R.string.prompt_invalid_credentials),
        verify = { username, password -> controller.authenticator.authenticate(username, password) },
        onSave = { username, password -> controller.credentialStore.saveCredentials(username, password) },
        onResult = onResult,
        logo = painterResource(R.drawable.ic_information),
        logoTint = MaterialTheme.colorScheme.onSurface,
    )
}
