/*
 * Compose screens for browsing, inspecting and applying icon packs in settings. IconPackListPane
 * and IconPackDetailPane get a ThemePackViewModel from Koin, ask it to load packs on first
 * composition, and pass plain data and callbacks to the stateless IconPackGridContent and
 * IconPackDetailContent. Opening a pack pushes a detail route that carries only its folder name.
 * The detail pane then looks that name up again in the loaded list, so it shows a loading or
 * not-found header until the list contains the pack. Preview rows, icon tiles and the info block
 * are drawn from the pack's icon URLs and metadata.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.SoundEffects
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButton
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind
import com.k2.consolelauncher.frontend.data.themer.domain.ThemePackState
import com.k2.consolelauncher.frontend.data.themer.domain.ThemePackViewModel
import com.k2.consolelauncher.settings.domain.SettingsRoute
import com.k2.consolelauncher.settings.presentation.LocalSettingsNavigator
import com.k2.consolelauncher.settings.presentation.SettingsNavigator
import com.k2.consolelauncher.themes.data.IconPack
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.animatedTileCorners
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.focusScaleModifier
import org.koin.androidx.compose.koinViewModel

/**
 * Stateless grid of pack cards, with a header action that runs onApply. It keeps no state of its
 * own, so loading and empty handling depend entirely on the isLoading flag and the packs list
 * passed in.
 */
@Composable
fun IconPackGridContent(
    packs: List<IconPack>,
    onOpen: (IconPack) -> Unit,
    onApply: () -> Unit,
    isLoading: Boolean = false,
    onRefresh: () -> Unit = {},
) {
    NestedPageHeader(
        title = stringResource(R.string.pack_grid_title),
        subtitle = stringResource(R.string.pack_grid_subtitle),
        actions = {
            ClDialogButton(stringResource(R.string.pack_get_more), onApply, ClDialogButtonKind.Text)
        },
    ) {
        // While loading, a single column lets the loading text span the full width. Otherwise
        // columns adapt to the width, each at least 120dp wide.
        val cell = if (isLoading) GridCells.Fixed(1) else GridCells.Adaptive(minSize = 120.dp)
        LazyVerticalGrid(columns = cell, modifier = Modifier.fillMaxSize()) {
            // Each branch adds at most one leading item. The packs are still emitted below in
            // every case, so packs already loaded stay visible, in one column, while a reload
            // runs.
            if (isLoading) {
                item {
                    Text(
                        text = stringResource(R.string.loading_generic),
                        style = LocalThemeTokens.current.typography.bodyMedium,
                        modifier = Modifier.padding(32.dp),
                    )
                }
            } else if (packs.isEmpty()) {
                // The refresh button appears only when loading has finished and the list is empty.
                // It is the only way to retry from this screen.
                item {
                    ClDialogButton(stringResource(R.string.pack_refresh), onRefresh, ClDialogButtonKind.Text)
                }
            }
            // The count text is null for a pack with no icons, which PackCard receives as is. The
            // preview is built lazily inside the card.
            items(packs) { pack ->
                PackCard(
                    pack.name,
                    iconPackCountText(pack.iconList.size),
                    null,
                    false,
                    { IconPackPreviewRows(pack) },
                    { onOpen(pack) },
                )
            }
        }
    }
}

/**
 * Connects the view model state to the grid. It also wires navigation, the external pack source
 * and refresh.
 */
@Composable
fun IconPackListPane() {
    val viewModel: ThemePackViewModel = koinViewModel()
    val state: ThemePackState by viewModel.state.collectAsState()
    val navigator: SettingsNavigator = LocalSettingsNavigator.current
    val uriHandler = LocalUriHandler.current
    // Keyed on Unit, so the load runs once each time this pane enters composition. The same method
    // is reused as the refresh callback.
    LaunchedEffect(Unit) { viewModel.onIconPackSelectorLaunched() }

    // The detail route is keyed by folderName, which IconPackDetailPane matches against the loaded
    // packs to find this pack again.
    IconPackGridContent(
        packs = state.loadedIconPacks,
        onOpen = { navigator.push(SettingsRoute.IconPackDetail(it.folderName)) },
        onApply = { viewModel.openIconPackSource(uriHandler) },
        isLoading = state.isLoading,
        onRefresh = viewModel::onIconPackSelectorLaunched,
    )
}

/**
 * Stateless detail page: a header with an apply action, followed by a grid whose first item is the
 * info block and whose remaining items are the pack's icons.
 */
@Composable
fun IconPackDetailContent(
    pack: IconPack,
    gameCoveragePct: String,
    platformCoveragePct: String,
    onBack: () -> Unit,
    onApply: () -> Unit,
    onIconClick: () -> Unit = {},
) {
    val countText = iconPackCountText(pack.iconList.size)
    // An empty author list yields null rather than a resource string with nothing after it, so
    // only the icon count can appear in the subtitle.
    val authorsText = pack.authors.takeIf { it.isNotEmpty() }?.let {
        stringResource(R.string.pack_authors, it.joinToString(", "))
    }
    // Icon count and authors joined into one subtitle line, or none when both are missing
    val subtitle = listOfNotNull(countText, authorsText).joinToString(" \u00b7 ").ifEmpty { null }
    NestedPageHeader(
        title = pack.name,
        subtitle = subtitle,
        onBack = onBack,
        actions = {
            ClDialogButton(stringResource(R.string.pack_apply), onApply, ClDialogButtonKind.Text)
        },
    ) {
        LazyVerticalGrid(
            columns = GridCells.Adaptive(minSize = 64.dp),
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // maxLineSpan makes the info block fill a whole row above the icons, however many
            // columns the adaptive grid picks.
            item(span = { GridItemSpan(maxLineSpan) }) {
                IconPackInfoDialog(pack, gameCoveragePct, platformCoveragePct)
            }
            // Icons use the adaptive 64dp cells. Every tile shares the same click callback, which
            // receives no icon.
            items(pack.getIconUrls()) { icon ->
                IconPackIcon(icon, onIconClick, Modifier)
            }
        }
    }
}

/**
 * Inline column of pack metadata placed in the first grid row. Each section appears only when its
 * data is present.
 */
@Composable
fun IconPackInfoDialog(
    pack: IconPack,
    gameCoveragePct: String,
    platformCoveragePct: String,
) {
    val uriHandler = LocalUriHandler.current
    // rememberSaveable keeps the license open or closed across activity recreation, not only
    // across recomposition.
    var licenseExpanded by rememberSaveable { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // isNotBlank also hides descriptions made only of whitespace.
        if (pack.description.isNotBlank()) {
            Text(
                text = pack.description,
                color = LocalThemeTokens.current.colorScheme.onSurface,
                style = LocalThemeTokens.current.typography.bodyMedium,
            )
        }

        // The coverage values are shown as given, for example the initial "0/0" before the pane's
        // effect replaces them.
        Text(
            text = stringResource(R.string.pack_coverage, gameCoveragePct, platformCoveragePct),
            color = LocalThemeTokens.current.colorScheme.onSurfaceVariant,
            style = LocalThemeTokens.current.typography.bodySmall,
        )

        if (pack.sources.isNotEmpty()) {
            Text(
                text = stringResource(R.string.pack_sources),
                color = LocalThemeTokens.current.colorScheme.onSurface,
                style = LocalThemeTokens.current.typography.labelLarge,
            )
            // Each source URL becomes a text button labelled with the URL itself, which opens it
            // through the platform URI handler.
            for (url in pack.sources) {
                ClDialogButton(url, { uriHandler.openUri(url) }, ClDialogButtonKind.Text)
            }
        }

        // Copying the property into a local val allows the smart cast to non-null that Text needs
        // below.
        val license = pack.license
        if (license != null) {
            ClDialogButton(
                stringResource(R.string.pack_license_button),
                { licenseExpanded = !licenseExpanded },
                ClDialogButtonKind.Text,
            )
            if (licenseExpanded) {
                Text(
                    text = license,
                    style = LocalThemeTokens.current.typography.bodySmall,
                )
            }
        }

        // Both fields must be non-empty. If either is missing, the heading and both lines are
        // skipped together.
        if (pack.newImageCost.isNotEmpty() && pack.artistContact.isNotEmpty()) {
            Text(
                text = stringResource(R.string.pack_contact),
                color = LocalThemeTokens.current.colorScheme.onSurface,
                style = LocalThemeTokens.current.typography.labelLarge,
            )
            Text(
                text = stringResource(R.string.pack_cost, pack.newImageCost),
                style = LocalThemeTokens.current.typography.bodySmall,
            )
            Text(
                text = stringResource(R.string.pack_artist, pack.artistContact),
                style = LocalThemeTokens.current.typography.bodySmall,
            )
        }
    }
}

/**
 * Resolves the pack from the route's folder id, then loads its coverage ratios and wires apply,
 * back and click-sound callbacks.
 */
@Composable
fun IconPackDetailPane(folderId: String) {
    val viewModel: ThemePackViewModel = koinViewModel()
    val state: ThemePackState by viewModel.state.collectAsState()
    val navigator: SettingsNavigator = LocalSettingsNavigator.current
    val effects: SoundEffects = LocalSoundEffects.current
    // This is null while packs are still loading, and also when no loaded pack has this folder
    // name.
    val pack = state.loadedIconPacks.firstOrNull { it.folderName == folderId }
    // Loading here as well means the pane works when reached without first passing through the
    // list pane.
    LaunchedEffect(Unit) { viewModel.onIconPackSelectorLaunched() }
    // Both the missing and the loading case show a header with back navigation and return early,
    // before any coverage state is created.
    if (pack == null) {
        NestedPageHeader(
            title = stringResource(R.string.pack_grid_title),
            onBack = navigator.pop,
        ) {
            if (state.isLoading) {
                Text(text = stringResource(R.string.loading_generic))
            } else {
                // The not-found label doubles as a retry button that reloads the pack list.
                ClDialogButton(
                    stringResource(R.string.pack_not_found),
                    viewModel::onIconPackSelectorLaunched,
                    ClDialogButtonKind.Text,
                )
            }
        }
        return
    }

    // "0/0" is displayed until the effect below replaces it with the loaded ratio.
    val gameCoveragePct = remember { mutableStateOf("0/0") }
    val platformCoveragePct = remember { mutableStateOf("0/0") }
    // Keyed on pack.name, so the ratios reload if a different pack is resolved. The game ratio is
    // assigned before the platform ratio is requested.
    LaunchedEffect(pack.name) {
        gameCoveragePct.value = viewModel.loadGameImageAvailableRatio(pack)
        platformCoveragePct.value = viewModel.loadPlatformImageAvailableRatio(pack)
    }
    val gameCoverage = gameCoveragePct.value
    val platformCoverage = platformCoveragePct.value
    IconPackDetailContent(
        pack = pack,
        gameCoveragePct = gameCoverage,
        platformCoveragePct = platformCoverage,
        onBack = navigator.pop,
        onApply = { viewModel.applyIconPack(pack) },
        onIconClick = { effects.playClick() },
    )
}

/**
 * Card preview of at most six icons, laid out in up to two rows of three. A pack with no icons
 * falls back to a name-only card.
 */
@Composable
fun IconPackPreviewRows(pack: IconPack) {
    val urls = pack.getIconUrls().take(6)
    if (urls.isEmpty()) {
        PackPreviewCard(pack.name)
        return
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalThemeTokens.current.colorScheme.surfaceContainerHighest)
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterVertically),
    ) {
        // For example, four URLs become rows of three and one. The second row gets two weighted
        // spacers, so its single icon keeps the same width as the icons above it.
        urls.chunked(3).forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                row.forEach { url ->
                    IconPackCardIcon(
                        url = url,
                        modifier = Modifier
                            .weight(1f)
                            .testTag("icon-pack-card-icon"),
                    )
                }
                // Keep partial rows aligned with full ones
                (0 until 3 - row.size).forEach { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

/**
 * Square preview tile that is not interactive. Its background uses the same color as the
 * placeholder.
 */
@Composable
fun IconPackCardIcon(
    url: String,
    modifier: Modifier,
) {
    val placeholderColor = LocalThemeTokens.current.colorScheme.surfaceContainerLow
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .clip(LocalThemeTokens.current.shapes.small)
            .background(placeholderColor),
        contentAlignment = Alignment.Center,
    ) {
        // The placeholder and error painters match the box background, so an image that is still
        // loading or failed to load looks like an empty tile rather than a broken one.
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = Modifier.fillMaxSize().padding(2.dp),
            placeholder = ColorPainter(placeholderColor),
            error = ColorPainter(placeholderColor),
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * Focusable, clickable icon tile for the detail grid. Its corners, scale and focus indicator
 * follow its focus state.
 */
@Composable
fun IconPackIcon(
    url: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Updated by onFocusChanged below. Each change recomposes the tile and drives the animated
    // corners, the scale and the indicator.
    var focused by remember { mutableStateOf(false) }
    val shape = animatedTileCorners(focused)
    // The background is given the animated shape directly, and the clip placed after it keeps the
    // click ripple and the image inside that same shape.
    Box(
        modifier = modifier
            .testTag("icon-pack-icon")
            .aspectRatio(1f)
            .focusScaleModifier(focused)
            .clFocusIndicator(shape, focused)
            .onFocusChanged { focused = it.isFocused }
            .background(LocalThemeTokens.current.colorScheme.surfaceContainerHighest, shape)
            .clip(shape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = Modifier.fillMaxSize().padding(6.dp),
            placeholder = ColorPainter(LocalThemeTokens.current.colorScheme.surfaceContainerLow),
            error = ColorPainter(LocalThemeTokens.current.colorScheme.surfaceContainerLow),
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * Returns null for zero or negative counts, so callers can drop the text; for example, a count of
 * 0 gives null and 5 gives the formatted resource string.
 */
@Composable
fun iconPackCountText(count: Int): String? =
    if (count > 0) stringResource(R.string.pack_icon_count, count) else null
