package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.model.PackKind
import com.k2.consolelauncher.core.model.PackRef
import com.k2.consolelauncher.core.model.Provenance
import com.k2.consolelauncher.core.model.ProvidedSetting
import com.k2.consolelauncher.core.model.StashedSetting
import com.k2.consolelauncher.core.model.ThemeApplyGroup
import com.k2.consolelauncher.core.model.ThemeApplyGroups
import com.k2.consolelauncher.core.model.ThemeState
import com.k2.consolelauncher.core.model.ThemeTokens
import com.k2.consolelauncher.core.model.ThemedField
import com.k2.consolelauncher.core.model.ThemedKey
import com.k2.consolelauncher.core.model.WallpaperSlot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

class ThemeApplyService(
    private val writer: ThemedSettingsWriter,
    private val settings: SettingsRepository,
) {
    private data class Entry(val key: ThemedKey, val value: JsonElement)

    // Serializes apply, restore and releaseWallpapers.
    private val mutex = Mutex()

    val activePack: StateFlow<PackRef?> = DerivedStateFlow(settings.themeFlow) { it.stashSource }

    /** Apply a theme's [pairs] for the chosen [groups], stashing the values they replace. */
    suspend fun apply(
        ref: PackRef,
        values: List<Pair<ThemedKey, JsonElement>>,
        applied: Set<PackKind>,
        mirroredSlots: Set<WallpaperSlot>,
        groups: Set<ThemeApplyGroup>,
        artPackBundled: Boolean,
    ) = mutex.withLock {
        val allowed = ThemeApplyGroups.filterByGroups(values, groups)
            .map { (k, v) -> k to filterLookTokens(k, v, groups) }
        // Duplicate keys collapse to their last value, so each key is stashed and written once.
        val entries = latestByKey(allowed)
        val byKey = entries.associate { (k, v) -> k to v }
        val applyWallpapers = if (ThemeApplyGroup.Backgrounds in groups) mirroredSlots else emptySet()
        val applyGameArt = artPackBundled && ThemeApplyGroup.GameArt in groups
        // Nothing to apply, so the stash and active theme stay untouched.
        if (byKey.isEmpty() && applyWallpapers.isEmpty() && !applyGameArt) return@withLock
        // Originals are read before anything is written, so the stash holds pre-theme values.
        val previous = byKey.keys.associateWith { writer.currentValue(it) }
        // Record the stash and the active theme before the new values are written.
        settings.themeSlot.update {
            applied(it, ref, previous, byKey, applied, applyWallpapers, applyGameArt)
        }
        // Now that the stash holds the original values, apply the new ones to the app settings.
        byKey.forEach { (k, v) -> writer.applyThemedValue(k, v) }
    }

    /** Themed keys the user has set themselves whose value [pairs] would change. */
    fun findOverwrittenKeys(pairs: List<Pair<ThemedKey, JsonElement>>): List<ThemedKey> {
        val latest = latestByKey(pairs)
        // Reads the current theme state without suspending, so the result reflects state at call
        // time only.
        return latest.filter { e ->
            provenanceOf(e.key, settings.themeFlow.value) == Provenance.Yours &&
                writer.currentValue(e.key) != e.value
        }.map { it.key }
    }

    /**
     * Provenance of [key], recomputed whenever the theme state, the artwork, the appearance or the
     * Home settings change.
     */
    fun provenanceFlow(key: ThemedKey): Flow<Provenance> =
        combine(
            settings.themeFlow,
            settings.artworkFlow,
            settings.appearanceFlow,
            settings.homeFlow,
        ) { state, _, _, _ -> provenanceOf(key, state) }.distinctUntilChanged()

    private fun provenanceOf(key: ThemedKey, state: ThemeState): Provenance {
        if (ThemedSettingsWriter.isSupportedKey(key)) {
            val current = writer.currentValue(key)
            val applied = state.provided.findLast { it.key == key }
            when {
                // The last provided entry for the key wins. It counts as themed only while its
                // stored form still matches the live setting.
                applied != null && ThemedSettingsWriter.toStoredValue(key, applied.value) == current ->
                    return Provenance.Theme(applied.source)
                // A value that differs from the default but matches no theme value is reported as
                // the user's own.
                current != ThemedSettingsWriter.defaultFor(key) -> {
                    return Provenance.Yours
                }
            }
        }
        return Provenance.Default
    }

    /** Restore the stashed settings, clear the themed artwork source and reset the look tokens. */
    suspend fun restore() = mutex.withLock {
        restoreStash()
        // The store is edited only when an artwork source is set, which avoids a needless write.
        if (settings.themeFlow.value.gameArtFrom != null) {
            settings.themeSlot.update { it.copy(gameArtFrom = null) }
        }
        // Reset the look tokens to their default.
        ThemedSettingsWriter.defaultFor(lookKey)?.let { writer.applyThemedValue(lookKey, it) }
    }

    /** Revert each stashed setting that still shows its theme value to the stashed original, then
     *  discard the stash. Skips keys the writer doesn't support and settings the user has since
     *  changed. */
    private suspend fun restoreStash() {
        val s = settings.themeFlow.value
        // With nothing stashed, the stash isn't cleared and no store edit happens.
        if (s.stash.isEmpty() && s.stashHiddenWallpapers.isEmpty()) return
        // A stashed key reverts only when its current value equals the last provided theme value
        // in stored form. A key with no provided entry compares null to the current value.
        s.stash.filter { r ->
            ThemedSettingsWriter.isSupportedKey(r.key) &&
                // Skip a setting the user has since changed — only still-themed fields revert.
                s.provided.findLast { it.key == r.key }
                    ?.let { ThemedSettingsWriter.toStoredValue(r.key, it.value) } == writer.currentValue(r.key)
        }.forEach { r -> writer.applyThemedValue(r.key, r.previous) }
        // Discard the stash only after the reverts.
        settings.themeSlot.update { it.copy(stash = emptyList(), stashSource = null, stashHiddenWallpapers = emptySet()) }
    }

    /** Release the themed Home wallpapers. */
    suspend fun releaseWallpapers() = mutex.withLock {
        settings.themeSlot.update { it.copy(hiddenUserWallpapers = emptySet()) }
    }

    /**
     * Collapse [pairs] to one entry per themed key — the last wins — dropping any value the writer
     * can't store.
     */
    private fun latestByKey(pairs: List<Pair<ThemedKey, JsonElement>>): List<Entry> =
        pairs.mapNotNull { (key, jsonValue) ->
            val value = ThemedSettingsWriter.toStoredValue(key, jsonValue) ?: return@mapNotNull null
            Entry(key, value)
        }.associateBy { it.key }.values.toList()

    /** For the look tokens, takes each part from the theme only if its group is chosen, else keeps the live one. */
    private fun filterLookTokens(
        key: ThemedKey,
        value: JsonElement,
        groups: Set<ThemeApplyGroup>,
    ): JsonElement {
        // The look tokens pass through unchanged when all three of Look, Backgrounds and GameArt
        // are chosen. Otherwise each part comes from the theme or from the live value, depending
        // on its own group.
        if (key != lookKey || ThemeApplyGroup.Look in groups &&
            ThemeApplyGroup.Backgrounds in groups && ThemeApplyGroup.GameArt in groups
        ) return value
        val source = ThemeTokens.fromJsonElement(value) ?: return value
        // If the live tokens can't be parsed, defaults stand in for the parts the theme doesn't
        // supply.
        val live = writer.currentValue(lookKey)?.let { ThemeTokens.fromJsonElement(it) } ?: ThemeTokens()
        val share = if (ThemeApplyGroup.Backgrounds in groups) source else live
        val look = if (ThemeApplyGroup.Look in groups) source else live
        val artwork = if (ThemeApplyGroup.GameArt in groups) source else live
        // Frost amount and background follow the Backgrounds group, public art source follows
        // GameArt, and every other token follows Look.
        return look.copy(
            wallpapers = share.wallpapers,
            backgrounds = share.backgrounds,
            art = artwork.art,
        ).toJsonElement()
    }

    /**
     * The theme state after [ref] is applied: a changed key stashes its [current] value, the
     * settings of the [applied] pack kinds and of the keys in [incoming] are replaced by the new
     * ones, and the [hidden] wallpapers are recorded.
     */
    private fun applied(
        state: ThemeState,
        ref: PackRef,
        current: Map<ThemedKey, JsonElement?>,
        incoming: Map<ThemedKey, JsonElement>,
        applied: Set<PackKind>,
        hidden: Set<WallpaperSlot>,
        gameArt: Boolean,
    ): ThemeState {
        // Only keys whose incoming value differs from the current one count as changed, and a key
        // already stashed keeps its earlier original, so reapplying a pack stashes nothing new.
        val stashed = state.stash + incoming
            .filter { (key, value) -> current[key] != value && state.stash.none { it.key == key } }
            .map { (key, _) -> StashedSetting(key, current[key] ?: JsonNull) }
        val stashedHidden = state.stashHiddenWallpapers + (hidden - state.hiddenUserWallpapers)
        // New pack settings come first, ahead of the retained ones, so each key is provided once.
        val kept = state.provided.filter { it.source.kind !in applied && it.key !in incoming }
        val added = incoming.map { (key, value) -> ProvidedSetting(key, value, ref) }
        // The pack is recorded as the undo source only when something is stashed or hidden.
        return state.copy(
            provided = added + kept,
            stash = stashed,
            stashSource = if (stashed.isEmpty() && stashedHidden.isEmpty()) null else ref,
            hiddenUserWallpapers = state.hiddenUserWallpapers + hidden,
            stashHiddenWallpapers = stashedHidden,
            gameArtFrom = if (gameArt) ref else null,
        )
    }

    companion object {
        /**
         * This is the single key whose value is split by group in filterLookTokens.
         */
        val lookKey: ThemedKey = ThemedKey(ThemedField.LookTokens)
    }
}
