/*
 * Draws one dock's icon and then its indicator inside a stream row button, skipping both when the
 * composer reports nothing to redo.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import com.k2.consolelauncher.core.model.DockId
import com.k2.consolelauncher.feature.home.presentation.DockIconKt
import com.k2.consolelauncher.feature.home.presentation.DockState
import com.k2.consolelauncher.feature.home.presentation.DockStateKt

import androidx.compose.foundation.layout.BoxScope
import unnamed.ColorValue
import kotlin.jvm.functions.Function4
import androidx.compose.runtime.Composer
import kotlin.Unit

/** Icon content of one dock button in the stream row. */
private class StreamDockButtonLambda(@JvmField val state: DockState, @JvmField val id: DockId) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        o as BoxScope
        val tint = (o1 as ColorValue).value
        val composer = o2 as Composer
        var changed = (o3 as Number).toInt()
        // With both 0x30 bits clear, changed gains 32 for a new tint or 16 for an unchanged one;
        // changed 0 with an unchanged tint becomes 16.
        if ((changed and 0x30) == 0) {
            changed = changed or (if (composer.changed(tint)) 32 else 16)
        }
        if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
            val dockState = state
            val dockId = id
            // Shifting changed left by 3 and masking with 0x380 moves the tint bits up; 0x20
            // becomes 0x100.
            DockIconKt.dockIcon(dockState.iconOf(dockId), id, tint, null, null, composer, (changed shl 3) and 0x380, 24)
            // Composed after the icon in the same box, so the indicator is drawn on top of it.
            DockStateKt.dockIndicator(dockState, dockId, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
