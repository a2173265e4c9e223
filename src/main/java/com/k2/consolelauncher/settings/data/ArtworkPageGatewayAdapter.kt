/*
 * Presents one page's view over artwork settings, two appearance fields and per-theme keys. Two
 * Boolean fields of the appearance preview become StateFlows that start eagerly in the given
 * scope, and their setters write those fields back with appearance.updateSettings. Artwork
 * settings pass straight through to the artwork gateway. Themed keys pair their provenance from
 * applyService with whether the current theme provides them. Resetting writes the writer's
 * default, and fetchArtwork re-applies the provided value through applyService.
 */
package com.k2.consolelauncher.settings.data

import com.k2.consolelauncher.core.data.ThemeApplyService
import com.k2.consolelauncher.core.data.ThemedSettingsWriter
import com.k2.consolelauncher.core.domain.AppearanceSettingsRepository
import com.k2.consolelauncher.core.domain.ArtworkSettingsGateway
import com.k2.consolelauncher.core.domain.LibrarySettingsGateway
import com.k2.consolelauncher.core.domain.ThemeStateGateway
import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.ThemeApplyGroups
import com.k2.consolelauncher.core.model.ThemedKey
import com.k2.consolelauncher.settings.domain.ArtworkPageGateway
import com.k2.consolelauncher.settings.domain.ThemedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * [ArtworkPageGateway] over the artwork settings, the appearance settings and
 * the per-theme key pipeline ([ThemeApplyService], [ThemedSettingsWriter]).
 */
class ArtworkPageGatewayAdapter(
    private val artworkSettings: ArtworkSettingsGateway,
    library: LibrarySettingsGateway,
    private val appearance: AppearanceSettingsRepository,
    private val themeState: ThemeStateGateway,
    private val applyService: ThemeApplyService,
    private val writer: ThemedSettingsWriter,
    private val scope: CoroutineScope,
) : ArtworkPageGateway {

    /**
     * Read once at construction; observeArtworkSettings hands back this same instance on every
     * call.
     */
    private val artworkSettingsFlow: StateFlow<ArtworkSettings> = artworkSettings.observeArtwork()

    // Both slices are read from the appearance preview, seeded with its current value.
    private val artworkEnabledFlow: StateFlow<Boolean> = appearance.observePreview()
        .map { it.showShortcutAppBadge }
        .stateIn(scope, SharingStarted.Eagerly, appearance.observePreview().value.showShortcutAppBadge)

    /**
     * Because of Eagerly, collection starts at construction and lasts as long as scope, even with
     * no subscribers.
     */
    private val artworkValueFlow: StateFlow<Boolean?> = appearance.observePreview()
        .map { it.streamIconPadding }
        .stateIn(scope, SharingStarted.Eagerly, appearance.observePreview().value.streamIconPadding)

    override fun observeArtwork(): StateFlow<Boolean> = artworkEnabledFlow

    /**
     * The transform maps the current settings to new ones and goes to updateArtwork unchanged;
     * this adapter keeps no copy.
     */
    override fun setListener(listener: (ArtworkSettings) -> ArtworkSettings) {
        artworkSettings.updateArtwork(listener)
    }

    /**
     * Serves the padding slice; setLoading writes it.
     */
    override fun removeArtwork(): StateFlow<Boolean?> = artworkValueFlow

    override fun observeArtworkSettings(): StateFlow<ArtworkSettings> = artworkSettingsFlow

    /** The value's provenance, and whether any provider of the theme ships [key]. */
    override fun getArtwork(key: ThemedKey): Flow<ThemedValue> = applyService.provenanceFlow(
        key
    ).combine(themeState.observeTheme()) { provenance, state ->
        ThemedValue(provenance, state.provided.any { it.key == key })
    }

    override fun resetThemedValue(key: ThemedKey) {
        // Fire-and-forget: the call returns before the write runs. If defaultFor gives null for
        // the key, nothing is written.
        scope.launch { ThemedSettingsWriter.defaultFor(key)?.let { writer.applyThemedValue(key, it) } }
    }

    override fun setLoading(loading: Boolean) {
        // copy changes only streamIconPadding and keeps every other appearance field as it is.
        appearance.updateSettings { it.copy(streamIconPadding = loading) }
    }

    override fun setSyncEnabled(enabled: Boolean) {
        // Same pattern as setLoading, but for showShortcutAppBadge, the field served by
        // observeArtwork.
        appearance.updateSettings { it.copy(showShortcutAppBadge = enabled) }
    }

    /** Re-applies [key] from the last provider that ships it, if any. */
    override suspend fun fetchArtwork(key: ThemedKey) {
        // Reads a one-off snapshot of the theme state rather than subscribing. When several
        // providers ship the key, findLast picks the one latest in the list; for example, with
        // provided [A:key, B:key], B is re-applied.
        val current = themeState.observeTheme().value.provided.findLast {
            it.key == key
        }
        
        if (current != null) {
            // Only this single key/value pair is applied, under the source that provided it.
            applyService.apply(
                current.source, 
                listOf(key to current.value), 
                emptySet(), 
                emptySet(),
                ThemeApplyGroups.allGroups, 
                false
            )
        }
    }
}
