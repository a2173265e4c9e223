package com.k2.consolelauncher.market

import unnamed.b23
import kotlin.Unit
import unnamed.o41
import kotlin.jvm.functions.Function4
import androidx.compose.runtime.Composer
import unnamed.wg4

/** Draws one shelf; the last shelf takes the page focus when no app is selected. */
class MarketPageItems4(
    val shelves: List<MarketShelf>,
    val state: MarketUiState,
    val actions: MarketActions,
    val selectedApp: MarketAppItem?,
    val allShelves: List<MarketShelf>,
    val focusRequester: b23,
    val expanded: Boolean,
) : Function4 {
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        val scope = o as wg4
        val index = (o1 as Number).toInt()
        val composer = o2 as Composer
        val changed = (o3 as Number).toInt()
        // Only the scope and index groups are compared; 4 and 32 mark a change.
        var dirty = if ((changed and 6) == 0) (if (composer.f(scope)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // 146 means scope and index are unchanged, so the shelf may be skipped.
        if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
            val shelf = shelves[index]
            composer.c0(-1549034240)
            MarketShelfRow(
                shelf,
                state.installed,
                state.query.installedOnly,
                actions.onSelect,
                if (selectedApp == null && shelf === o41.C0(allShelves)) focusRequester else null,
                null,
                expanded,
                composer,
                0,
            )
            composer.q(false)
        } else {
            composer.V()
        }
        // Returns Unit for the composable lambda.
        return Unit
    }
}
