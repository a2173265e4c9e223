/*
 * Comma-joins a pair's list, prefixing each entry through LenientNameFilterAndItem; an empty list
 * yields an empty string.
 */
package com.k2.consolelauncher.frontend.data.supabase.data

class LenientNameFilterAnd: Function1<Pair<String, List<String>>, CharSequence> {
    override fun invoke(value: Pair<String, List<String>>): CharSequence {
        return value.second.joinToString(",", transform = LenientNameFilterAndItem(value))
    }
}
