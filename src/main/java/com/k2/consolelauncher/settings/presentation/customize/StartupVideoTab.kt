/*
 * Provides the customize-menu tab for startup video packs: it builds the tab's title, rocket icon
 * and index 2, and its content shows the pack list. Outside preview mode the content takes a
 * repository and a downloader from Koin and asks the repository to initialize once. It shows a
 * centered spinner while the repository reports a download, and otherwise passes both objects to
 * StartupVideoPacksSection.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource

import cafe.adriel.voyager.navigator.tab.TabOptions

import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Rocket
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.StartupVideoDownloader
import com.k2.consolelauncher.core.presentation.components.TabbedMenuTab
import com.k2.consolelauncher.themes.data.StartupVideoRepository

import org.koin.compose.koinInject

class StartupVideoTab : TabbedMenuTab {

    @Composable
    override fun getTabOptions(): TabOptions {
        val title = stringResource(R.string.customize_tab_startup_video)
        val icon = rememberVectorPainter(Lucide.Rocket)

        // With no keys, remember builds the options on the first composition only, so later title
        // or icon values are not picked up.
        return remember {
            TabOptions(
                index = 2u,
                title = title,
                icon = icon
            )
        }
    }

    @Composable
    override fun getSortOrder(): Float = 0f

    @Composable
    override fun Content() {
        // In inspection mode no Koin lookup is made, so both dependencies stay null and the
        // content draws nothing.
        val isPreview = LocalInspectionMode.current
        val repository = if (isPreview) {
            null
        } else {
            koinInject<StartupVideoRepository>()
        }
        val downloader = if (isPreview) {
            null
        } else {
            koinInject<StartupVideoDownloader>()
        }
        // Without a repository (e.g. in previews) the tab is never in the loading state
        val isLoading by (repository?.isDownloading?.collectAsState() ?: remember { mutableStateOf(false) })

        // The Unit key runs this once when the content enters composition, and the isInitialized
        // check stops initialize from running again on a repository that is already set up.
        LaunchedEffect(Unit) {
            if (repository != null && !repository.isInitialized) {
                repository.initialize()
            }
        }

        // The spinner takes priority, so the packs section only appears once isDownloading is
        // false and both dependencies exist.
        if (isLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        } else if (repository != null && downloader != null) {
            StartupVideoPacksSection(repository, downloader)
        }
    }
}
