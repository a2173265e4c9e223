package com.k2.consolelauncher.core.presentation.accounts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.settings.presentation.accounts.AccountSignInDialog
import com.k2.consolelauncher.settings.presentation.accounts.SignInResult
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import org.koin.compose.koinInject

/**
 * Shows the iiDB key sign-in dialog using the shared [AccountSignInDialog] scaffold.
 * Must be invoked inside a Composable because it resolves the Koin-managed
 * [IidbKeyController].
 */
@Composable
fun IidbKeyDialog(onDismiss: (Boolean) -> Unit) {
    // The controller comes from Koin, so this must run inside composition.
    val controller = koinInject<IidbKeyController>()
    // The empty username and the ignored first lambda parameter mean only the key is validated
    // and stored.
    AccountSignInDialog(
        serviceName = "iiDB",
        initialUsername = "",
        initialPassword = controller.storedKey,
        usernameLabel = stringResource(R.string.iidb_key_dialog_title),
        secretLabel = stringResource(R.string.iidb_key_section_heading),
        errorMessage = stringResource(R.string.prompt_invalid_credentials),
        extra = { Text(text = stringResource(R.string.iidb_key_dialog_footer)) },
        verify = { _, key -> controller.validator.validateKey(key) },
        onSave = { _, key -> controller.storeKey(key) },
        onResult = { onDismiss(it == SignInResult.Success) },
        logo = painterResource(R.drawable.ic_iidb_logo),
        logoTint = LocalThemeTokens.current.colors.accent,
        showUsername = false,
    )
}
