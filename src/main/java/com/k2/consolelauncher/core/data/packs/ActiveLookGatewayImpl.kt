package com.k2.consolelauncher.core.data.packs

import com.k2.consolelauncher.core.domain.ActiveLookGateway
import com.k2.consolelauncher.core.domain.ActivePackRepository
import com.k2.consolelauncher.core.domain.PackAssets
import com.k2.consolelauncher.core.model.LookOverlay
import com.k2.consolelauncher.core.model.PackManifest
import com.k2.consolelauncher.core.model.PackMode
import com.k2.consolelauncher.core.model.ResolvedLook
import com.k2.consolelauncher.core.model.ThemeTokens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Concrete [ActiveLookGateway]. Combines the repository's active pack and its
 * [PackManifest], the active overlay, the legacy tokens, the preferred mode and the
 * assets version into a [ResolvedLook], holding the result in a [StateFlow].
 *
 * Token precedence (lowest → highest):
 *   1. manifest root tokens
 *   2. manifest mode block  (`dark` or `light` per [PackMode])
 *   3. active-overlay tokens
 *
 * The [scope] runs the coroutine that rebuilds the look on any input change.
 */
internal class ActiveLookGatewayImpl(
    private val repository: ActivePackRepository,
    private val installer: PackInstaller,
    private val assets: PackAssets,
    private val legacyTokens: StateFlow<ThemeTokens>,
    private val preferredMode: StateFlow<PackMode>,
    scope: CoroutineScope,
) : ActiveLookGateway {
    /**
     * Built synchronously so observers get a real look before the collector first runs.
     */
    private val state: MutableStateFlow<ResolvedLook> = MutableStateFlow(buildResolvedLook())
    private val flow: StateFlow<ResolvedLook> = state.asStateFlow()

    override fun observeConnectionState(): StateFlow<ResolvedLook> = flow

    /**
     * The combine values are ignored; buildResolvedLook reads each source's current value itself,
     * so every input must also appear here or its changes will not trigger a rebuild.
     */
    init {
        // Recombine on any input change. The combine block only signals the change; the
        // look is rebuilt in `map` and posted to `state`.
        combine(
            repository.observePacks(),
            repository.observeLookOverlay(),
            legacyTokens,
            preferredMode,
            assets.version,
        ) { _, _, _, _, _ -> }
            .map { buildResolvedLook() }
            .flowOn(Dispatchers.IO)
            .onEach { sample ->
                state.value = sample
            }
            .launchIn(scope)
    }

    fun buildResolvedLook(): ResolvedLook {
        val packs = repository.observePacks().value
        // The legacy manifest only applies with no packs; with packs present but no manifest the
        // fold starts from defaults.
        val manifest = repository.getManifest() ?: run {
            // No manifest: with no active pack, legacy tokens that differ from the
            // defaults stand in as a "legacy" manifest.
            if (packs.isEmpty) {
                val legacy = legacyTokens.value
                // Tokens equal to ThemeTokens() mean nothing was customised, so no manifest is
                // made and the defaults fold through unchanged.
                val looksDefault = legacy == ThemeTokens()
                if (looksDefault) null
                else PackManifest(
                    id = "legacy",
                    tokens = legacy,
                )
            } else null
        }

        // A pack that supports a single mode forces it; otherwise the user's preferred
        // mode applies.
        val mode = manifest?.modes?.distinct()?.singleOrNull() ?: preferredMode.value

        // Active-overlay tokens.
        val overlay: LookOverlay? = repository.observeLookOverlay().value

        // Asset resolution.
        val packDir = if (!packs.isEmpty) installer.packDir(packs.packId!!, packs.version!!) else null
        val packRoot: String? = packDir?.absolutePath

        // Fold: manifest root → manifest mode block → overlay.
        val base = ThemeTokens()
        val folded = (if (manifest == null) base else {
            val root = manifest.tokens ?: ThemeTokens()
            // Carry the manifest's top-level settings into the token tree. The overlay
            // later in the fold can override them.
            val withRootFeatures = root.copy(
                tintable = manifest.tintable.takeIf { it } ?: root.tintable,
                tintSource = manifest.tintSource ?: root.tintSource,
                modes = manifest.modes ?: root.modes,
                fonts = manifest.fonts ?: root.fonts,
                icons = manifest.icons ?: root.icons,
            )
            // Each mergeWith call's receiver wins over its argument, so the mode block sits above
            // root tokens and the overlay above both.
            withRootFeatures.mergeWith(base).let { tokens ->
                when (mode) {
                    PackMode.Light -> manifest.light?.mergeWith(tokens) ?: tokens
                    PackMode.Dark -> manifest.dark?.mergeWith(tokens) ?: tokens
                }
            }
        }).let { tokens ->
            if (overlay == null || overlay.isDefault) tokens else overlay.tokens.mergeWith(tokens)
        }

        return ResolvedLook(
            tokens = folded,
            mode = mode,
            packDir = packRoot,
            assetsVersion = assets.version.value,
        )
    }
}
