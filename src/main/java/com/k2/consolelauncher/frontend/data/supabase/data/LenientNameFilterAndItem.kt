/*
 * Prefixes one filter entry with the first string of the pair it was given.
 */
package com.k2.consolelauncher.frontend.data.supabase.data

class LenientNameFilterAndItem( // Pass the pair as a parameter
    val orNameFilterList: Pair<String, List<String>>
) : Function1<String, CharSequence> {
    override fun invoke(value: String): CharSequence {
        // Only entries that both open and close with a parenthesis skip the dot: with first
        // "name", "eq.x" gives "name.eq.x", while "(a,b)" gives "name(a,b)".
        val hasParentheses =
            value.startsWith("(") &&
                    value.endsWith(")")
        val prefix =
            if (hasParentheses)
                ""
            else
                "."
        return buildString {
            append(orNameFilterList.first)
            append(prefix)
            append(value)
        }
    }
}
