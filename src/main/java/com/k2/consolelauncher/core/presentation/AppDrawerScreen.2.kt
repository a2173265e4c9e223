/*
 * Builds the app drawer screen: a section bar with L1/R1 prompts above a lazily loaded adaptive
 * grid of shortcuts. AppDrawerContent wraps both in a Column that reacts to controller key
 * releases, sending shoulder buttons to model.moveSection, the configured menu key to
 * model.menuRequested and B to the activate callback. AppDrawerFrame draws the bar over a skin
 * nine-patch image resolved through UiSkinDownloader, or over a plain surface-coloured box when no
 * image resolves. The current section and focused item are shared state on AppDrawerScreenModel:
 * the bar's dropdown writes model.section and the grid writes model.focusedId whenever an item
 * gains focus.
 */
package com.k2.consolelauncher.core.presentation

import android.view.KeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.key.nativeKeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.data.UiSkinDownloader
import com.k2.consolelauncher.core.data.UiSkinSlot
import com.k2.consolelauncher.core.domain.drawerSectionTitle
import com.k2.consolelauncher.core.presentation.components.ButtonPrompt
import com.k2.consolelauncher.core.presentation.components.ButtonType
import com.k2.consolelauncher.core.presentation.components.NinePatchFrame
import com.k2.consolelauncher.core.presentation.components.autosizetext.dpToSp
import com.k2.consolelauncher.core.presentation.components.shortcuts.ShortcutList
import com.k2.consolelauncher.core.presentation.components.shortcuts.ShortcutListType
import com.k2.consolelauncher.core.presentation.components.shortcuts.ShortcutLocation
import com.k2.consolelauncher.settings.domain.HomeSettingsManager
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import com.k2.consolelauncher.shortcuts.presentation.defaultShortcutViewType
import com.k2.consolelauncher.shortcuts.presentation.ninePatchTintMode
import com.k2.consolelauncher.ui.theme.Dimensions
import com.k2.consolelauncher.ui.theme.LocalShape
import com.k2.consolelauncher.ui.theme.percentage
import org.koin.compose.koinInject

/**
 * Root of the drawer. When onActivate is null, consumeBack alone decides whether a B release stops
 * there or passes on to outer key handlers.
 */
@Composable
fun AppDrawerContent(
    model: AppDrawerScreenModel,
    listData: AppDrawerScreenModel.AppDrawerListData,
    consumeBack: Boolean = false,
    disabledTypes: Set<String> = emptySet(),
    onMove: ((ShortcutId) -> Unit)? = null,
    onActivate: (() -> Unit)?
) {
    // Each collectAsState subscription recomposes this function when that settings flow emits, so
    // a changed menu key or shape style applies straight away.
    val repository = koinInject<SettingsRepository>()
    val inputSettings by repository.inputState.collectAsState()
    val screenSettings by repository.screenState.collectAsState()

    // Supplies the screen shape style to every descendant that reads LocalShape, including the bar
    // and the grid items.
    CompositionLocalProvider(LocalShape provides screenSettings.shapeStyle) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .onKeyEvent { event ->
                    val nativeEvent = event.nativeKeyEvent
                    // Drawer keys react on release
                    if (nativeEvent.action == KeyEvent.ACTION_UP) {
                        // Branches are tested top to bottom, so if the configured menuKeyCode
                        // equals L1, R1 or B, the shoulder or B branch takes the key and the menu
                        // is not requested.
                        when (nativeEvent.keyCode) {
                            KeyEvent.KEYCODE_BUTTON_L1 -> {
                                model.moveSection(-1)
                                true
                            }
                            KeyEvent.KEYCODE_BUTTON_R1 -> {
                                model.moveSection(1)
                                true
                            }
                            inputSettings.menuKeyCode -> {
                                model.menuRequested.value = true
                                true
                            }
                            // Returning true marks the release as handled; with no onActivate,
                            // returning consumeBack as false lets the key reach outer handlers.
                            KeyEvent.KEYCODE_BUTTON_B -> {
                                if (onActivate != null) {
                                    onActivate()
                                    true
                                } else consumeBack
                            }
                            else -> {
                                // Unhandled codes return false so other key handlers still see
                                // them.
                                false
                            }
                        }
                    } else {
                        // Key-down and other actions are never consumed here, so only the release
                        // of a button acts on the drawer.
                        false
                    }
                }
        ) {
            AppDrawerFrame(
                model = model,
                consumeBack = consumeBack,
                onActivate = { onActivate?.invoke() },
                onMenuOpen = { model.menuRequested.value = true }
            )

            // weight(1f) gives the grid all height left in the Column after the bar.
            LazyAppGrid(
                model = model,
                listData = listData,
                modifier = Modifier.weight(1f),
                disabledTypes = disabledTypes,
                onMove = onMove
            )
        }
    }
}

@Composable
fun AppDrawerFrame(
    model: AppDrawerScreenModel,
    consumeBack: Boolean,
    onActivate: () -> Unit,
    onMenuOpen: () -> Unit,
) {
    val repository = koinInject<SettingsRepository>()
    val homeSettingsManager = koinInject<HomeSettingsManager>()
    val inputSettings by repository.inputState.collectAsState()
    val controlsSettings by repository.controlsState.collectAsState()
    val homeSettings by repository.homeState.collectAsState()

    val searchActive = remember { mutableStateOf(false) }

    val appearanceSettings by repository.appearanceState.collectAsState()

    val downloader = koinInject<UiSkinDownloader>()
    val downloadProgressCount by downloader.progressCountFlow.collectAsState()
    val packId = appearanceSettings.skinPackId
    // Keyed on the download progress count and pack id, so the file lookup reruns as a skin
    // download advances or the pack changes. The drawer-specific taskbar image is preferred, the
    // generic taskbar image is the fallback, and null selects the plain Box below.
    val frameNinePatchFile = remember(downloadProgressCount, packId) {
        listOf(UiSkinSlot.TaskbarDrawer, UiSkinSlot.Taskbar)
            .firstNotNullOfOrNull { downloader.resolveSlotFile(packId, it) }
    }
    // Recomputed under the same keys as the image file, so the scale stays matched to the pack the
    // image came from.
    val frameNinePatchScale = remember(downloadProgressCount, packId) {
        downloader.getPackScale(packId)
    }
    val tintMode = ninePatchTintMode()

    // The 15 percent height is clamped to 40..100 dp; for example, a 30.dp result is raised to
    // 40.dp and a 120.dp result is cut to 100.dp.
    val barHeight = percentage(15).heightDimension().coerceIn(40.dp, 100.dp)

    // Held in one lambda so both the skinned and the plain branch render the same bar.
    val barContent = @Composable {
        AppDrawerBar(
            model = model
        )
    }

    if (frameNinePatchFile != null) {
        NinePatchFrame(
            backgroundImageFile = frameNinePatchFile,
            modifier = Modifier.fillMaxWidth(),
            height = barHeight,
            edgeScale = 2f,
            tintSettings = tintMode,
            scale = frameNinePatchScale,
            content = { barContent() }
        )
    } else {
        // The fallback takes its height from the bar content, not from barHeight.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.colorScheme.surface,
                    RectangleShape,
                )
        ) { barContent() }
    }
}

@Composable
fun LazyAppGrid(
    model: AppDrawerScreenModel,
    listData: AppDrawerScreenModel.AppDrawerListData,
    modifier: Modifier,
    disabledTypes: Set<String>,
    onMove: ((ShortcutId) -> Unit)?
) {

    val shortcutViewType = defaultShortcutViewType()
    // The icon size set by the default view type also sets the minimum cell width of the grid.
    val iconSize = Dimensions.iconSize(shortcutViewType.icon.size)

    val location = ShortcutLocation.AppDrawer
    // Adaptive cells fit as many columns as the width allows, each at least iconSize wide, so
    // wider screens get more columns rather than larger icons.
    val listType = ShortcutListType.Grid(GridCells.Adaptive(iconSize))

    // The model's focused id is passed in and updated from onItemFocus, so focus is held by the
    // model and survives this list recomposing.
    ShortcutList(
        listData.items,
        listData.autofill,
        listType,
        location,
        modifier,
        isScrollIndicatorEnabled = true,
        focusedId = model.focusedId.value?.value,
        disabledTypes = disabledTypes,
        onRequestMoveSearch = onMove,
        onItemFocus = { id ->
            model.focusedId.value = id
        }
    )
}

@Composable
fun AppDrawerBar(
    model: AppDrawerScreenModel
){
    val repository = koinInject<SettingsRepository>()
    val controlsSettings by repository.controlsState.collectAsState()
    // Open state is local to this bar and is lost whenever the bar leaves composition.
    var expanded by remember { mutableStateOf(false) }

    Box {
        // Tapping anywhere on the prompt-and-title row opens the section menu, a touch path
        // alongside the L1/R1 keys.
        Row(
            horizontalArrangement = Arrangement.spacedBy(percentage(4).minDimension()),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .clip(MaterialTheme.shapes.small)
                .clickable {
                    expanded = true
                }
                .padding(percentage(1).minDimension())
        ) {
            ButtonPrompt(
                type = ButtonType.L1,
                theme = controlsSettings.altButtonLayout,
                modifier = Modifier.size(percentage(5).minDimension()),
                tint = MaterialTheme.colorScheme.onSurface,
            )

            // The title size follows 4 percent of the smaller screen dimension, converted to sp
            // with that percentage's density, and overrides the size from titleMedium.
            val textPercentage = percentage(4)
            Text(
                text = drawerSectionTitle(model.section.value),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = textPercentage.minDimension().dpToSp(textPercentage.density),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )

            ButtonPrompt(
                type = ButtonType.R1,
                theme = controlsSettings.altButtonLayout,
                modifier = Modifier.size(percentage(5).minDimension()),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // Lists every DrawerSection in declaration order. Choosing one writes model.section
            // directly instead of stepping with moveSection, then closes the menu.
            DrawerSection.entries.forEach { section ->
                DropdownMenuItem(
                    text = { Text(drawerSectionTitle(section)) },
                    onClick = {
                        model.section.value = section
                        expanded = false
                    }
                )
            }
        }
    }
}
