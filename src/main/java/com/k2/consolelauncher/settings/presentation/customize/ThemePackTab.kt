/*
 * Renders the theme-pack settings tab. It resolves the screen model, audio and app state from Koin
 * and asks the model to load themes once when the tab is shown. It then lays out one ThemeDialog
 * per loaded theme in a vertically scrolling column. Last comes an end-aligned text button that
 * opens an external catalog page through the audio select call.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.navigator.tab.TabOptions

import com.composables.icons.lucide.Image
import com.composables.icons.lucide.Lucide
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.Audio
import com.k2.consolelauncher.core.presentation.components.TabbedMenuTab
import com.k2.consolelauncher.frontend.data.themer.domain.ThemePackScreenModel
import com.k2.consolelauncher.frontend.data.themer.presentation.ThemeDialog
import com.k2.consolelauncher.ui.theme.Dimensions

import org.koin.compose.koinInject

class ThemePackTab : TabbedMenuTab {
    @Composable
    override fun getTabWeight(): Float {
        return 0f
    }

    @Composable
    override fun getTabOptions(): TabOptions {
        val title = stringResource(R.string.settings_customize_themer)
        val icon = rememberVectorPainter(Lucide.Image)
        // remember has no keys, so the TabOptions built from the first resolved title and icon are
        // kept for as long as this call stays in composition.
        return remember {
            TabOptions(
                index = 1u,
                title = title,
                icon = icon,
            )
        }
    }

    @Composable
    override fun Content() {
        val model = koinInject<ThemePackScreenModel>()
        val context = LocalContext.current
        val audio = koinInject<Audio>()
        val state = koinInject<AppState>()

        // Keyed on Unit, the load runs once when Content enters composition, and again only if it
        // leaves and re-enters.
        LaunchedEffect(Unit) {
            model.loadThemes(context)
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimensions.padding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(Dimensions.padding)
        ) {
            // Each theme gets its own ThemeDialog, and every dialog receives the same model
            // instance.
            model.themes.forEach {
                ThemeDialog(it, model)
            }
            Row {
                // The weighted spacer takes up the free width, which pushes the button to the end
                // of the row.
                Spacer(modifier = Modifier.weight(1f))
                val uriHandler = LocalUriHandler.current
                TextButton(
                    onClick = {
                        audio.playSelect(state) {
                            uriHandler.openUri("https://catalog.example/apps-catalog")
                        }
                    },
                    contentPadding = PaddingValues(10.dp)
                ) {
                }
            }
        }
    }

}
