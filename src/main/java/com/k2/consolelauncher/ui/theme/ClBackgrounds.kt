package com.k2.consolelauncher.ui.theme

import androidx.compose.runtime.Immutable
import com.k2.consolelauncher.core.model.BackgroundScreen

@Immutable
class ClBackgrounds(
    val byScreen: Map<BackgroundScreen, ClBackground> = emptyMap()
) {
    /**
     * Unconfigured screens get an all-default background, never null.
     */
    fun forScreen(screen: BackgroundScreen): ClBackground = byScreen[screen] ?: ClBackground()

    /**
     * Resolve a screen's effective background, following its [ClBackground.follow] chain
     * when the screen has no image/color of its own.  A per-entry wash still overrides
     * the wash inherited from the followed screen.  [visiting] guards against cycles;
     * a follow loop would otherwise recurse forever.
     */
    fun resolveForScreen(
        screen: BackgroundScreen,
        visiting: Set<BackgroundScreen> = emptySet()
    ): ClBackground {
        val own = forScreen(screen)
        val target = own.follow
        // Own image or color wins; a revisited target or self-follow stops the chain here.
        if (own.image != null || own.color != null || target == null ||
            target in visiting || target == screen
        ) {
            return own
        }
        // Adding screen to visiting means a cycle such as A→B→A ends at B's own entry.
        val base = resolveForScreen(target, visiting + screen)
        // Own wash overrides; null falls back to the wash inherited from the chain.
        return ClBackground.withWash(base, own.wash ?: base.wash)
    }

    /**
     * Equality by map contents lets an equal rebuilt instance count as unchanged.
     */
    override fun equals(other: Any?): Boolean =
        other is ClBackgrounds && byScreen == other.byScreen

    override fun hashCode(): Int = byScreen.hashCode()
}
