/*
 * Renders a grid of wallpaper pack groups with one preview card each. Groups come from the
 * repository and downloaded ids from the downloader, both collected as Compose state, so the grid
 * recomposes when either changes. Tapping a card hands navigator.e a detail screen when the group
 * has exactly one variant, or a variants screen keyed by the group id otherwise.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import coil3.compose.AsyncImage

import com.k2.consolelauncher.core.data.WallpaperPackDownloader
import com.k2.consolelauncher.themes.data.WallpaperPackRepository
import com.k2.consolelauncher.ui.theme.Dimensions
import com.k2.consolelauncher.ui.theme.`%`

@Composable
internal fun WallpaperPacksSection(
    repository: WallpaperPackRepository,
    downloader: WallpaperPackDownloader,
) {
    val packGroups by repository.packGroups.collectAsState()
    val selectedPackIds by downloader.downloadedPackIds.collectAsState()
    // currentOrThrow throws when no Voyager Navigator encloses this composable, so it must be
    // hosted inside one.
    val navigator = LocalNavigator.currentOrThrow

    // Adaptive columns fit as many columns as the width allows, each at least the given minimum.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = 25.`%`.toDp()),
        modifier = Modifier.fillMaxSize().padding(Dimensions.spacing),
        horizontalArrangement = Arrangement.spacedBy(Dimensions.spacing),
        verticalArrangement = Arrangement.spacedBy(Dimensions.spacing),
    ) {
        items(packGroups) { pack ->
            // A pack counts as downloaded as soon as any of its variants is.
            val packChosen = remember(selectedPackIds, pack) {
                // Keyed on both inputs, so this recomputes when the downloaded set or the pack
                // changes; variants a and b with downloaded ids {b} gives true.
                pack.variants.isNotEmpty() && pack.variants.any { it.id in selectedPackIds }
            }
            ThemePackPreviewCard(label = pack.name, selected = false, downloaded = packChosen, onClick = {
                if (pack.variants.size == 1) {
                    // With one variant, that variant's id is passed directly and no variant list
                    // is shown.
                    navigator.e(WallpaperPackDetailScreen(packId = pack.variants.first().id))
                } else {
                    navigator.e(WallpaperPackVariantsScreen(parentPackId = pack.id))
                }
            }) {
                // With no preview URL, the card shows the pack's placeholder text centred instead
                // of a cropped image.
                if (pack.previewUrl != null) {
                    AsyncImage(
                        modifier = Modifier
                            .fillMaxSize(),
                        model = pack.previewUrl,
                        contentDescription = pack.name,
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(text = pack.placeholderText, style = MaterialTheme.typography.l)
                    }
                }
            }
        }
    }
}
