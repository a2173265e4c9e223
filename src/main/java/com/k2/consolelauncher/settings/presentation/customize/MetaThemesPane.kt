package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import coil3.compose.AsyncImage
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.ThemeApplyGroup
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButton
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind
import com.k2.consolelauncher.settings.domain.SettingsRoute
import com.k2.consolelauncher.settings.presentation.LocalSettingsNavigator
import com.k2.consolelauncher.themes.data.MetaThemePackDetail
import com.k2.consolelauncher.themes.data.MetaThemePackGroup
import org.koin.androidx.compose.koinViewModel

/**
 * A pack's preview picture filling its card's preview area, named by [packName]; a pack without
 * a thumbnail leaves the area's own background showing.
 */
@Composable
fun ThemePreviewImage(thumbnailUrl: String?, packName: String) {
    AsyncImage(
        model = thumbnailUrl,
        contentDescription = packName,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
}

/**
 * The Console Themes page's meta-themes tab: the catalogue's theme groups; a group with one
 * variant asks to apply it at once, a group with several opens its variants (route
 * MetaThemeVariants), and a group sold in the store does nothing here.
 */
@Composable
fun MetaThemesPane() {
    val vm: MetaThemeViewModel = koinViewModel()
    val state by vm.state.collectAsState()
    val navigator = LocalSettingsNavigator.current
    MetaThemeScreen(
        state = state,
        onSelect = { group ->
            if (group.store == null) {
                if (group.variants.size == 1) {
                    vm.requestApply(group.variants.first())
                } else {
                    navigator.push(SettingsRoute.MetaThemeVariants(group.id))
                }
            }
        },
        onApply = { detail, title, message -> vm.confirmApply(detail, title, message) },
        onRetry = vm::retry,
        onDismiss = { vm.pending.value = null },
        onToggleGroup = vm::toggleGroup,
    )
}

@Composable
fun MetaThemeScreen(
    state: MetaThemeState,
    onSelect: (MetaThemePackGroup) -> Unit,
    onApply: (MetaThemePackDetail, String, String) -> Unit,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
    onToggleGroup: (ThemeApplyGroup) -> Unit,
) {
    NestedPageHeader(title = stringResource(R.string.settings_meta_themes_label)) {
        // Loading shows only while there is nothing to list yet; an empty, settled catalogue offers
        // a retry.
        if (state.isLoading && state.packGroups.isEmpty()) {
            LoadingIndicator()
        } else if (state.packGroups.isEmpty()) {
            ClDialogButton(stringResource(R.string.pack_refresh), onRetry, ClDialogButtonKind.Text)
        } else {
            MetaThemeListContent(state, onSelect)
        }
    }
    val pendingDetail = state.pendingDetail
    if (pendingDetail != null) {
        val pendingName = pendingDetail.name
        val applyTitle = stringResource(R.string.meta_theme_apply_title, pendingName)
        val applyMessage = stringResource(R.string.meta_theme_apply_message, pendingName)
        ThemeApplyConfirmDialog(
            themeName = pendingName,
            linkedCount = state.pendingChangedCount,
            packOptions = themeFieldLabels(state.pendingChangedFields),
            groups = state.pendingGroups,
            anySelected = state.pendingChecked,
            options = onToggleGroup,
            onApply = { onApply(pendingDetail, applyTitle, applyMessage) },
            onDismiss = onDismiss,
        )
    }
}

@Composable
fun MetaThemeListContent(state: MetaThemeState, onSelect: (MetaThemePackGroup) -> Unit) {
    LazyColumn {
        items(state.packGroups, key = { it.id }) { group ->
            PackCard(
                name = group.name,
                description = group.description.ifBlank { null },
                badge = packCountLabel(group.variants.size),
                selected = group.variants.any { it.packId == state.appliedId },
                preview = { ThemePreviewImage(group.thumbnailUrl, group.name) },
                onClick = { onSelect(group) },
                loading = group.variants.any { it.packId == state.loadingId },
            )
        }
    }
}

/**
 * A startup pack's preview picture, or the pack's token preview when it has none (the None
 * option and packs without a preview file).
 */
@Composable
fun VideoPackPreview(title: String, preview: String?) {
    if (preview == null) PackPreviewCard(title) else ThemePreviewImage(preview, title)
}
