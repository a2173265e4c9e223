/*
 * A function object that maps a `ShortcutId` to its underlying string value.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ShortcutId
import kotlin.jvm.functions.Function1

private object ShortcutIdValueSelector : Function1<ShortcutId, String> {
    override fun invoke(value: ShortcutId): String = value.value
}
