/*
 * Shows the preferred region order as a draggable list and saves every change through the settings
 * view model. RegionOrderPane reads the current settings and the device's region code, then hands
 * them, with the view model's save method, to RegionOrderContent. RegionOrderContent builds a
 * ReorderController once and routes the list's pick-up, move, drop, cancel and settle callbacks to
 * it. When the controller saves an order, it copies the settings with that order and passes them
 * back up. Each row is labelled by regionLabel.
 */
package com.k2.consolelauncher.settings.presentation.pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.model.LaunchBoxRegion
import com.k2.consolelauncher.core.model.RegionPrioritySettings
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.components.ReorderController
import com.k2.consolelauncher.settings.presentation.components.ReorderableList
import com.k2.consolelauncher.settings.presentation.media.MediaSettingsViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Region-priority pane: the preferred region order, made reorderable by the
 * [ReorderableList].
 */
@Composable
fun RegionOrderPane(model: MediaSettingsViewModel = koinViewModel()) {
    // The pane recomposes whenever settingsState emits, so the list follows saved changes.
    val settings by model.settingsState.collectAsState()
    // The device's own region code labels the System entry; it is worked out once.
    val defaultRegion = remember { LaunchBoxRegion.defaultRegion().code }
    // Saving goes through the view model's setRegionPriority, so the new order reaches
    // settingsState and returns here.
    SettingsPane { RegionOrderContent(settings.regionPriority, defaultRegion, model::setRegionPriority) }
}

@Composable
internal fun RegionOrderContent(
    settings: RegionPrioritySettings,
    systemRegion: String,
    onSave: (RegionPrioritySettings) -> Unit,
) {
    // This is recomputed on every recomposition from the incoming settings, so it always matches
    // the latest saved state.
    val order = settings.effectiveOrder()
    // Writes a reordered list back as updated settings.
    val onReorder: (List<LaunchBoxRegion>) -> Unit = remember(onSave, settings) {
        { newOrder -> onSave(settings.copy(order = newOrder)) }
    }
    // The controller is created once and always reads the latest order and callback.
    val currentOrder by rememberUpdatedState(order)
    val currentOnReorder by rememberUpdatedState(onReorder)
    // The controller is remembered without keys, so its lambdas must read these updated-state
    // values; otherwise it would keep the first order and callback and save a copy of outdated
    // settings.
    val controller = remember { ReorderController(order = { currentOrder }, onSave = { currentOnReorder(it) }) }
    val reorder = controller.state.value
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // When the catalog entry has no description, no text is shown above the list.
        SettingsCatalog.Scraping.regionPriority.description?.let {
            Text(
                stringResource(it),
                Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // The list draws from order while the controller handles the gestures.
        ReorderableList(
            order = order,
            state = reorder,
            onPickUp = controller::pickUp,
            onMove = controller::move,
            onDrop = controller::drop,
            onCancel = controller::cancel,
            onSettle = controller::settle,
            null,
        ) { region ->
            Text(
                text = regionLabel(region, systemRegion),
                modifier = Modifier.padding(horizontal = 14.dp, vertical = 14.dp),
            )
        }
    }
}

internal fun regionLabel(region: LaunchBoxRegion, systemRegion: String): String = when (region) {
    // SYSTEM is the only region whose label uses systemRegion, for example "EU" gives "System (EU)"; all
    // other regions use displayName.
    LaunchBoxRegion.SYSTEM -> "System ($systemRegion)"
    else -> region.displayName
}
