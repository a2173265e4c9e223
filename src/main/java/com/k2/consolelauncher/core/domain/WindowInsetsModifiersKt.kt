package com.k2.consolelauncher.core.domain

import unnamed.ActionChain
import unnamed.ChainOps
import unnamed.ColumnLayoutScope
import unnamed.CombinedInsets
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import unnamed.ConstantSupplier
import unnamed.ContextOps
import androidx.compose.ui.unit.Dp
import unnamed.InsetsPadding
import unnamed.IntValue
import unnamed.LayoutDirection
import unnamed.LayoutMetricsLocal
import unnamed.LocalDensity
import unnamed.ModifierLambda
import androidx.compose.foundation.layout.PaddingValues
import unnamed.PaddingMath
import unnamed.PaddingValue
import unnamed.ScopeUpdate
import unnamed.WindowInsets

object WindowInsetsModifiersKt {
    /**
     * The constant passed to each supplier tells these locals apart; they are never read directly
     * from the supplier.
     */
    @JvmField
    val extraInsetPx = LayoutMetricsLocal(ConstantSupplier(10))

    @JvmField
    val navigationBarsInsets = LayoutMetricsLocal(ConstantSupplier(11))

    @JvmField
    val imeInsets = LayoutMetricsLocal(ConstantSupplier(12))

    /** Provides [columnScope] through [imeInsets] to [content]. */
    @JvmStatic
    fun WindowInsetsSpacer(columnScope: ColumnLayoutScope, content: ComposableLambda, n: Composer, composer: Int) {
        var composer2 = n
        composer2.startRestartGroup(1938941474)
        // Bit 2 or 4 records whether columnScope changed; bit 16 or 32 records content, unless the
        // caller already gave it in bits 48.
        var i = composer or (if (composer2.changed(columnScope)) 4 else 2)
        if ((composer and 48) == 0) {
            i = i or (if (composer2.changedInstance(content)) 32 else 16)
        }
        // Work runs unless both arguments are unchanged (flags 18) and skipping is allowed.
        if (composer2.shouldExecute(i and 1, (i and 19) != 18)) {
            // Bits 112 carry content's change flag through to the provided local.
            ContextOps.provideLocal(imeInsets.provide(columnScope), content, composer2, (i and 112) or 8)
        } else {
            composer2.skipToGroupEnd()
        }
        val p = composer2.endRestartGroup()
        // A restart scope re-runs this function with the same arguments after recomposition.
        if (p != null) {
            p.block = ScopeUpdate(columnScope, content, composer, 0)
        }
    }

    /** [padding] grown on every side by the padding provided through [imeInsets]. */
    @JvmStatic
    fun insetsBounds(padding: PaddingValues, composer: Composer): PaddingValues {
        val ime = composer.consume(imeInsets) as ColumnLayoutScope
        val direction = composer.consume(LocalDensity.layoutDirectionLocal) as LayoutDirection
        // Start and end follow the layout direction, so right-to-left layouts swap left and right.
        return PaddingValues(
            PaddingMath.start(padding, direction) + PaddingMath.start(ime, direction),
            padding.top + ime.topPadding(),
            PaddingMath.end(padding, direction) + PaddingMath.end(ime, direction),
            padding.bottom + ime.bottomPadding(),
        )
    }

    /** Stable insets plus the provided extra pixels, joined with the provided bottom inset when it is positive. */
    @JvmStatic
    fun stableInsets(composer: Composer): WindowInsets {
        val stableTopInsets = StableInsetsKt.stableTopInsets(composer)
        val extraPx = (composer.consume(extraInsetPx) as IntValue).value
        val insetsPadding = InsetsPadding(stableTopInsets, extraPx)
        val bottomDp = (composer.consume(navigationBarsInsets) as Dp).value
        // A zero or negative bottom inset adds no bottom padding.
        if (Dp.compare(bottomDp, 0.0f) > 0) {
            return CombinedInsets(insetsPadding, PaddingValue(bottomDp))
        }
        return insetsPadding
    }

    @JvmStatic
    fun statusBarsPadded(modifier: ActionChain): ActionChain {
        // Each padded modifier differs only by the lambda constant it passes.
        return ChainOps.composed(modifier, ModifierLambda(14))
    }

    @JvmStatic
    fun navigationBarsPadded(modifier: ActionChain): ActionChain {
        return ChainOps.composed(modifier, ModifierLambda(12))
    }

    @JvmStatic
    fun imeInsetsPadded(modifier: ActionChain): ActionChain {
        return ChainOps.composed(modifier, ModifierLambda(13))
    }
}
