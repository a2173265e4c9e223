/*
 * Builds the RetroAchievements sign-in flow in Compose. The outer dialog creates a suspend builder
 * that resolves the authenticator, the resume-reset suppressor and the settings repository from
 * the current Koin scope. It passes that builder, the dismiss callback and the logo to
 * AccountSignInOpening, whose content lambda receives the built SignInDeps and draws the form. The
 * form prefills from the saved login info and wraps the authenticator check and the view model
 * save as suspend callbacks for the shared AccountSignInDialog. It turns that dialog's result into
 * a Boolean for the caller.
 */
package com.k2.consolelauncher.retroachievements.presentation

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.core.domain.SignInCheck
import com.k2.consolelauncher.core.model.AccountsSettings
import com.k2.consolelauncher.core.model.RetroAchievementsLoginInfo
import com.k2.consolelauncher.core.presentation.accounts.AccountSignInOpening
import com.k2.consolelauncher.core.presentation.components.AchievementSource
import com.k2.consolelauncher.core.presentation.components.logoVectorFor
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsAuthenticator
import com.k2.consolelauncher.settings.presentation.accounts.AccountSignInDialog
import com.k2.consolelauncher.settings.presentation.accounts.SignInResult
import org.koin.compose.currentKoinScope

/**
 * Sign-in dialog for RetroAchievements. The dependencies of the form are resolved from the
 * current Koin scope once the dialog opens.
 */
@Composable
fun RetroAchievementsSignInDialog(onDismiss: (Boolean) -> Unit) {
    val koinScope = currentKoinScope()
    // Keyed on onDismiss, so the same lambda survives recomposition until the callback changes;
    // closing through it always reports false.
    val onDismissClick = remember(onDismiss) { { onDismiss(false) } }
    // Remembered per Koin scope, so the builder lambda is created once per scope; the lookups
    // themselves happen only when the builder is invoked.
    val buildDeps = remember(koinScope) {
        suspend {
            SignInDeps(
                viewModel = RetroAchievementsSignInViewModel(
                    authenticator = koinScope.get<RetroAchievementsAuthenticator>()
                ),
                resumeReset = koinScope.get<ResumeResetSuppressor>(),
                settingsRepository = koinScope.get<SettingsRepository>(),
            )
        }
    }
    // The logo and tint match those given to the form, so both stages show the same branding.
    AccountSignInOpening(
        onDismissClick,
        buildDeps,
        rememberVectorPainter(logoVectorFor(AchievementSource.RetroAchievements)),
        MaterialTheme.colorScheme.onPrimaryContainer,
    ) { deps ->
        RetroAchievementsSignInForm(deps, onDismiss)
    }
}

/** Username and API key form, prefilled from the saved login info. */
@Composable
internal fun RetroAchievementsSignInForm(deps: SignInDeps, onDismiss: (Boolean) -> Unit) {
    val viewModel = deps.viewModel
    val uriHandler = LocalUriHandler.current
    // collectAsState() with no initial value needs a StateFlow, and each emission recomposes the
    // form with the latest saved accounts.
    val accountsSettings: AccountsSettings = deps.settingsRepository.accountsFlow.collectAsState().value
    val loginInfo: RetroAchievementsLoginInfo = accountsSettings.retroAchievementsLoginInfo
    // A missing username or key becomes an empty string, so the fields start blank when nothing is
    // saved.
    val username = loginInfo.username ?: ""
    val apiKey = loginInfo.apiKey ?: ""
    val usernameLabel = stringResource(R.string.ra_username_label)
    val apiKeyLabel = stringResource(R.string.ra_api_key_label)
    // Maps the authenticator's Boolean onto SignInCheck: true gives Valid, and false gives
    // WrongCredentials.
    val verify: suspend (String, String) -> SignInCheck = remember(viewModel) {
        { user, key ->
            if (viewModel.authenticator.verifyCredentials(user, key)) {
                SignInCheck.Valid
            } else {
                SignInCheck.WrongCredentials
            }
        }
    }
    val save: suspend (String, String) -> Unit = remember(viewModel) {
        { user, key -> viewModel.saveCredentials(user, key) }
    }
    // Only SignInResult.Success dismisses with true; every other result reports false to the
    // caller.
    AccountSignInDialog(
        serviceName = "RetroAchievements",
        initialUsername = username,
        initialPassword = apiKey,
        usernameLabel = usernameLabel,
        secretLabel = apiKeyLabel,
        errorMessage = stringResource(R.string.prompt_invalid_credentials),
        extra = { RetroAchievementsApiKeyHint(deps, uriHandler) },
        verify = verify,
        onSave = save,
        onResult = { onDismiss(it == SignInResult.Success) },
        logo = rememberVectorPainter(logoVectorFor(AchievementSource.RetroAchievements)),
        logoTint = MaterialTheme.colorScheme.onPrimaryContainer,
    )
}

/** Opens the RetroAchievements settings page, where the web API key is shown. */
@Composable
internal fun RetroAchievementsApiKeyHint(deps: SignInDeps, uriHandler: UriHandler) {
    // Tapping sets the suppressor before the URI is opened, so the flag is in place by the time
    // the app comes back.
    TextButton(
        onClick = {
            // The reset is suppressed before the page opens, so it holds when the app resumes.
            deps.resumeReset.setSuppressed(true)
            uriHandler.openUri("https://retroachievements.org/settings")
        },
    ) {
        Text(stringResource(R.string.ra_settings_tutorial_summary))
    }
}
