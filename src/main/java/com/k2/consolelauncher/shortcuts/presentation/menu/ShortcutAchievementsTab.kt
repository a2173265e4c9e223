/*
 * Builds the RetroAchievements tab for one shortcut. It gets a view model through Koin from the
 * current ViewModelStoreOwner, tells it which shortcut to load, and collects its flows into a
 * single AchievementsTabUi, which ShortcutAchievementsTabContent draws. While the view model's
 * dialog flag is true, the sign-in dialog is drawn on top of the tab.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.k2.consolelauncher.core.model.PauseAchievementsData
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.components.layouts.State
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsState
import com.k2.consolelauncher.retroachievements.data.toPauseAchievementsData
import com.k2.consolelauncher.retroachievements.presentation.RetroAchievementsSignInDialog
import com.k2.consolelauncher.shortcuts.domain.ShortcutAchievementsViewModel
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab
import org.koin.compose.viewmodel.koinViewModel
import org.retroachivements.api.data.pojo.game.GetGameInfoAndUserProgress

class ShortcutAchievementsTab(
    private val shortcutId: ShortcutId,
    private val onBack: (() -> Unit)? = null,
) : ShortcutTab(ShortcutMenuTab.GameRetroAchievements) {
    @Composable
    override fun Content() {
        // checkNotNull throws IllegalStateException with this message when no owner is provided,
        // so the tab stops at once rather than building a view model with no store to hold it.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // With no key and no parameters, Koin returns the view model kept in this owner's
        // ViewModelStore, so every recomposition gets the same instance and its state.
        val viewModel: ShortcutAchievementsViewModel = koinViewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            key = null,
            parameters = null,
        )

        // Keyed on shortcutId, selectShortcut runs on first composition and again only when a
        // different id arrives, not on each recomposition.
        LaunchedEffect(shortcutId) {
            viewModel.selectShortcut(shortcutId.value)
        }

        // Each flow collected here subscribes this composable, so a change in any of the four
        // recomposes the tab. Loading stays set while RetroAchievements has no signed-in user.
        val isSignedOut = viewModel.loading.collectAsState().value
        val achievementsState = viewModel.uiState.collectAsState().value
        val payload = viewModel.achievementsResponse.collectAsState().value
        val data = viewModel.achievementsData.collectAsState().value
        val tabUi = resolveAchievementsTabUi(
            isSignedOut = isSignedOut,
            uiState = achievementsState,
            payload = payload,
            data = data,
        )

        ShortcutAchievementsTabContent(
            ui = tabUi,
            onSignIn = { viewModel.showGlobalSignInDialog() },
            onBack = onBack,
            onRetry = viewModel::retryExternalAchievements,
        )

        if (viewModel.isSignInDialogVisible.collectAsState().value) {
            RetroAchievementsSignInDialog { signedIn ->
                viewModel.dismissGlobalSignInDialog()
                // Closing the dialog always clears the flag, but onSignInComplete runs only on a
                // successful sign-in; a cancel just hides the dialog.
                if (signedIn) viewModel.onSignInComplete()
            }
        }
    }

    // Loaded achievements data wins; otherwise the sign-in flag, load state and game payload decide.
    private fun resolveAchievementsTabUi(
        isSignedOut: Boolean,
        uiState: State,
        payload: GetGameInfoAndUserProgress.Response?,
        data: PauseAchievementsData?,
    ): AchievementsTabUi {
        if (data != null) {
            // Each status from ready(data) maps to its own tab case, and any other state falls
            // back to Empty.
            return when (val state = PauseAchievementsState.ready(data)) {
                is PauseAchievementsState.Ready -> AchievementsTabUi.Ready(state)
                PauseAchievementsState.SignedOut -> AchievementsTabUi.SourceSignedOut
                PauseAchievementsState.Unreachable -> AchievementsTabUi.Unreachable
                PauseAchievementsState.Failed -> AchievementsTabUi.Failed
                else -> AchievementsTabUi.Empty
            }
        }
        // This check comes after the data check, so loaded data wins even while the signed-out
        // flag is still set. For example, data present with isSignedOut true gives Ready, not
        // SignedOut.
        if (isSignedOut) {
            return AchievementsTabUi.SignedOut
        }
        return when (uiState) {
            is State.Loading -> AchievementsTabUi.Loading
            is State.Error -> AchievementsTabUi.Empty
            else -> {
                // The view model is neither loading nor in error, but no game payload has arrived
                // yet, so the spinner stays up.
                if (payload == null) {
                    return AchievementsTabUi.Loading
                }
                // Only a Ready result from the payload is shown; any other state from ready()
                // becomes Empty here rather than a sign-in or retry screen.
                val state = PauseAchievementsState.ready(payload.toPauseAchievementsData())
                if (state is PauseAchievementsState.Ready) {
                    AchievementsTabUi.Ready(state)
                } else {
                    AchievementsTabUi.Empty
                }
            }
        }
    }
}
