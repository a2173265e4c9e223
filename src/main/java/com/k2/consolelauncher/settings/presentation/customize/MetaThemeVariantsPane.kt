/*
 * Shows the variants of one theme pack group as a list of cards and, while a variant is pending, a
 * confirmation dialog for applying it. MetaThemeVariantsContent holds no state of its own: it
 * draws only what it is given and reports taps through callbacks. MetaThemeVariantsPane supplies
 * that state from MetaThemeViewModel and links each callback to it. A card tap goes to
 * requestApply. The dialog is shown whenever the state holds a pendingDetail. Confirming calls
 * confirmApply, and dismissing sets vm.pending to null.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.PackMode
import com.k2.consolelauncher.core.model.ThemeApplyGroup
import com.k2.consolelauncher.core.model.ThemedField
import com.k2.consolelauncher.settings.presentation.LocalSettingsNavigator
import com.k2.consolelauncher.themes.data.MetaThemePackDetail
import com.k2.consolelauncher.themes.data.MetaThemePackGroup
import org.koin.androidx.compose.koinViewModel

/**
 * Stateless list-and-dialog view for one group. When the caller passes no pendingChecked, it
 * defaults to the full set of pendingGroups, so every group starts checked.
 */
@Composable
fun MetaThemeVariantsContent(
    group: MetaThemePackGroup,
    selectedPackId: String?,
    pendingDetail: MetaThemePackDetail?,
    onSelect: (MetaThemePackDetail) -> Unit,
    onApply: (MetaThemePackDetail, String, String) -> Unit,
    onDismiss: () -> Unit,
    pendingChangedCount: Int = 0,
    pendingChangedFields: List<ThemedField> = emptyList(),
    pendingGroups: List<ThemeApplyGroup> = emptyList(),
    pendingChecked: Set<ThemeApplyGroup> = pendingGroups.toSet(),
    onToggleGroup: (ThemeApplyGroup) -> Unit = {},
    appliedPackId: String? = null,
    onBack: (() -> Unit)? = null,
) {
    val variants = group.variants
    // Group-level mode — set only when the variants that carry a tokens payload
    // agree on a single mode. Null for legacy templates (no tokens block); the
    // subtitle then degrades to the pack count only.
    val mode = variants.map { it.tokens?.modes?.distinct()?.singleOrNull() }
        .filterNotNull().distinct().singleOrNull()
    // Worked example of the mode rule: variants with modes [Dark, Dark], [Dark] and no tokens map
    // to Dark, Dark, null, so the group mode is Dark. A variant listing [Dark, Light] maps to null
    // and is ignored. One Dark variant plus one Light variant gives null, and the subtitle falls
    // back to the pack count.
    val subtitle = mode?.let {
        stringResource(
            if (it == PackMode.Dark) R.string.palette_mode_dark else R.string.palette_mode_light,
        )
    } ?: packCountLabel(variants.size)
    NestedPageHeader(title = group.name, subtitle = subtitle, onBack = onBack) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The applied pack shows checked, the one being applied shows loading; a card can show
            // both at once.
            items(variants) { detail ->
                PackCard(
                    name = detail.name,
                    description = detail.description.takeIf { it.isNotBlank() },
                    badge =
                        detail.tokens?.modes?.distinct()?.singleOrNull()?.let {
                            // Each badge uses the same single-mode test per variant, so a variant
                            // with no tokens or with both modes gets no pill.
                            stringResource(
                                if (it == PackMode.Dark) R.string.theme_family_pill_dark
                                else R.string.theme_family_pill_light,
                            )
                        },
                    selected = appliedPackId == detail.packId,
                    preview = {
                        ThemePreviewImage(
                            thumbnailUrl = detail.thumbnailUrl,
                            packName = detail.name,
                        )
                    },
                    onClick = { onSelect(detail) },
                    loading = detail.packId == selectedPackId,
                )
            }
        }
    }
    // The dialog sits outside the header and depends only on pendingDetail, so it stays open until
    // the caller clears that value, for example through onDismiss.
    if (pendingDetail != null) {
        val pendingName = pendingDetail.name
        // Both strings are resolved here during composition, because stringResource is composable
        // and cannot be called inside the onApply click lambda. They are passed to onApply already
        // localized.
        val applyTitle = stringResource(R.string.meta_theme_apply_title, pendingName)
        val applyMessage = stringResource(R.string.meta_theme_apply_message, pendingName)
        // The dialog draws group checkboxes from groups and pendingChecked. A toggle only goes out
        // through onToggleGroup, so a box changes only after the caller updates pendingChecked.
        ThemeApplyConfirmDialog(
            themeName = pendingName,
            linkedCount = pendingChangedCount,
            packOptions = themeFieldLabels(pendingChangedFields),
            groups = pendingGroups,
            anySelected = pendingChecked,
            options = onToggleGroup,
            onApply = {
                onApply(
                    pendingDetail,
                    applyTitle,
                    applyMessage,
                )
            },
            onDismiss = onDismiss,
        )
    }
}

/**
 * Entry point for one group, addressed by id. It looks up the group, falls back to a bare header
 * when the group cannot be found, and otherwise hands the view model's state and actions to
 * MetaThemeVariantsContent.
 */
@Composable
fun MetaThemeVariantsPane(groupId: String) {
    // koinViewModel() scopes the instance to the current owner, so the state read here is shared
    // across recompositions of this pane.
    val vm: MetaThemeViewModel = koinViewModel()
    // collectAsState recomposes the pane on each new state emission, which keeps the cards,
    // loading marker and dialog in step with the view model.
    val state by vm.state.collectAsState()
    val navigator = LocalSettingsNavigator.current
    // Prefer the group from live state; fall back to the catalog lookup.
    val group = state.packGroups.find { it.id == groupId }
        ?: vm.catalog.getPackGroup(groupId)
    if (group == null) {
        // Group not found — show a minimal header that can still navigate back.
        NestedPageHeader(
            title = stringResource(R.string.settings_meta_themes_label),
            onBack = navigator.pop,
        ) {}
        // The early return keeps MetaThemeVariantsContent from composing, since it needs a
        // non-null group.
        return
    }
    // state.loadingId feeds selectedPackId, so the card whose pack is loading shows the loading
    // marker. Dismissal writes null straight into vm.pending instead of calling a method.
    MetaThemeVariantsContent(
        group = group,
        selectedPackId = state.loadingId,
        pendingDetail = state.pendingDetail,
        onSelect = { detail -> vm.requestApply(detail) },
        onApply = { detail, title, message -> vm.confirmApply(detail, title, message) },
        onDismiss = { vm.pending.value = null },
        pendingChangedCount = state.pendingChangedCount,
        pendingChangedFields = state.pendingChangedFields,
        pendingGroups = state.pendingGroups,
        pendingChecked = state.pendingChecked,
        onToggleGroup = { key -> vm.toggleGroup(key) },
        appliedPackId = state.appliedId,
        onBack = navigator.pop,
    )
}
