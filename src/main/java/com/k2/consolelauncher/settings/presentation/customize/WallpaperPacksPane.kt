/*
 * Shows the wallpaper pack groups as a list of cards. The pane gets its view model from Koin,
 * collects its state and asks it to refresh once. It then passes that state to the content
 * composable, which draws one card per group. Picking a card opens that group's variants screen by
 * group id.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.settings.domain.SettingsRoute
import com.k2.consolelauncher.settings.presentation.LocalSettingsNavigator
import com.k2.consolelauncher.themes.data.WallpaperPackGroup
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun WallpaperPackListPane() {
    val viewModel: WallpaperPackListViewModel = koinViewModel()
    val state by viewModel.state.collectAsState()
    val navigator = LocalSettingsNavigator.current
    // Keying the effect on Unit runs refresh once when the pane enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }
    WallpaperPacksContent(state = state, onSelect = { navigator.push(SettingsRoute.WallpaperPackVariants(it.id)) }, onRefresh = viewModel::refresh)
}

@Composable
internal fun WallpaperPacksContent(state: WallpaperPackListState, onSelect: (WallpaperPackGroup) -> Unit, onRefresh: () -> Unit = {}) {
    NestedPageHeader(title = stringResource(R.string.cs_wpp_wallpaper_packs), subtitle = stringResource(R.string.cs_wpp_browse_subtitle)) {
        LazyColumn {
            items(state.packGroups) { group ->
                val preview = group.variants.firstOrNull()
                // With a first variant the subtitle counts its items; otherwise the pack description is shown if not blank
                val subtitle = if (preview != null) packCountLabel(buildApplyItems(preview).size) else group.description.ifBlank { null }
                // The badge counts the group's variants and is hidden when there are zero or one.
                val count = packCountLabel(group.variants.size)
                PackCard(
                    name = group.name,
                    description = subtitle,
                    badge = count,
                    selected = false,
                    preview = { ThemePreviewImage(group.thumbnailUrl, group.name) },
                    onClick = { onSelect(group) },
                    loading = group.variants.any { it.id in state.downloadingPackIds },
                )
            }
        }
    }
}

@Composable
internal fun packCountLabel(count: Int): String? = if (count <= 1) null else stringResource(R.string.cs_wpp_count_format, count)
