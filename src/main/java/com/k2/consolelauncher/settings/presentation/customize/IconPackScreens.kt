/*
 * Lays out a scrolling grid of customization cards: every icon pack first, then every theme pack,
 * then one card for getting more themes. Icon pack cards open a detail screen keyed by the pack's
 * folder name, while theme pack cards receive the app state, a wrapped sound player and a wrapped
 * navigation action.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.item
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.frontend.data.themer.domain.ThemePackScreenModel
import com.k2.consolelauncher.themes.data.IconPack
import com.k2.consolelauncher.ui.theme.Dimensions
import com.k2.consolelauncher.ui.theme.percentageOf
import org.koin.compose.koinInject

@Composable
fun IconPackCard(pack: IconPack, onClick: () -> Unit) {
    // Icon pack cards are always shown as inactive and editable, so no pack is marked as the
    // current one here.
    ThemePackPreviewCard(
        title = pack.name,
        isActive = false,
        isReadOnly = false,
        onClick = onClick
    ) {
        // Requires sampleIcon to be non-null; composing a card for a pack without one throws.
        StaticPixelIconRenderer(iconDrawableName = pack.sampleIcon!!, contentDescription = pack.name,
            modifier = Modifier.padding(Dimensions.spacing / 2f))
    }
}

@Composable
fun IconPackGrid(model: ThemePackScreenModel) {
    // Throws if this grid is composed outside a Voyager navigator.
    val appNavigator = LocalNavigator.currentOrThrow
    val soundPlayer = koinInject<SoundEffectsPlayer>()
    val appState = koinInject<AppState>()
    val uriHandler = LocalUriHandler.current

    // Adaptive columns fit as many cells as the width allows, each at least 25.percentageOf()
    // wide.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(25.percentageOf()),
        modifier = Modifier
            .fillMaxSize()
            .padding(Dimensions.spacing),
        verticalArrangement = Arrangement.spacedBy(Dimensions.spacing),
        horizontalArrangement = Arrangement.spacedBy(Dimensions.spacing)
    ) {
        with(model) {
            items(items = iconPacks) { pack ->
            IconPackCard(pack) { appNavigator.push(IconPackDetailScreen(pack.folderName)) }
            }
            items(items = themePacks) { theme ->
            ThemePackCard(theme, appState, WrapThemePackPlayer(soundPlayer), OpenThemePackDetail(appNavigator, theme))
            }
            // Added after both lists, so it always appears as the last cell.
            item {
            GetThemesCard(WrapDefaultUriHandler(uriHandler))
            }
        }
    }
}
