/*
 * Shows the packs of one wallpaper pack group as a two-column grid of preview cards, split into
 * the group's tabs. The repository and downloader come from the current Koin scope, and the group
 * is found by matching its id against packId. The downloader's downloads are collected as state,
 * so each card's downloading flag updates as that collection changes. Tapping a card pushes a
 * WallpaperPackDetailScreen for that pack.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.platform.LocalInspectionMode

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import coil3.compose.AsyncImage

import com.k2.consolelauncher.core.data.WallpaperPackDownloader
import com.k2.consolelauncher.core.presentation.components.TabSubNavigator
import com.k2.consolelauncher.themes.data.WallpaperPackRepository

import org.koin.compose.currentKoinScope

/**
 * packId picks the group to show, and being a data class makes two screens with the same packId
 * equal.
 */
data class WallpaperPackVariantsScreen(private val packId: String) : Screen {
    @Composable
    override fun Content() {
        // Dependencies are not injected in inspection mode.
        if (LocalInspectionMode.current) return

        // Each dependency is resolved once per scope through remember(scope), and again only if
        // the scope instance changes.
        val scope = currentKoinScope()
        val repository = remember(scope) { scope.get<WallpaperPackRepository>() }
        val downloader = remember(scope) { scope.get<WallpaperPackDownloader>() }
        // If no group has an id equal to packId, the screen renders nothing and returns early.
        val group = repository.groups.value.firstOrNull { it.id == packId } ?: return
        val downloads by downloader.downloads.collectAsState()
        val navigator = LocalNavigator.currentOrThrow

        TabSubNavigator(
            tabs = group.tabs,
            tabContent = { tab ->
                LazyVerticalGrid(columns = GridCells.Fixed(2)) {
                    // Each pack in the tab becomes one card, and isSelected is always false here.
                    items(tab.packs) { detail ->
                        ThemePackPreviewCard(
                            name = detail.name,
                            isSelected = false,
                            isDownloading = downloads.contains(detail.id),
                            onClick = { navigator.push(WallpaperPackDetailScreen(detail.id)) },
                            content = {
                                val name = detail.name
                                val previewUrl = detail.previewUrl
                                if (previewUrl != null) {
                                    // With a preview URL the image loads asynchronously and is
                                    // cropped to fill the card.
                                    AsyncImage(
                                        model = previewUrl,
                                        contentDescription = name,
                                        contentScale = ContentScale.Crop,
                                        modifier = Modifier.fillMaxSize(),
                                    )
                                } else {
                                    // Without a preview URL, the pack name is shown centered in
                                    // place of an image.
                                    Box(
                                        contentAlignment = Alignment.Center,
                                        modifier = Modifier.fillMaxSize(),
                                    ) {
                                        Text(text = name, style = MaterialTheme.typography.bodyMedium)
                                    }
                                }
                            },
                        )
                    }
                }
            }
        )
    }
}
