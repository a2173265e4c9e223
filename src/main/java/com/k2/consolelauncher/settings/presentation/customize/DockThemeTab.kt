/*
 * Shows a grid of dock icon packs, each previewing up to four of the user's dock buttons with that
 * pack's icons. Selecting a pack queues a NotificationManager job that downloads any pack other
 * than "default", then stores the normalized pack id in the appearance settings. pendingPack marks
 * the pack whose job is running and is cleared when the job ends, whether it succeeds or fails.
 * The repository is loaded on first display, and a spinner replaces the grid while it loads.
 * normalizeDockIds fills the preview to four ids with defaults.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.navigator.tab.TabOptions
import com.composables.icons.lucide.Anchor
import com.composables.icons.lucide.Lucide
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.TabbedMenuTab
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import com.k2.consolelauncher.core.data.DockThemeDownloader
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.ProgressInfo
import com.k2.consolelauncher.core.domain.dock.DockId
import com.k2.consolelauncher.core.domain.dock.dockIdLabels
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.core.presentation.components.DockButton
import com.k2.consolelauncher.core.presentation.components.defaultIcons
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.themes.data.DockThemePackOption
import com.k2.consolelauncher.themes.data.DockThemeRepository
import com.k2.consolelauncher.ui.theme.Dimensions
import com.k2.consolelauncher.ui.theme.percentDp
import org.kodein.emoji.Emoji
import org.kodein.emoji.objects.computer.FloppyDisk
import org.koin.compose.koinInject

class DockThemeTab : TabbedMenuTab {

    override val sortOrder: Float
        @Composable get() = 0f

    @Composable
    override fun options(): TabOptions {
        val title = stringResource(R.string.header_dock_carousel)
        val painter = rememberVectorPainter(Lucide.Anchor)
        return remember { TabOptions(index = 0u, title = title, icon = painter) }
    }

    @Composable
    override fun Content() {
        DockThemeTabContent()
    }
}

private const val TAG = "DockThemeTab"

@Composable
fun DockThemeTabContent() {
    val settingsRepository = koinInject<SettingsRepository>()
    val dockThemeRepository = koinInject<DockThemeRepository>()
    val dockThemeDownloader = koinInject<DockThemeDownloader>()

    val homeState by settingsRepository.homeFlow.collectAsState()
    val appearanceState by settingsRepository.appearanceFlow.collectAsState()
    val availablePacks by dockThemeRepository.selectedPack.collectAsState()
    // The stored pack and each option id both pass through normalize, so the selected check
    // compares normalized ids on both sides.
    val selectedPackNormalized = DockThemeRepository.normalize(appearanceState.dockIconPack)
    val isLoading by dockThemeRepository.isLoading.collectAsState()

    // Recomputed only when the dock buttons change.
    val previewIds = remember(homeState.dockButtons) { normalizeDockIds(homeState.dockButtons) }
    // Holds the normalized id of the pack being applied; null when no apply job is running.
    var pendingPack by remember { mutableStateOf<String?>(null) }

    // Keyed on Unit, so this runs once when the content enters composition, and load is skipped if
    // the repository is already loaded.
    LaunchedEffect(Unit) {
        if (!dockThemeRepository.isLoaded) {
            dockThemeRepository.load()
        }
    }

    // Returns before the grid is composed, so no pack items appear until loading ends.
    if (isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }

    // Adaptive columns fit as many cells as the width allows, each at least percentDp(25) wide.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = percentDp(25)),
        modifier = Modifier
            .fillMaxSize()
            .padding(Dimensions.medium),
        horizontalArrangement = Arrangement.spacedBy(Dimensions.medium),
        verticalArrangement = Arrangement.spacedBy(Dimensions.medium)
    ) {
        items(availablePacks) { option ->
            val packId = option.id
            val normalizedToApply = DockThemeRepository.normalize(packId)
            // Resolved here because stringResource is composable and cannot be called inside the
            // onClick or job lambdas.
            val downloadingMsg = stringResource(R.string.dock_pack_downloading, normalizedToApply)
            val failedMsg = stringResource(R.string.dock_pack_download_failed, normalizedToApply)
            val completedMsg = stringResource(R.string.dock_pack_applied, normalizedToApply)
            DockThemePackItem(
                option = option,
                previewIds = previewIds,
                selected = selectedPackNormalized == normalizedToApply,
                pending = pendingPack == normalizedToApply,
                repository = dockThemeRepository,
                onClick = {
                    Log.d(
                        TAG,
                        "Dock pack flow: user selected='$packId', normalized='$normalizedToApply'"
                    )
                    pendingPack = normalizedToApply
                    NotificationManager.enqueueJob(faIcon = Emoji.FloppyDisk, message = downloadingMsg) { update ->
                        try {
                            // The "default" pack needs no download and is applied directly.
                            if (normalizedToApply != "default") {
                                // The downloader's message and progress are forwarded to the
                                // notification job; a false result means the pack is not usable.
                                val ensured = dockThemeDownloader.download(normalizedToApply) { msg, prog ->
                                    update(ProgressInfo(message = msg, progress = prog))
                                }
                                Log.d(
                                    TAG,
                                    "Dock pack flow: ensurePackDownloaded('$normalizedToApply') => $ensured"
                                )
                                // On failure the setting is left unchanged, and the finally block
                                // still clears pendingPack.
                                if (!ensured) {
                                    NotificationManager.showMessage(failedMsg)
                                    return@enqueueJob
                                }
                            }
                            
                            // The pack is stored only after any needed download has succeeded.
                            settingsRepository.updateAppearance {
                                it.copy(dockIconPack = normalizedToApply)
                            }

                            Log.d(
                                TAG,
                                "Dock pack flow: persisted dockIconPack='$normalizedToApply'"
                            )
                            update(ProgressInfo(message = completedMsg, progress = 1f))
                        } finally {
                            pendingPack = null
                        }
                    }
                }
            )
        }
    }
}

@Composable
fun DockThemePackItem(
    option: DockThemePackOption,
    previewIds: List<DockId>,
    selected: Boolean,
    pending: Boolean,
    repository: DockThemeRepository,
    onClick: () -> Unit,
) {
    // Maps each preview id to this pack's icon. Ids missing from dockIdLabels map to null, so the
    // grid draws their default icon instead.
    val resolvedPreviewIcons = remember(option.id, previewIds) {
        previewIds.associateWith { dockId ->
            val actionId = dockIdLabels[dockId] ?: return@associateWith null
            repository.iconFor(option.id, actionId)
        }
    }
    // Checked once per pack id and reused on later recompositions.
    val isInstalled = remember(option.id) { repository.isInstalled(option.id) }

    DockThemePackPreview(
        name = option.label,
        previewIds = previewIds,
        previewMap = resolvedPreviewIcons,
        installed = isInstalled,
        selected = selected,
        pending = pending,
        onClick = onClick
    )
}

/**
 * The defaults let this draw without a repository: with an empty map, every cell falls back to its
 * default icon, tinted.
 */
@Composable
fun DockThemePackPreview(
    name: String,
    previewIds: List<DockId>,
    previewMap: Map<DockId, Any?> = emptyMap(),
    installed: Boolean = true,
    selected: Boolean,
    pending: Boolean = false,
    onClick: () -> Unit = {}
) {
    ThemePackPreviewCard(name = name, selected = selected, pending = pending, onClick = onClick) {
        DockPreviewGrid(ids = previewIds, map = previewMap, installed = installed)
    }
}

/**
 * Draws up to four icons as a 2x2 grid: cell index = row * 2 + col, so row 1, column 0 shows
 * ids[2]. If ids has fewer than four entries, the remaining cells stay empty.
 */
@Composable
fun DockPreviewGrid(ids: List<DockId>, map: Map<DockId, Any?>, installed: Boolean) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(
            modifier = Modifier.fillMaxSize().fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Dimensions.small)
        ) {
            repeat(2) { row ->
                Row(
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(Dimensions.small)
                ) {
                    repeat(2) { col ->
                        val idx = row * 2 + col
                        // A missing id ends the current row
                        val dockId = ids.getOrNull(idx) ?: return@Row
                        val mappedIcon = map[dockId]
                        // Fallback icons and installed packs are tinted
                        val colorFilter = if (mappedIcon == null || installed) {
                            ColorFilter.tint(color = MaterialTheme.colorScheme.onSurface)
                        } else null
                        // The non-null assertion requires defaultIcons to hold an entry for every
                        // id drawn without a mapped icon; a missing entry throws.
                        val iconModel = mappedIcon ?: defaultIcons[dockId]!!
                        CLImage(
                            data = iconModel,
                            colorFilter = colorFilter,
                            contentScale = ContentScale.Fit,
                            contentDescription = null,
                            modifier = Modifier
                                .weight(1f, fill = true)
                                .fillMaxHeight()
                                .padding(percentDp(0.5))
                        )
                    }
                }
            }
        }
    }
}

/**
 * The "default" entry matches the pack id that the click handler applies without downloading.
 */
val themePackOptions = listOf(
    DockThemePackOption("default", "Default"),
    DockThemePackOption("neon", "Neon"),
    DockThemePackOption("minimal", "Minimal"),
    DockThemePackOption("retro", "Retro"),
)

/**
 * Computed once, when this file's top-level values are first initialized.
 */
val defaultPreviewIds = normalizeDockIds(DockButton.defaultIds())

/**
 * An empty list falls back to the defaults. The list is cut to four ids and padded with default
 * ids not already present. For example, buttons [A, B] with defaults [A, C, D, E] give [A, B, C,
 * D]. If there are too few distinct defaults, the result can be shorter than four.
 */
fun normalizeDockIds(dockButtons: List<DockId>): List<DockId> {
    val defaults = DockButton.defaultIds()
    val base = if (dockButtons.isEmpty()) defaults else dockButtons
    val sanitized = base.take(4).toMutableList()

    defaults.forEach { id ->
        if (sanitized.size >= 4) return@forEach
        if (!sanitized.contains(id)) sanitized.add(id)
    }

    return sanitized.take(4)
}
