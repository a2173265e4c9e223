/*
 * Discord onboarding step that passes the sign-in state, the presence toggle, the set of presence
 * entries and the sign-in, continue, toggle and skip callbacks unchanged to DiscordContent inside
 * contentBox.
 */
package com.k2.consolelauncher.core.onboarding.presentation.sections

import androidx.compose.runtime.Composable

import com.k2.consolelauncher.core.onboarding.presentation.contentBox

@Composable
fun discordSection(
    isSignedIn: Boolean,
    isPresenceEnabled: Boolean,
    discordPresence: Set<String>,
    onSignIn: () -> Unit,
    onContinue: () -> Unit,
    onPresenceToggled: (String, Boolean) -> Unit,
    onSkip: () -> Unit,
) = contentBox {
    DiscordContent(
        isSignedIn = isSignedIn,
        isPresenceEnabled = isPresenceEnabled,
        discordPresence = discordPresence,
        onSignIn = onSignIn,
        onContinue = onContinue,
        onPresenceToggled = onPresenceToggled,
        onSkip = onSkip,
    )
}
