/*
 * Decides whether two pairs of build inputs and revision count as equal, for use as a two-argument
 * equality test. Inputs must match in every field but the image edit epoch. A change of epoch is
 * allowed only if no image edited since then is in dependencies. When the revisions differ, the
 * binding stored in lastBinding decides: its inputs must match the newer pair, and none of its
 * view states may have an unresolved image.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import com.k2.consolelauncher.shortcuts.presentation.hasUnresolvedImage
import java.util.concurrent.atomic.AtomicReference

internal class HandheldIdsComparator(
    private val lastBinding: AtomicReference<Pair<HomeBuildInputs, List<ShortcutViewState>>?>,
    private val dependencies: HashSet<ShortcutId>,
    private val adapter: MainScreenGatewayAdapter,
) : (Pair<HomeBuildInputs, Int>, Pair<HomeBuildInputs, Int>) -> Boolean {
    override fun invoke(
        t1: Pair<HomeBuildInputs, Int>,
        t2: Pair<HomeBuildInputs, Int>,
    ): Boolean {
        // Inputs match apart from the image epoch, and no image they depend on was edited in between.
        fun same(
            a: HomeBuildInputs,
            b: HomeBuildInputs,
        ): Boolean {
            val editedSince = adapter.imageService::getChangedSince
            // Copying a with b's epoch makes the comparison ignore only that field, so any other
            // difference fails at once.
            if (a.copy(imageEditEpoch = b.imageEditEpoch) != b) return false
            if (a.imageEditEpoch != b.imageEditEpoch) {
                // Only a forward move is accepted. If a's epoch is the newer one, or
                // getChangedSince yields null, the inputs differ. For example, epochs 3 then 5 ask
                // for the ids changed since 3, and any of them found in dependencies fails.
                val dirty = (if (a.imageEditEpoch < b.imageEditEpoch) editedSince(a.imageEditEpoch) else null)
                    ?: return false
                if (dirty.any { it in dependencies }) return false
            }
            return true
        }

        val (a, ae) = t1.first to t1.second
        val (b, be) = t2.first to t2.second
        if (!same(a, b)) return false
        if (ae == be) return true
        // When the revisions differ and no binding has been stored yet, the pairs count as
        // different.
        val last = lastBinding.get() ?: return false
        return same(last.first, b) && last.second.none { it.hasUnresolvedImage }
    }
}
