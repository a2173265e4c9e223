/*
 * Shows platform achievement progress as a grid of games and lets the user drill into one game's
 * own achievements. PlatformAchievementsPages holds the selected game id and switches between the
 * list content it is given and that game's achievements tab, animating the change and closing the
 * detail page on back. ShortcutPlatformAchievementsPage reads the shortcut's rows and sign-in
 * state from the view model and folds them into one UI state. It passes that state to
 * PlatformAchievementsTabContent, which draws the grid only when entries are ready. A click opens
 * a game in the detail page only if the view model accepts the open.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.predictiveBackPopModifier
import com.k2.consolelauncher.core.presentation.rememberPredictiveBackPop
import com.k2.consolelauncher.core.presentation.components.layouts.State
import com.k2.consolelauncher.retroachievements.presentation.RetroAchievementsSignInDialog
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutPlatformAchievementsViewModel
import com.k2.consolelauncher.ui.theme.rememberClMotion
import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun PlatformAchievementsPages(
    content: @Composable (onOpenShortcut: (ShortcutId) -> Unit) -> Unit,
) {
    val motion = rememberClMotion()
    // The id is stored as a raw string so rememberSaveable can keep it across recreation. Null
    // means the list page is showing.
    var selectedShortcutId by rememberSaveable { mutableStateOf<String?>(null) }
    // The back gesture is intercepted only while a game is open, so on the list page back goes to
    // other handlers.
    val backPopState = rememberPredictiveBackPop(
        enabled = selectedShortcutId != null,
        onBack = { selectedShortcutId = null },
    )

    AnimatedContent(
        targetState = selectedShortcutId,
        transitionSpec = { motion.pageTransition() },
        label = "platform achievements",
    ) { target ->
        if (target == null) {
            // Gives the list a callback that records the chosen id, which makes AnimatedContent
            // swap to the detail branch.
            content { id -> selectedShortcutId = id.value }
        } else {
            // The game's own achievements tab, shrinking with the back gesture; its back returns to
            // the list.
            Box(Modifier.fillMaxSize().predictiveBackPopModifier(backPopState)) {
                ShortcutAchievementsTab(ShortcutId.of(target)) { selectedShortcutId = null }.Content()
            }
        }
    }
}

@Composable
internal fun PlatformAchievementsTabContent(
    ui: PlatformAchievementsTabUi,
    onClick: (ShortcutData) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxSize()) {
        when (ui) {
            PlatformAchievementsTabUi.SignedOut -> Unit
            PlatformAchievementsTabUi.Loading -> Unit
            PlatformAchievementsTabUi.Empty -> Unit
            is PlatformAchievementsTabUi.Ready -> {
                val icon: @Composable (ShortcutData, Modifier) -> Unit = { data, iconModifier ->
                    ShortcutPreview(data, iconModifier)
                }
                // The grid has two equal columns. Each card is keyed by its shortcut entity id, so
                // items keep their identity when the rows change.
                LazyVerticalGrid(columns = GridCells.Fixed(2)) {
                    items(
                        ui.entries,
                        key = { it.model.entity.id },
                        span = { GridItemSpan(1) },
                    ) { entry ->
                        PlatformProgressCard(
                            progress = entry.progress,
                            title = entry.model.runtimeInfo.displayTitle,
                            icon = { iconModifier -> icon(entry.model, iconModifier) },
                            onClick = { onClick(entry.model) },
                        )
                    }
                }
            }
        }

    }
}

@Composable
internal fun ShortcutPlatformAchievementsPage(
    shortcutId: ShortcutId,
    onOpenShortcut: (ShortcutId) -> Unit,
) {
    val resources = LocalResources.current
    val sfx = LocalSoundEffects.current
    val viewModel: ShortcutPlatformAchievementsViewModel = koinViewModel()
    // Reruns only when the shortcut id changes, so ordinary recompositions do not select the
    // shortcut again.
    LaunchedEffect(shortcutId) {
        viewModel.selectShortcut(shortcutId.value)
    }
    val signInRequired = viewModel.signInRequired.value
    val progressState = viewModel.uiState.value
    val entries = viewModel.buildRows().map { (data, progress) ->
        PlatformAchievementEntry(model = data, progress = progress)
    }
    // The order sets precedence: a required sign-in wins over loading, and an error or an empty
    // row list both show as Empty. Ready is therefore only built with at least one entry.
    val ui = when {
        signInRequired -> PlatformAchievementsTabUi.SignedOut
        progressState is State.Loading -> PlatformAchievementsTabUi.Loading
        progressState is State.Error || entries.isEmpty() -> PlatformAchievementsTabUi.Empty
        else -> PlatformAchievementsTabUi.Ready(entries)
    }
    PlatformAchievementsTabContent(
        ui = ui,
        onClick = { data ->
            sfx.playClick()
            if (viewModel.openShortcut(data, resources)) onOpenShortcut(ShortcutId.of(data.entity.id))
        },
        onDismiss = viewModel::dismissSignIn,
    )
    // The dialog is closed whatever the outcome, and only a successful sign-in notifies the view
    // model.
    if (viewModel.showSignInDialog.value) {
        RetroAchievementsSignInDialog { signedIn ->
            viewModel.showSignInDialog.value = false
            if (signedIn) viewModel.onSignInComplete()
        }
    }
}
