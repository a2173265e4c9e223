/*
 * Groups three sign-in collaborators into one internal holder with read-only references set once
 * by its constructor and no behavior.
 */
package com.k2.consolelauncher.retroachievements.presentation

import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor

internal class SignInDeps(
    val viewModel: RetroAchievementsSignInViewModel,
    val resumeReset: ResumeResetSuppressor,
    val settingsRepository: SettingsRepository,
)
