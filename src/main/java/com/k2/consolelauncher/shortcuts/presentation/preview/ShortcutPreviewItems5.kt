/*
 * Draws one row of a lazy preview list. It first records whether the item scope and the index
 * changed. It then either shows the ShortcutViewState at that index as a ShortcutView, with sample
 * data and no dialog, or skips the row's group.
 */
package com.k2.consolelauncher.shortcuts.presentation.preview

import com.k2.consolelauncher.shortcuts.presentation.ShortcutDialogState
import com.k2.consolelauncher.shortcuts.presentation.ShortcutView
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import kotlin.jvm.functions.Function4
import androidx.compose.runtime.Composer
import unnamed.LazyItemScope

class ShortcutPreviewItems5(private val items: List<*>) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        // When the caller leaves the scope or index bits at zero, the composer compares the
        // values: 4 or 32 means changed, and 2 or 16 means unchanged.
        val changed = (p4 as Number).toInt()
        // Change flags: the scope sits in bits 1-2, the index in bits 4-5
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
        }
        // Example: with changed 0 and both the scope and the index unchanged, dirty is 18; 18 and
        // 0x93 is 18, which is not 146, so the body still runs.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val state = this.items[index] as ShortcutViewState
            composer.startReplaceGroup(1911556662)
            ShortcutView(
                state,
                ShortcutPreviewData.sample,
                ShortcutDialogState.None,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                composer,
                3456,
                4080,
            )
            composer.end(false)
        } else {
            // Skipping keeps what this group drew last time.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
