package com.k2.consolelauncher.core.data.packs

import com.k2.consolelauncher.core.domain.ActivePackRepository
import com.k2.consolelauncher.core.model.ActivePackRef
import com.k2.consolelauncher.core.model.ThemeTokens

/**
 * Moves the pre-pack look into a pack: activates a matching installed catalog
 * pack, or otherwise saves the look as a local pack.
 */
class LookMigration(
    val legacy: LegacyLook,
    val repository: ActivePackRepository,
    val catalogMatch: (ThemeTokens) -> ActivePackRef?,
    val isInstalled: (ActivePackRef) -> Boolean,
) {
    suspend fun runOnce(): Outcome {
        // A look equal to default ThemeTokens is treated as nothing to migrate, so defaults never
        // become a pack.
        val tokens = legacy.read()?.takeIf { it != ThemeTokens() }
            ?: return Outcome.NothingToMigrate

        // Default or uninstalled catalog matches fall through to saving a local pack instead.
        val ref = catalogMatch(tokens)?.takeIf { !it.isEmpty && isInstalled(it) }
        if (ref != null) {
            val activated = repository.activatePack(ref)
            // Activation only counts when the repository reports the ref as active with a
            // manifest; otherwise the legacy look is kept for a later retry.
            if (activated && repository.observePacks().value == ref && repository.getManifest() != null) {
                legacy.clear()
                return Outcome.MigratedToCatalogPack
            }
            return Outcome.Failed
        }

        // Any result of the save is not used; success is judged only from the active state
        // afterwards.
        repository.applyTheme(tokens)
        val manifest = repository.getManifest()
        if (manifest != null) {
            // Only counts as migrated when the saved local pack is now active and carries the look.
            val id = repository.observePacks().value.packId
            if (id != null && id.startsWith("local-")) {
                // Compared by value, so an equivalent look passes even when it is not the same
                // object.
                if (manifest.tokens == tokens) {
                    legacy.clear()
                    return Outcome.MigratedToLocalPack
                }
            }
        }
        // Legacy look stays in place on failure, so calling runOnce again retries.
        return Outcome.Failed
    }

    enum class Outcome {
        NothingToMigrate,
        MigratedToCatalogPack,
        MigratedToLocalPack,
        Failed,
    }
}
