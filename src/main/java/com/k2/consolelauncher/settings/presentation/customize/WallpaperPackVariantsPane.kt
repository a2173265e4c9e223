/*
 * Shows the variants of one wallpaper pack group as a two-column grid of cards and opens a
 * variant's detail page when its card is tapped. WallpaperPackVariantsPane finds the group by id
 * and hands it to WallpaperVariantsContent, which draws the header and grid.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.settings.domain.SettingsRoute
import com.k2.consolelauncher.settings.presentation.LocalSettingsNavigator
import com.k2.consolelauncher.themes.data.WallpaperPackDetail
import com.k2.consolelauncher.themes.data.WallpaperPackGroup
import org.koin.androidx.compose.koinViewModel

@Composable
fun WallpaperPackVariantsPane(groupId: String) {
    val viewModel: WallpaperPackListViewModel = koinViewModel()
    val state by viewModel.state.collectAsState()
    val navigator = LocalSettingsNavigator.current
    // Fall back to the repository when the list state does not hold the group
    val group = state.packGroups.firstOrNull { it.id == groupId }
        ?: viewModel.wallpaperPackRepository.groups.value.firstOrNull { it.id == groupId }
    if (group == null) {
        NestedPageHeader(
            title = stringResource(R.string.settings_wallpaper_packs_title),
            onBack = navigator.pop,
            content = {},
        )
        // Returning here means the grid is never composed without a group, so only the header's
        // back action remains.
        return
    }
    // Keyed on navigator, so the same lambda is kept across recompositions until the navigator
    // changes.
    val onSelect = remember(navigator) { { detail: WallpaperPackDetail -> navigator.push(SettingsRoute.WallpaperPackDetail(detail.id)) } }
    // The ids in downloadingPackIds become selectedPackIds, so a card is drawn as selected only
    // while its pack id is in that set.
    WallpaperVariantsContent(group, state.downloadingPackIds, onSelect, navigator.pop)
}

@Composable
fun WallpaperVariantsContent(
    group: WallpaperPackGroup,
    selectedPackIds: Set<String>,
    onSelect: (WallpaperPackDetail) -> Unit,
    onBack: () -> Unit,
) {
    NestedPageHeader(
        title = group.name,
        subtitle = packCountLabel(group.variants.size),
        onBack = onBack,
        content = {
            LazyVerticalGrid(columns = GridCells.Fixed(2)) {
                items(group.variants) { pack ->
                    val count = packCountLabel(buildApplyItems(pack).size)
                    // Keyed on onSelect and pack, so each card keeps one click lambda bound to its
                    // own pack.
                    val onClick = remember(onSelect, pack) { { onSelect(pack) } }
                    PackCard(
                        name = pack.name,
                        description = count,
                        badge = null,
                        loading = false,
                        preview = { ThemePreviewImage(pack.thumbnailUrl, pack.name) },
                        onClick = onClick,
                        selected = pack.id in selectedPackIds,
                    )
                }
            }
        },
    )
}
