/*
 * Shows an undo pill while a home shortcut removal is pending, and releases that removal once the
 * undo window lapses or the screen leaves composition. rememberHomeRemoval builds one HomeRemoval
 * per repository and widget host pair, and wires its actions to them. Its removedTile holds the
 * pending tile that both release paths share. Each path clears it before calling releaseAction.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainer
import com.k2.consolelauncher.shortcuts.presentation.WidgetHostController
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import kotlinx.coroutines.delay

private const val UNDO_WINDOW_MS = 6000L

/**
 * A brief "Undo" affordance after removing a home shortcut. If it isn't used within six seconds,
 * the pending removal is released.
 */
@Composable
internal fun HomeUndoSnackbar(removal: HomeRemoval, onUndo: () -> Unit, modifier: Modifier) {
    val removed = removal.removedTile.value ?: return
    // Keyed on the removed tile, so a new removal restarts the six-second timer. removedTile is
    // read again after the delay because undo may already have cleared it.
    LaunchedEffect(removed) { delay(UNDO_WINDOW_MS); removal.removedTile.value?.let { removal.removedTile.value = null; removal.releaseAction(it) } }
    ClSurfaceContainer(
        LocalThemeTokens.current.surfaces.surfaceFor(SurfaceKind.Toast),
        LocalThemeTokens.current.shapes.pill,
        modifier.testTag("undo-snackbar"),
    ) {
        Text(
            text = stringResource(R.string.undo),
            modifier = Modifier.clickable(onClick = onUndo),
        )
    }
}

@Composable
internal fun rememberHomeRemoval(
    shortcuts: HomeShortcutsRepository,
    widgetHost: WidgetHostController?,
): HomeRemoval {
    // Keyed on both inputs, so a new repository or host gets fresh actions. Because the effect
    // below is keyed on this instance, a tile still pending in the old one is released.
    val removal = remember(shortcuts, widgetHost) {
        // Release acts only on tiles that carry a widget, and only when a widget host exists.
        HomeRemoval(
            removeAction = { id -> shortcuts.removeFromHome(id, widgetHost) },
            restoreAction = { removed -> shortcuts.commitRemove(removed, widgetHost) },
            releaseAction = { removed -> removed.widget?.let { widgetHost?.releasePendingWidget(it.appWidgetId) } },
        )
    }
    // Leaving the screen releases a removal that is still pending undo.
    DisposableEffect(removal) {
        onDispose {
            val pending = removal.removedTile.value ?: return@onDispose
            removal.removedTile.value = null
            removal.releaseAction(pending)
        }
    }
    return removal
}
