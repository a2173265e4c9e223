/*
 * Shows the icon packs as a grid backed by the injected ThemePackScreenModel. On first composition
 * it asks the model to load packs with the current context. While the model reports loading, a
 * centered spinner takes the place of the grid.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.core.screen.Screen
import com.k2.consolelauncher.frontend.data.themer.domain.ThemePackScreenModel
import org.koin.compose.koinInject

class IconPackListScreen : Screen {
    @Composable
    override fun Content() {
        val model: ThemePackScreenModel = koinInject()
        val context = LocalContext.current

        // The Unit key means the load request runs once each time the screen enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            model.onIconPackSelectorLaunched(context)
        }

        if (model.isLoading.value) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
            return
        }

        IconPackGrid(model)
    }
}
