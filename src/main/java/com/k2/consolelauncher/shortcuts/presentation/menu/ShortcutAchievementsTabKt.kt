/*
 * Draws the achievements tab from an AchievementsTabUi that is already resolved. An optional back
 * chip sits on top, and a weighted box below holds whatever the case calls for: a loading
 * indicator, a message with an optional action button, or a two-column grid of achievement cards.
 * When onBack is given, the whole column also treats gamepad B as back. Retry buttons appear for
 * Unreachable and Failed only when onRetry is given.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.pause.AchievementRowCard
import com.k2.consolelauncher.core.presentation.pause.ShortcutFileChip

/**
 * loadingStartAtMs is remembered with the key "ui is Loading", so it is taken again each time the
 * tab enters or leaves Loading and stays fixed in between. For example, entering Loading at 1000
 * ms keeps 1000 for that whole loading spell.
 */
@Composable
internal fun ShortcutAchievementsTabContent(
    ui: AchievementsTabUi,
    onSignIn: () -> Unit,
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)?,
    loadingStartAtMs: Long = remember(ui is AchievementsTabUi.Loading) { System.currentTimeMillis() },
    onRetry: (() -> Unit)? = null,
) {
    val filledModifier = modifier.fillMaxSize()
    // onKeyEvent only sees key events while focus is on this column or one of its children.
    Column(
        modifier = if (onBack != null) filledModifier.backOnB(onBack) else filledModifier,
    ) {
        // The chip runs the same back action as the B button.
        onBack?.let { backAction ->
            ShortcutFileChip(
                text = stringResource(R.string.nav_back),
                onClick = backAction,
                modifier = Modifier
                    .padding(start = 12.dp, top = 8.dp, end = 12.dp),
            )
        }
        // weight(1f) gives the box the height left below the chip, or the whole column when there
        // is no chip.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize(),
        ) {
            when (ui) {
                AchievementsTabUi.Loading -> {
                    ShortcutLoadingState(
                        startAtMs = loadingStartAtMs,
                    )
                }

                // SignedOut and SourceSignedOut share one button that calls onSignIn; only the
                // message text differs.
                AchievementsTabUi.SignedOut -> {
                    EmptyState(
                        text = stringResource(R.string.ra_signin_from_cards_hint),
                        actionText = stringResource(R.string.ra_signin_from_cards_hint_button),
                        onActionClick = onSignIn,
                    )
                }

                AchievementsTabUi.SourceSignedOut -> {
                    EmptyState(
                        text = stringResource(R.string.ra_signin_required),
                        actionText = stringResource(R.string.ra_signin_from_cards_hint_button),
                        onActionClick = onSignIn,
                    )
                }

                AchievementsTabUi.Empty -> {
                    EmptyState(text = stringResource(R.string.ra_no_achievements))
                }

                AchievementsTabUi.Unreachable -> {
                    // Without onRetry, only the message is shown, with no button.
                    val action = onRetry
                    if (action != null) {
                        EmptyState(
                            text = stringResource(R.string.ra_unreachable),
                            actionText = stringResource(R.string.ra_retry),
                            onActionClick = action,
                        )
                    } else {
                        EmptyState(text = stringResource(R.string.ra_unreachable))
                    }
                }

                AchievementsTabUi.Failed -> {
                    val action = onRetry
                    if (action != null) {
                        EmptyState(
                            text = stringResource(R.string.ra_load_error),
                            actionText = stringResource(R.string.ra_retry),
                            onActionClick = action,
                        )
                    } else {
                        EmptyState(text = stringResource(R.string.ra_load_error))
                    }
                }

                is AchievementsTabUi.Ready -> {
                    // Two fixed columns, with each card taking one cell.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        itemsIndexed(
                            items = ui.achievements.rows,
                            key = { index, _ -> index },
                            span = { _, _ -> GridItemSpan(1) },
                        ) { _, row ->
                            AchievementRowCard(row = row, unlocked = row.unlocked)
                        }
                    }
                }
            }
        }
    }
}

// Gamepad B acts as back: consumed on both edges, fired on release.
private fun Modifier.backOnB(onBack: () -> Unit): Modifier = onKeyEvent { event ->
    if (event.nativeKeyEvent.keyCode != AndroidKeyEvent.KEYCODE_BUTTON_B) {
        // Keys other than B return false, so they pass on to other handlers.
        return@onKeyEvent false
    }
    // Repeated KeyDown events from a held button never trigger back; only the release does.
    if (event.type == KeyEventType.KeyUp) {
        onBack()
    }
    true
}
