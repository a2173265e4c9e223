/*
 * Shows the account part of the settings screen by taking the accounts model from Koin, refreshing
 * it on entry and passing it to AccountMenuContent inside a section with a trophy icon.
 */
package com.k2.consolelauncher.settings.presentation.accounts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.settings.domain.AccountsScreenModel
import com.k2.consolelauncher.settings.presentation.components.SettingsSection
import org.kodein.emoji.Emoji
import org.kodein.emoji.activities.award_medal.Trophy
import org.koin.compose.koinInject

@Composable
fun AccountMenu() {
    val model = koinInject<AccountsScreenModel>()
    val context = LocalContext.current
    // Jobs started in this scope are cancelled when AccountMenu leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // The Unit key runs the refresh once each time the menu enters the composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { model.refresh() }
    SettingsSection(
        icon = Emoji.Trophy,
        label = stringResource(R.string.settings_my_account),
    ) {
        AccountMenuContent(context, model, coroutineScope)
    }
}
