/*
 * Lists each entry of a screen model's shortcut progress and routes taps on it, sending the user
 * to a sign-in prompt or dialog when the model asks for one. The screen only reads model state
 * (needsSignIn, loadState, shortcutProgress, signInPrompted) and forwards events back through the
 * model's methods, so recompositions follow whatever the model changes. Loading starts from a
 * launched effect keyed on the shortcut id. Each entry is a pair whose first part supplies the id
 * for navigation and whose second part supplies the progress status that decides whether a tap
 * navigates or shows a message.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.presentation.components.layouts.StateLayout
import com.k2.consolelauncher.retroachievements.data.ProgressStatus
import com.k2.consolelauncher.retroachievements.data.progressStatus
import com.k2.consolelauncher.retroachievements.presentation.GameRetroAchievementsPreview
import com.k2.consolelauncher.retroachievements.presentation.RetroAchievementsSignInDialog
import com.k2.consolelauncher.retroachievements.presentation.RetroAchievementsSignInPrompt
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutPlatformAchievementsScreenModel
import org.koin.compose.koinInject

/**
 * Shows RetroAchievements progress entries for [shortcutId]; selecting an
 * entry opens the achievements tab of its shortcut.
 */
class ShortcutPlatformAchievementsScreen(
    private val shortcutId: ShortcutId,
) : Screen {

    @Composable
    override fun Content() {
        // The context is read here during composition so the click lambda below can resolve the
        // string resource later.
        val context = LocalContext.current
        val player = koinInject<SoundEffectsPlayer>()
        val navigator = LocalNavigator.currentOrThrow
        // koinScreenModel ties the model to this Screen, so its state survives recomposition
        // instead of being rebuilt on each pass.
        val model = koinScreenModel<ShortcutPlatformAchievementsScreenModel>()

        // Keyed on shortcutId, the effect runs once on first composition and again only if a
        // different id is passed, not on every recomposition.
        LaunchedEffect(shortcutId) {
            model.selectShortcut(shortcutId)
        }

        // While sign-in is needed, the prompt replaces the whole list; the list and its load state
        // are not composed at all.
        if (model.needsSignIn) {
            RetroAchievementsSignInPrompt(model::onSignInComplete, Modifier.fillMaxSize())
        } else {
            StateLayout(
                state = model.loadState,
                modifier = Modifier.fillMaxSize()
            ) {
                LazyColumn {
                    items(model.shortcutProgress) { pair ->
                        GameRetroAchievementsPreview(pair.second, pair.first, null) {
                            player.playClick()
                            // Only an Unavailable status blocks navigation; every other status
                            // opens the tab for that entry's id.
                            if (pair.second.progressStatus != ProgressStatus.Unavailable) {
                                navigator push ShortcutAchievementsTab(pair.first.id.value)
                            } else {
                                NotificationManager.showMessage(
                                    context.getString(
                                        R.string.app_retro_achievements_shortcut_progress_unavailable_msg
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        // The dialog is composed after the main content, so it sits on top of either the prompt or
        // the list; a failed sign-in leaves needsSignIn unchanged.
        if (model.signInPrompted) {
            RetroAchievementsSignInDialog(
                onSignedIn = { signedIn -> if (signedIn) model.setNeedsSignIn(false) }
            )
        }
    }
}
