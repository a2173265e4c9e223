package com.k2.consolelauncher.settings.presentation.customize

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.data.MetaThemeValues
import com.k2.consolelauncher.core.data.ThemeApplyService
import com.k2.consolelauncher.core.domain.MetaThemeApplyService
import com.k2.consolelauncher.core.domain.MetaThemeCatalog
import com.k2.consolelauncher.core.domain.NotificationDispatcher
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.ProgressInfo
import com.k2.consolelauncher.core.model.ArtScreen
import com.k2.consolelauncher.core.model.PackKind
import com.k2.consolelauncher.core.model.Provenance
import com.k2.consolelauncher.core.model.ThemeApplyGroup
import com.k2.consolelauncher.core.model.ThemeApplyGroups
import com.k2.consolelauncher.core.model.ThemeTokens
import com.k2.consolelauncher.core.model.ThemedField
import com.k2.consolelauncher.core.model.ThemedKey
import com.k2.consolelauncher.core.model.WallpaperSlot
import com.k2.consolelauncher.themes.data.MetaThemePackDetail
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive

class MetaThemeViewModel(
    val catalog: MetaThemeCatalog,
    private val applier: MetaThemeApplyService,
    private val notifications: NotificationDispatcher,
    private val themeApply: ThemeApplyService,
) : ViewModel() {

    /**
     * Id of the pack whose apply is in progress, or null when none is running.
     */
    private val loadingId = MutableStateFlow<String?>(null)

    /**
     * A request to apply [detail]: the keys it would overwrite, the apply groups offered
     * in the consent sheet and the ones currently checked.
     */
    class Pending(
        val detail: MetaThemePackDetail,
        val changed: List<ThemedKey>,
        val offered: List<ThemeApplyGroup>,
        val checked: Set<ThemeApplyGroup>,
    )

    val pending = MutableStateFlow<Pending?>(null)

    /** Whether the catalog's first load has finished. */
    private val loaded = MutableStateFlow(false)

    /** Page-local inputs combined into [state]. */
    class Local(
        val loadingId: String?,
        val pending: Pending?,
        val appliedId: String?,
        val settled: Boolean,
    )

    /** Render-ready page state. */
    val state: StateFlow<MetaThemeState>

    init {
        // Every tracked key; the first five fields are tracked once per art screen.
        val keys = ThemedField.entries
            .filter { it != ThemedField.TileFocusHighlight }
            .flatMap { field ->
                when (field.ordinal) {
                    // Fields at ordinals 0 to 4 get one key per art screen and all the others one
                    // key each, so this depends on the declaration order of ThemedField;
                    // reordering its entries changes which keys are tracked.
                    0, 1, 2, 3, 4 -> ArtScreen.entries.map { screen -> ThemedKey(field, screen) }
                    else -> listOf(ThemedKey(field))
                }
            }
        // Id of the first meta theme pack found among the provenances of the tracked keys.
        val activeReceipt = combine(keys.map { themeApply.provenanceFlow(it) }) { provenances ->
            provenances.asList().firstNotNullOfOrNull { provenance ->
                (provenance as? Provenance.Theme)?.source
                    ?.takeIf { it.kind == PackKind.MetaTheme }
                    ?.id
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

        // The initial value is read synchronously from the catalog, so the page is not blank
        // before the first combine emits.
        state = combine(
            catalog.groupsFlow(),
            catalog.themesFlow(),
            combine(loadingId, pending, activeReceipt, loaded, ::Local),
        ) { groups, findings, local ->
            val changed = local.pending?.changed
            val check = local.pending?.checked ?: emptySet()
            val changedFields = changed?.map { it.field }?.distinct() ?: emptyList()
            MetaThemeState(
                packGroups = groups,
                isLoading = findings || (!local.settled && groups.isEmpty()),
                loadingId = local.loadingId,
                pendingDetail = local.pending?.detail,
                pendingChangedCount = changed?.size ?: 0,
                pendingChangedFields = changedFields,
                pendingGroups = local.pending?.offered ?: emptyList(),
                pendingChecked = check,
                appliedId = local.appliedId,
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            MetaThemeState(
                packGroups = catalog.groupsFlow().value,
                isLoading = catalog.themesFlow().value || catalog.groupsFlow().value.isEmpty(),
            ),
        )

        // Mark the page settled once the first catalog load has finished.
        viewModelScope.launch {
            catalog.loadThemes()
            // This is set only after loadThemes returns, so the page counts as settled once the
            // first load has finished.
            loaded.value = true
        }
    }

    fun retry() {
        viewModelScope.launch { catalog.refreshCatalog() }
    }

    /** Apply the checked apply groups of the pending request for [detail]. */
    fun confirmApply(detail: MetaThemePackDetail, applyingText: String, cancelledText: String) {
        val id = detail.packId
        // Use the apply groups the sheet let the user choose for this pack.
        val checked = pending.value?.takeIf { it.detail.packId == id }?.checked
            ?: ThemeApplyGroups.allGroups
        // The sheet closes and the pack shows as loading before the background work starts.
        pending.value = null
        loadingId.value = id
        notifications.dispatch(NotificationIcon.Save, applyingText) { handle ->
            try {
                // The catalog is refreshed before the lookup, so a pack removed since the sheet
                // opened resolves to null.
                catalog.refreshCatalog()
                // Reload the pack so the apply uses its current contents.
                val current = catalog.getPackDetail(detail.packId)
                if (current == null) {
                    // The pack is gone; there is nothing to apply.
                    notifications.showError(cancelledText)
                } else {
                    applier.apply(current, checked) { message, fraction -> handle(ProgressInfo(message, fraction)) }
                }
            } catch (e: CancellationException) {
                notifications.showError(cancelledText)
                throw e
            } finally {
                // The loading marker is cleared on success, on cancellation and on failure alike.
                loadingId.value = null
            }
        }
    }

    /** Prepare the consent sheet for applying [detail]. */
    fun requestApply(detail: MetaThemePackDetail) {
        val uiTheme = detail.uiPack
        // The overwrite count is taken from the full value list, including look tokens, so it can
        // be larger than the introduced list filtered below.
        val changed = with(MetaThemeValues) { detail.toThemeValues(uiTheme != null, true, true) }.let { incoming ->
            themeApply.findOverwrittenKeys(incoming)
        }
        val look = detail.tokens
        // Values the pack writes, without the look tokens and, lacking a UI theme, without
        // the UI skin and tile background.
        val introduced = with(MetaThemeValues) { detail.toThemeValues(uiTheme != null, true, true) }
            .filter {
                val field = it.first.field
                field != ThemedField.LookTokens &&
                    (uiTheme != null || (field != ThemedField.UiSkinPack && field != ThemedField.TileBackground))
            }
            .toMutableList()
        val lookTokens = look?.copy(wallpapers = null, backgrounds = null, art = null)
        // Wallpapers and art are removed before comparing with the default tokens, because they
        // are offered through the Backgrounds and GameArt groups below. Look tokens count as
        // introduced only when something else differs from the defaults.
        if (lookTokens != null && lookTokens != ThemeTokens()) {
            introduced.add(ThemedKey(ThemedField.LookTokens) to JsonPrimitive("look"))
        }
        val slots = buildSet {
            if (detail.wallpaperPack != null) addAll(MetaThemeValues.defaultWallpaperSlots)
            if (detail.startupPack != null) add(WallpaperSlot.Startup)
            addAll(MetaThemeValues.wallpaperSlotsFor(look))
        }
        val hasGameArt = detail.uiPack != null || look?.art?.isNotEmpty() == true
        val groups = buildSet {
            for ((key, _) in introduced) {
                // Apply group of each field, by its declaration order.
                add(
                    when (key.field.ordinal) {
                        // Each field's apply group is picked by ordinal, so this table must be
                        // kept in step with the ThemedField declaration order. An ordinal outside
                        // these lists throws, which aborts building the consent sheet.
                        0, 1, 2, 7, 8, 12, 13 -> ThemeApplyGroup.HomeLayout
                        3, 4, 5, 6, 9, 10, 14 -> ThemeApplyGroup.Look
                        11 -> ThemeApplyGroup.Backgrounds
                        else -> throw NoWhenBranchMatchedException()
                    },
                )
            }
            if (slots.isNotEmpty()) add(ThemeApplyGroup.Backgrounds)
            if (hasGameArt) add(ThemeApplyGroup.GameArt)
        }.sortedBy { it.ordinal }
        // Every offered group starts checked, so confirming without toggling applies everything
        // the pack touches.
        pending.value = Pending(detail, changed, groups, groups.toSet())
    }

    /** Toggle an offered apply group in the pending request. */
    fun toggleGroup(group: ThemeApplyGroup) {
        pending.update { current ->
            if (current == null) return@update null
            val offered = current.offered
            // A group that was not offered for this pack is ignored, so the checked set stays a
            // subset of the offered groups.
            if (group !in offered) return@update current
            // Toggling adds the group if it was absent and removes it if it was present.
            val checked = if (group in current.checked) current.checked - group else current.checked + group
            Pending(current.detail, current.changed, offered, checked)
        }
    }

}
