/*
 * Shows the variants of one meta-theme group as a two-column grid of preview cards, and applies
 * the variant the user confirms. Content finds the group by groupId among the repository's loaded
 * groups. Tapping a card stores that variant in selectedDetail, which opens a confirmation dialog.
 * Confirming reloads the repository, fetches the full pack by package id and hands it to the
 * applier inside a progress notification.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.core.screen.Screen
import coil3.compose.AsyncImage
import com.k2.consolelauncher.core.data.MetaThemeApplier
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.presentation.components.TabSubNavigator
import com.k2.consolelauncher.themes.data.MetaThemePackDetail
import com.k2.consolelauncher.themes.data.MetaThemeRepository
import org.koin.compose.koinInject

data class MetaThemeVariantsScreen(val groupId: String) : Screen {
    @Composable
    override fun Content() {
        // In preview mode no dependency is injected, so the screen returns early and draws
        // nothing; at runtime the elvis branch is not reached.
        val repository: MetaThemeRepository =
            (if (LocalInspectionMode.current) null else koinInject<MetaThemeRepository>()) ?: return
        val applier: MetaThemeApplier =
            (if (LocalInspectionMode.current) null else koinInject<MetaThemeApplier>()) ?: return
        // Reads the groups currently held by the repository; if no group has this groupId, nothing
        // is rendered.
        val group = repository.groups.value.find { it.groupId == groupId } ?: return

        // Id of the variant currently being applied, used to highlight its card.
        var selectedId by remember { mutableStateOf<String?>(null) }
        // Variant picked by the user and awaiting confirmation.
        var selectedDetail by remember { mutableStateOf<MetaThemePackDetail?>(null) }

        TabSubNavigator(group.groupName) {
            LazyVerticalGrid(columns = GridCells.Fixed(2)) {
                // One card per variant, highlighted while its packageId matches selectedId; a tap
                // only records the variant, and nothing is applied until the dialog is confirmed.
                items(group.details) { detail ->
                    ThemePackPreviewCard(
                        detail.packageName,
                        false,
                        selectedId == detail.packageId,
                        { selectedDetail = detail }
                    ) {
                        // Without a preview image the card falls back to the package name centred
                        // in the same space.
                        if (detail.previewPath != null) {
                            AsyncImage(
                                model = detail.previewPath,
                                contentDescription = detail.packageName,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                            )
                        } else {
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                Text(
                                    text = detail.packageName,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                    }
                }
            }
        }

        // The dialog stays in composition only while selectedDetail is non-null, so setting it to
        // null from either callback closes it.
        selectedDetail?.let { detail ->
            val applyingMessage = stringResource(2131886247, detail.packageName)
            val failedMessage = stringResource(2131886429, detail.packageName)
            MetaThemeConfirmDialog(
                detail.packageName,
                {
                    // The dialog is closed before applying starts, and the card is marked as in
                    // progress.
                    selectedDetail = null
                    selectedId = detail.packageId
                    NotificationManager.runWithProgress(applyingMessage) { onProgress ->
                        try {
                            // Groups are reloaded before the lookup so the pack is fetched from
                            // current repository data; a null result shows the failure message
                            // instead of applying.
                            repository.loadGroups()
                            val pack = repository.getDetail(detail.packageId)
                            if (pack != null) {
                                applier.apply(pack) { onProgress(it) }
                            } else {
                                NotificationManager.showMessage(failedMessage)
                            }
                        } finally {
                            // Clear the highlight whether applying succeeded or not.
                            selectedId = null
                        }
                    }
                },
                { selectedDetail = null }
            )
        }
    }
}
