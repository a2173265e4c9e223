/*
 * Draws the profile avatar and the system-settings welcome dialog for the launcher's main screen.
 * ProfileAvatar picks one avatar source from injected services: a custom picture file first, then
 * a Discord avatar once the connection is Ready, then a RetroAchievements path joined to the
 * site's host. It passes that choice and its press-animation state to
 * ProfileAvatarCrossfadeContent. SystemSettingsDialog reads a stored welcome marker from the
 * settings repository and shows a full-size dialog while the marker differs from a fixed value.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.window.Dialog

import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.SquareUser
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.discord.domain.DiscordManager
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import com.k2.consolelauncher.settings.data.ProfilePictureManager
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.settings.domain.SystemSettingsManager
import com.ixteno.discord.DiscordConnectionStatus

import org.koin.compose.koinInject

@Composable
fun ProfileAvatar(modifier: Modifier, scale: Float = 1.0f, iconScale: Float = 0.85f) {
    // Preview mode returns before any koinInject call, so previews render without the dependency
    // graph; that is why every injection sits below this branch.
    val isPreview = LocalInspectionMode.current
    if (isPreview) {
        Box(
                modifier =
                        modifier.fillMaxSize()
                                .background(
                                        MaterialTheme.colorScheme.surface.copy(alpha = 0.3f),
                                        MaterialTheme.shapes.medium
                                ),
                contentAlignment = Alignment.Center
        ) {
            Icon(
                    imageVector = Lucide.SquareUser,
                    contentDescription = "Profile Picture",
                    modifier = Modifier.fillMaxSize(iconScale),
                    tint = MaterialTheme.colorScheme.onSurface
            )
        }
        return
    }
    val soundPlayer: SoundEffectsPlayer = koinInject()
    val screenState = LocalScreenState.current
    val raHandler: RetroAchievementsHandler = koinInject()
    val discordManager: DiscordManager = koinInject()
    val profilePictureManager: ProfilePictureManager = koinInject()
    val settingsRepo: SettingsRepository = koinInject()
    val integrationsState by settingsRepo.integrationsState.collectAsState()

    var isPressed by remember { mutableStateOf(false) }
    // Pressed animates to the caller's scale (default 1.0) and released animates to 0.9, so with
    // defaults a press grows the avatar from 0.9 to 1.0.
    val iconScaleAnim by animateFloatAsState(targetValue = if (isPressed) scale else 0.9f)
    // Only the alpha changes here, from opaque primary to primary at alpha 0. The State object is
    // kept and read through .value when passed on.
    val backgroundColor =
            animateColorAsState(
                    targetValue =
                            if (isPressed) MaterialTheme.colorScheme.primary
                            else MaterialTheme.colorScheme.primary.copy(alpha = 0f)
            )

    val customProfilePath by profilePictureManager.profilePictureFile
    val discordConnectionStatus by discordManager.status.collectAsState()
    // Any status other than Ready, or a null currentUser, yields null, so the priority chain falls
    // through to the next source.
    val discordAvatarUrl =
            if (discordConnectionStatus == DiscordConnectionStatus.Ready)
                    discordManager.discordClient.currentUser?.avatarUrl
            else null
    val raAvatar = raHandler.getRetroAchievements()?.getUserProfile()?.d()
    val raAvatarUrl = if (raAvatar.isNullOrBlank()) null else "https://retroachievements.org$raAvatar"
    // Priority: custom picture, then Discord avatar, then RetroAchievements avatar
    val currentAvatar: Any? = customProfilePath ?: discordAvatarUrl ?: raAvatarUrl
    // The indicator needs both a Ready connection and a non-empty presence setting; either alone
    // hides it.
    val showRichPresenceIndicator =
            discordConnectionStatus == DiscordConnectionStatus.Ready &&
                    integrationsState.discordPresence.isNotEmpty()

    // Crossfade keys on whether any avatar exists, not on which one. Switching between two sources
    // does not fade; only gaining or losing an image does. iconScale, not scale, is forwarded as
    // the content's scale.
    Crossfade(targetState = currentAvatar != null, modifier = modifier) { hasImage ->
        ProfileAvatarCrossfadeContent(
            hasImage = hasImage,
            soundPlayer = soundPlayer,
            screenState = screenState,
            iconScaleAnim = iconScaleAnim,
            isPressed = isPressed,
            pressInteraction = { isPressed = it },
            backgroundColor = backgroundColor.value,
            currentAvatar = currentAvatar,
            scale = iconScale,
            showRichPresenceIndicator = showRichPresenceIndicator
        )
    }
}

@Composable
fun SystemSettingsDialog() {
    val soundPlayer: SoundEffectsPlayer = koinInject()
    val settingsRepo: SettingsRepository = koinInject()
    val systemSettings: SystemSettingsManager = koinInject()

    // collectAsState recomposes on every system-state change, so once the stored marker equals 133
    // the dialog leaves composition.
    val systemState by settingsRepo.systemState.collectAsState()
    val currentWelcomeShown = systemState.currentWelcomeShown

    // If the welcome for version 133 hasn't been shown, show dialog
    val shouldShow = 133 != currentWelcomeShown

    if (shouldShow) {
        // A dismiss request calls resetSystemSettings, and the inner Box fills the dialog window
        // with the settings content.
        Dialog(
                onDismissRequest = { systemSettings.resetSystemSettings() }
        ) { androidx.compose.foundation.layout.Box(modifier = Modifier.fillMaxSize()) { SystemSettingsDialogContent(soundPlayer = soundPlayer, systemSettings = systemSettings) } }
    }
}
