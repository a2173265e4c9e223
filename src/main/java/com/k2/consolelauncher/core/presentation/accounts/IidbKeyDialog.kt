package com.k2.consolelauncher.core.presentation.accounts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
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
    // Arguments are positional, so their order must match AccountSignInDialog's parameters. The
    // empty second argument and the ignored first lambda parameter mean only the key is validated
    // and stored.
    AccountSignInDialog(
        "iiDB",
        "",
        controller.storedKey,
        stringResource(R.string.iidb_key_dialog_title),
        stringResource(R.string.iidb_key_section_heading),
        { Text(text = stringResource(R.string.iidb_key_dialog_footer)) },
        { _, key -> controller.validator.validateKey(key) },
        { _, key -> controller.storeKey(key) },
        onDismiss,
        painterResource(R.drawable.ic_iidb_logo),
        LocalThemeTokens.current.colors.accent,
        false,
    )
}
