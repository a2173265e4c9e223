/*
 * Builds two Steam onboarding views. SteamSection is a centred card listing the Steam and
 * controller-setup items. SteamSignInSection wraps the sign-in content in StepLayout. It forwards
 * the sign-in state, account name and optional actions unchanged to steamSignInContent, and uses
 * onBack as its only way forward.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import com.k2.consolelauncher.R
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingColumn
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingIcon
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingNavButtons
import com.k2.consolelauncher.feature.home.onboarding.presentation.StepLayout
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Gamepad
import androidx.compose.material.icons.rounded.SportsEsports
import com.k2.consolelauncher.feature.home.onboarding.presentation.onboardingKeys
import com.k2.consolelauncher.steam.presentation.SteamSignInActions
import com.k2.consolelauncher.steam.presentation.SteamSignInUiState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun SteamSection() {
    // A new list is built on each recomposition; each entry pairs an icon with label and
    // description string ids.
    val items = listOf(
        IconLabelItem(
            icon = Icons.Rounded.SportsEsports,
            labelRes = R.string.master_settings_item_steam,
            descRes = R.string.master_settings_item_steam_desc,
        ),
        IconLabelItem(
            icon = Icons.Rounded.Gamepad,
            labelRes = R.string.master_settings_title_controller_setup,
            descRes = R.string.master_settings_item_controller_setup_desc,
        ),
    )
    // spacedBy with zero spacing and CenterHorizontally centres the single card horizontally
    // without adding a gap.
    Row(
        modifier = Modifier.padding(top = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        OnboardingItemsCard(items)
    }
}

/**
 * actions may be null and is passed on as is, so steamSignInContent receives whatever the caller
 * supplies.
 */
@Composable
fun SteamSignInSection(
    signInState: SteamSignInUiState,
    accountName: String?,
    actions: SteamSignInActions?,
    onBack: () -> Unit,
) {
    // onBack is used both as the key handler's secondary action and as the "skip" Next button.
    // Leaving this step by either path therefore runs the same callback, and no primary key is
    // registered.
    StepLayout(
        title = stringResource(R.string.onboarding_steam_sign_in_title),
        icon = { OnboardingIcon(Icons.Rounded.SportsEsports) },
        extra = {
            OnboardingColumn {
                steamSignInContent(
                    state = signInState,
                    actions = actions,
                    accountName = accountName,
                )
            }
        },
        modifier = onboardingKeys(onSecondary = onBack),
        secondaryAction = { OnboardingNavButtons(onNext = onBack, nextLabel = R.string.onboarding_skip) },
        subtitle = stringResource(R.string.onboarding_steam_sign_in_subtitle),
    )
}
