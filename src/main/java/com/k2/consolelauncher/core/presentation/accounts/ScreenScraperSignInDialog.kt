package com.k2.consolelauncher.core.presentation.accounts

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import org.koin.compose.koinInject

/**
 * Shows the sign-in dialog with the stored username and password filled in, and reports the
 * outcome through onResult.
 */
@Composable
fun ScreenScraperSignInDialog(onResult: (SignInResult) -> Unit) {
    val controller = koinInject<ScreenScraperSignInController>()

    // Signing in and saving credentials go through separate callbacks, so a successful sign-in
    // does not by itself store the credentials.
    AccountSignInDialog(
        title = stringResource(R.string.provider_screen_scraper),
        account = controller.username,
        password = controller.password,
        accountLabel = stringResource(R.string.screen_scraper_signin_username),
        passwordLabel = stringResource(R.string.screen_scraper_signin_password),
        onSignIn = { username, password -> controller.authenticator.signIn(username, password) },
        onSaveCredentials = { username, password -> controller.credentialStore.save(username, password) },
        onResult = onResult,
        icon = painterResource(R.drawable.ic_information),
    )
}
