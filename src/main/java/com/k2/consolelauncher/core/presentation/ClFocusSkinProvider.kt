package com.k2.consolelauncher.core.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalInspectionMode
import com.k2.consolelauncher.core.domain.PackAssets
import com.k2.consolelauncher.core.presentation.components.LocalSurfaceImages
import com.k2.consolelauncher.ui.theme.ClFocusSkin
import com.k2.consolelauncher.ui.theme.ClTheme
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext

/**
 * Resolves the focus skin of the current theme: whether its image is found in the active pack or
 * in the bundled surface images.
 */
@Composable
fun rememberFocusSkin(): ClFocusSkin {
    // Themes without a skin image get the default skin and skip all lookups.
    val theme = ClTheme.tokens.focus.image ?: return ClFocusSkin()
    // Previews and runs without a started Koin have no pack assets, so only bundled images are
    // checked.
    val assets = if (LocalInspectionMode.current || GlobalContext.getOrNull() == null) {
        null
    } else {
        koinInject<PackAssets>()
    }
    // Keyed on the pack version so a replaced image is looked up again.
    val version = assets?.version ?: remember { MutableStateFlow(0L) }
    val versionValue = version.collectAsState().value
    val images = LocalSurfaceImages.current
    return remember(theme, assets, versionValue, images) {
        val source = assets?.getImage(theme)
        // A pack entry wins even when its file is null; bundled images are tried only when the
        // pack has no entry.
        val file = if (source != null) source.file else images.fileFor(theme)
        ClFocusSkin(file != null)
    }
}
