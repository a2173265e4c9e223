/*
 * Shows the detail view of one icon pack, found by folder name among the packs held by the
 * injected ThemePackScreenModel. On first composition it asks the model to load packs with the
 * current context. Until a pack matches, it shows a spinner while the model reports loading, or a
 * not-resolved message otherwise. Once matched, it hosts the pack's tabs around
 * IconPackViewUpdate.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.core.screen.Screen
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.TabSubNavigator
import com.k2.consolelauncher.frontend.data.themer.domain.ThemePackScreenModel
import com.k2.consolelauncher.frontend.data.themer.presentation.IconPackViewUpdate
import org.koin.compose.koinInject

data class IconPackDetailScreen(val packFolderName: String) : Screen {
    @Composable
    override fun Content() {
        val model: ThemePackScreenModel = koinInject()
        val context = LocalContext.current

        // If several packs share the folder name, the first one in the list is used.
        val pack = model.iconPacks.find { it.folderName == packFolderName }

        // The Unit key means the load request runs once each time the screen enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            model.onIconPackSelectorLaunched(context)
        }

        if (pack == null) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                if (model.isLoading.value) {
                    CircularProgressIndicator()
                } else {
                    Text(stringResource(R.string.msg_pack_not_resolved))
                }
            }
            return
        }

        TabSubNavigator(tabs = pack.tabs) {
            IconPackViewUpdate(pack, model)
        }
    }
}
