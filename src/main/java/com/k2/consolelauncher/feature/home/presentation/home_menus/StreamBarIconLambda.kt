/*
 * Draws the app drawer icon inside a stream bar button: invoke takes the box scope, tint, composer
 * and change flags, and either calls dockIcon with the state's icon for DockId.APP_DRAWER or skips
 * the group.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import com.k2.consolelauncher.core.model.DockId
import com.k2.consolelauncher.feature.home.presentation.DockIconKt
import com.k2.consolelauncher.feature.home.presentation.DockState

import androidx.compose.foundation.layout.BoxScope
import unnamed.ColorValue
import kotlin.jvm.functions.Function4
import androidx.compose.runtime.Composer
import kotlin.Unit

/** Icon content of the stream bar's app drawer button. */
private class StreamBarIconLambda(@JvmField val state: DockState) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        o as BoxScope
        val tint = (o1 as ColorValue).value
        val composer = o2 as Composer
        var changed = (o3 as Number).toInt()
        // When neither 0x30 bit is set, 32 is recorded if the composer sees a new tint and 16
        // otherwise.
        if ((changed and 0x30) == 0) {
            changed = changed or (if (composer.changed(tint)) 32 else 16)
        }
        // The first argument is false only when the 0x91 bits equal 144 exactly, as with changed
        // 0x90.
        if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
            val id = DockId.APP_DRAWER
            DockIconKt.dockIcon(state.iconOf(id), id, tint, null, null, composer, ((changed shl 3) and 0x380) or 0x30, 24)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
