/*
 * Renders the onboarding steps that first point the user to Discord and then let them pick game
 * screen choices. ScreenChoiceStep is the entry point: a flag owned by the caller picks which of
 * the two steps is composed. The caller supplies every state value and callback, so no step here
 * keeps state of its own. Both steps fill the shared StepLayout slots for the icon, the nav
 * buttons and the extra content, and they bind key actions through onboardingKeys.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import com.k2.consolelauncher.R
import com.k2.consolelauncher.feature.home.onboarding.domain.GameScreenChoice
import com.k2.consolelauncher.feature.home.onboarding.presentation.onboardingKeys
import com.k2.consolelauncher.feature.home.onboarding.presentation.StepLayout
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingIcon
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingNavButtons
import com.k2.consolelauncher.feature.home.onboarding.presentation.currentOnboardingMetrics
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Devices
import androidx.compose.ui.res.painterResource

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp


/**
 * Tint for the Discord mark in DiscordStep. It is fixed rather than read from the theme, so it
 * stays the same in every colour scheme.
 */
private val accentColor = Color(0xFF5865F2)

private const val emptyIndex = 0

/**
 * Pill-shaped label shown under the Discord step. The clip comes before the background so the fill
 * follows the theme's pill corners, and the padding comes last so it sits inside the fill. The
 * icon has no content description, so the string resource is the only text read out.
 */
@Composable
private fun DiscordBadge() {
    val shape = LocalThemeTokens.current.shapes.pill
    Row(
        modifier = Modifier
            .clip(shape)
            .background(MaterialTheme.colorScheme.surfaceContainerHighest)
            .padding(horizontal = 14.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Rounded.CheckCircle,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        Text(
            text = stringResource(R.string.onboarding_discord_badge),
            style = MaterialTheme.typography.titleSmall
        )
    }
}

/**
 * Lets the user toggle game screen choices. The same onContinue is bound to both the primary key
 * action and the Next button, so either one advances. The selected set is only read here and
 * passed down with onToggleChoice, and a change shows only after the caller recomposes with an
 * updated selectedChoices.
 */
@Composable
private fun ScreenOptionsStep(
    selectedChoices: Set<GameScreenChoice>,
    onContinue: () -> Unit,
    onToggleChoice: (GameScreenChoice, Boolean) -> Unit
) {
    val title = stringResource(R.string.onboarding_screen_options_title)
    val description = stringResource(R.string.onboarding_screen_options_description)
    StepLayout(
        title = title,
        modifier = onboardingKeys(onPrimary = onContinue),
        subtitle = description,
        icon = {
            OnboardingIcon(Icons.Rounded.Devices)
        },
        secondaryAction = {
            OnboardingNavButtons(onNext = onContinue)
        },
        extra = {
            GameScreenChoiceList(
                selectedChoices = selectedChoices,
                onToggleChoice = onToggleChoice
            )
        }
    )
}

/**
 * Chooses between the two steps using showScreenOptions alone, and reads discordOpened only when
 * that flag is false. For example, showScreenOptions = true with discordOpened = false still shows
 * the screen options, and the Discord callbacks go unused in that pass.
 */
@Composable
internal fun ScreenChoiceStep(
    discordOpened: Boolean,
    showScreenOptions: Boolean,
    selectedChoices: Set<GameScreenChoice>,
    onDiscordContinue: () -> Unit,
    onScreenOptionsContinue: () -> Unit,
    onToggleChoice: (GameScreenChoice, Boolean) -> Unit,
    onOpenDiscord: () -> Unit
) {
    if (showScreenOptions) {
        ScreenOptionsStep(
            selectedChoices = selectedChoices,
            onContinue = onScreenOptionsContinue,
            onToggleChoice = onToggleChoice
        )
    } else {
        DiscordStep(
            discordOpened = discordOpened,
            onContinue = onDiscordContinue,
            onOpenDiscord = onOpenDiscord
        )
    }
}

/**
 * The onSecondary passed to onboardingKeys stays onOpenDiscord in both states, while the buttons
 * below switch on discordOpened.
 */
@Composable
internal fun DiscordStep(
    discordOpened: Boolean,
    onContinue: () -> Unit,
    onOpenDiscord: () -> Unit
) {
    val title = stringResource(R.string.onboarding_discord_title)
    val description = stringResource(R.string.onboarding_discord_description)
    StepLayout(
        title = title,
        modifier = onboardingKeys(onSecondary = onOpenDiscord),
        subtitle = description,
        icon = {
            Icon(painterResource(R.drawable.discord), contentDescription = null, modifier = Modifier.size(currentOnboardingMetrics.markSize), tint = accentColor)
        },
        secondaryAction = {
            // Before Discord is opened the step offers to open it, with continue as the way past.
            if (discordOpened) OnboardingNavButtons(onNext = onContinue)
            else OnboardingNavButtons(onNext = onOpenDiscord, onSecondary = onContinue, nextLabel = R.string.onboarding_discord_open)
        },
        extra = {
            DiscordBadge()
        }
    )
}
