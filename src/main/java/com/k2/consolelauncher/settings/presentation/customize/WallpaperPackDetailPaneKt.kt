/*
 * Shows one wallpaper pack's detail page, with one tile per applicable slot and a way to apply the
 * whole pack or pick a screen target for a slot. WallpaperPackDetailPane looks the pack up by
 * name, reads state from its view model and passes flags and callbacks down to
 * WallpaperDetailContent. WallpaperDetailContent lays out targetSlot tiles in a grid and shows
 * targetPickerDialog while a picker key is set. The view model's pendingSlot holds the slot
 * waiting for a target: the pane's callbacks set it, clear it on dismiss, and read it on confirm.
 * targetLabel gives the display text for each target, for both the tiles and the dialog.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material.icons.outlined.VideoLibrary
import androidx.compose.material.icons.outlined.Wallpaper
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.WallpaperPackDownloader
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget
import com.k2.consolelauncher.core.presentation.components.dialogs.RadioListDialog
import com.k2.consolelauncher.settings.presentation.LocalSettingsNavigator
import com.k2.consolelauncher.themes.data.WallpaperPackDetail

import java.util.Locale

import org.koin.compose.viewmodel.koinViewModel

/** File extensions that are treated as video entries. */
val videoExtensions = setOf("mp4", "webm", "mkv")

/**
 * Used for both the row and column gaps of the slot grid.
 */
val dividerSpacing = 10.dp

@Composable
fun WallpaperPackDetailPane(
    packName: String,
) {
    val viewModel = koinViewModel<WallpaperPackDetailViewModel>()
    val state by viewModel.state.collectAsState()
    val navigator = LocalSettingsNavigator.current
    // Keyed on packName, so the repository lookup runs again only when the pane is shown for
    // another pack, not when the repository's map changes.
    val detail = remember(packName) { viewModel.wallpaperPackRepository.details[packName] }
    // An unknown pack name gets a header with a back action and empty content, and nothing below
    // it runs.
    if (detail == null) {
        NestedPageHeader(
            title = stringResource(R.string.pack_not_available),
            onBack = navigator.pop,
        ) { }
        return
    }
    WallpaperDetailContent(
        detail = detail,
        slotPickerKey = state.slotPickerKey,
        // A slot without a screen target applies at once; a targeted slot opens the target picker.
        onApply = { slotKey, allScreens -> if (allScreens) viewModel.applyEntry(packName, slotKey) else viewModel.pendingSlot.value = slotKey },
        // Confirms only while a slot is pending; it is cleared first, so a repeated confirm starts no second apply.
        onSelect = { target -> viewModel.pendingSlot.value?.let { slotKey -> viewModel.pendingSlot.value = null; viewModel.confirmSlot(packName, slotKey, target) } },
        onBack = { viewModel.pendingSlot.value = null },
        onNavigate = navigator.pop,
        // A pack with no applicable entry only raises the nothing-to-apply flag.
        onApplyAll = {
            val empty = buildApplyItems(detail).isEmpty()
            viewModel.isApplying.value = empty
            if (!empty) viewModel.applyAll(detail)
        },
        nothingToApply = packName !in state.downloadingPackIds,
        isApplying = packName in state.downloadingPackIds,
    )
}

@Composable
fun WallpaperDetailContent(
    detail: WallpaperPackDetail,
    slotPickerKey: String?,
    onApply: (String, Boolean) -> Unit,
    onSelect: (ScreenWallpaperTarget) -> Unit,
    onBack: () -> Unit,
    onNavigate: (() -> Unit)? = null,
    onApplyAll: () -> Unit = {},
    nothingToApply: Boolean = true,
    isApplying: Boolean = false,
) {
    // Pairs each apply item with the first pack entry that has the same slotKey and drops items
    // with no such entry. For example, three items where one slot has no entry give two tiles.
    // This is recomputed only when a different detail instance arrives.
    val items =
        remember(detail) {
            buildApplyItems(detail)
                .mapNotNull { item -> detail.entries.firstOrNull { it.slotKey == item.slotKey }?.let { item to it } }
        }
    // The subtitle counts the paired tiles, not the raw entries of the pack.
    NestedPageHeader(
        title = detail.name,
        subtitle = packCountLabel(items.size),
        onBack = onNavigate,
        actions = {
            IconButton(onClick = onApplyAll, enabled = nothingToApply) {
                Icon(Icons.Outlined.Download, contentDescription = stringResource(R.string.desc_apply_all))
            }
        },
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The progress bar sits above the grid and only takes space while isApplying is true.
            if (isApplying) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(dividerSpacing),
                horizontalArrangement = Arrangement.spacedBy(dividerSpacing),
            ) {
                // Grid keys must be unique, so each slotKey may appear only once among the paired
                // items. A tile with no target reports allScreens as true to onApply.
                items(items, key = { (item, _) -> item.slotKey }) { (item, entry) ->
                    // The tile picks its icon from the entry's file extension.
                    targetSlot(
                        target = item.target,
                        videoExtension = entry.localFilename,
                        onClick = { onApply(item.slotKey, item.target == null) },
                    )
                }
            }
        }
    }
    // The picker is shown only while slotPickerKey is non-null. Dismissing it calls onBack, which
    // the pane uses to clear the pending slot.
    slotPickerKey?.let { key ->
        targetPickerDialog(
            slotKey = key,
            onDismiss = onBack,
            onSelect = onSelect,
        )
    }
}

/**
 * Renders one clickable tile with the slot's target label on the left and a media icon on the
 * right. The whole row, padding included, is the click area.
 */
@Composable
fun targetSlot(
    target: ScreenWallpaperTarget?,
    videoExtension: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.surfaceContainerHighest,
    ) {
        // Takes the text after the last dot and lowercases it with the root locale, so "intro.MP4"
        // gives "mp4" and a video icon. A name with no dot is compared as a whole and gets the
        // still-wallpaper icon.
        val mediaIcon =
            if (videoExtension.substringAfterLast('.').lowercase(Locale.ROOT) in videoExtensions) {
                Icons.Outlined.VideoLibrary
            } else {
                Icons.Outlined.Wallpaper
            }
        // This when is an expression with no else branch, so every target value must be listed
        // here as well as in targetLabel. A null target shows the no-slot text.
        val rowLabel =
            when (target) {
                ScreenWallpaperTarget.MainScreen,
                ScreenWallpaperTarget.InfoScreen,
                ScreenWallpaperTarget.AppDrawer,
                ScreenWallpaperTarget.Folder,
                ScreenWallpaperTarget.Startup,
                ScreenWallpaperTarget.SecondaryStartup,
                -> targetLabel(target)
                null -> stringResource(R.string.slot_none)
            }
        Row(
            modifier = Modifier.fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(vertical = 16.dp, horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight with fill false lets the label shrink to leave room for the spacer and icon,
            // but not grow past its own width. Long labels wrap to at most three lines.
            Text(
                text = rowLabel,
                style = MaterialTheme.typography.labelSmall,
                maxLines = 3,
                modifier = Modifier.weight(1f, fill = false),
            )
            Spacer(Modifier.width(12.dp))
            Icon(mediaIcon, contentDescription = null, tint = MaterialTheme.colorScheme.secondary, modifier = Modifier.size(18.dp))
        }
    }
}

/**
 * An empty error-coloured surface marked as a polite live region, so accessibility services
 * announce changes to its content.
 */
@Composable
fun backdrop() {
    Surface(
        modifier = Modifier.fillMaxWidth().semantics { liveRegion = LiveRegionMode.Polite },
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.errorContainer,
        contentColor = MaterialTheme.colorScheme.onErrorContainer,
    ) { }
}

@Composable
fun targetPickerDialog(
    slotKey: String,
    onDismiss: () -> Unit,
    onSelect: (ScreenWallpaperTarget) -> Unit,
) {
    // A slot key that isn't in targetsByName leaves selection null, and then no option carries the
    // current marker.
    val selection = WallpaperPackDownloader.targetsByName[slotKey]
    val currentLabel = stringResource(R.string.slot_picker_current)
    val targets = WallpaperPackDownloader.targets
    // Labels are built from the same targets list, so getValue finds a label for every option.
    val labels = targets.associateWith { targetLabel(it) }
    // With no known selection, the first target is preselected, which requires targets to be
    // non-empty because first() throws on an empty list.
    RadioListDialog(
        stringResource(R.string.slot_picker_title),
        targets,
        { labels.getValue(it) },
        { if (it == selection) currentLabel else null },
        selection ?: targets.first(),
        onSelect,
        onDismiss,
    )
}

/**
 * Maps each of the six targets to its string resource. It is composable because stringResource
 * reads resources from the current composition.
 */
@Composable
fun targetLabel(target: ScreenWallpaperTarget): String =
    stringResource(
        when (target) {
            ScreenWallpaperTarget.MainScreen -> R.string.slot_target_main_screen
            ScreenWallpaperTarget.InfoScreen -> R.string.slot_target_info_screen
            ScreenWallpaperTarget.AppDrawer -> R.string.slot_target_app_drawer
            ScreenWallpaperTarget.Folder -> R.string.slot_target_folder
            ScreenWallpaperTarget.Startup -> R.string.slot_target_startup
            ScreenWallpaperTarget.SecondaryStartup -> R.string.slot_target_secondary_startup
        },
    )
