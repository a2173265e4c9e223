package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.PlatformShortName
import kotlin.jvm.functions.Function1
import kotlin.Unit

object ShortNameNullCheck : Function1<Any?, Any?> {
    override fun invoke(shortName: Any?): Any? {
        // Only touches the short name's value so a missing one fails here.
        (shortName as PlatformShortName).value.javaClass
        // Returns the shared unit value, so callers get nothing from the result and only the cast
        // and access matter.
        return Unit
    }
}
