/*
 * Shows the list of wallpaper packs from a WallpaperPackRepository, loading them on first display.
 * It picks a loading spinner, an empty-list message or the pack section from the repository's
 * isLoading and packs flows. The repository and downloader come from Koin.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode

import cafe.adriel.voyager.core.screen.Screen

import com.k2.consolelauncher.core.data.WallpaperPackDownloader
import com.k2.consolelauncher.themes.data.WallpaperPackRepository

import org.koin.compose.koinInject

class WallpaperPackListScreen : Screen {
    @Composable
    override fun Content() {
        // Dependencies are not available in inspection mode
        val repository = (if (LocalInspectionMode.current) null else koinInject<WallpaperPackRepository>()) ?: return
        val downloader = (if (LocalInspectionMode.current) null else koinInject<WallpaperPackDownloader>()) ?: return
        val isLoading = repository.isLoading.collectAsState()
        val packs = repository.packs.collectAsState()
        // Keyed on Unit, this runs once each time the screen enters composition; the isLoaded
        // check stops a repeat load when the user comes back to this screen.
        LaunchedEffect(Unit) {
            if (!repository.isLoaded) repository.loadPacks()
        }
        // The spinner shows only while loading; an empty pack list afterwards shows a message.
        if (isLoading.value) {
            Box(
                Modifier
                    .fillMaxSize(1.0f),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        } else if (packs.value.isEmpty()) {
            Box(
                Modifier
                    .fillMaxSize(1.0f),
                contentAlignment = Alignment.Center
            ) {
                Text("No wallpaper packs available")
            }
        } else {
            // Only reached once loading has finished and at least one pack exists; the same
            // repository and downloader instances are passed down.
            WallpaperPacksSection(repository, downloader)
        }

    }
}
