/*
 * Does the same prefixing as LenientNameFilterAndItem, for use by LenientNameFilterOr.
 */
package com.k2.consolelauncher.frontend.data.supabase.data

class LenientNameFilterOrItem(val pair: Pair<String, List<String>>):
    Function1<String, CharSequence> {
        override fun invoke(value: String): CharSequence {
            val hasParentheses =
                value.startsWith("(") &&
                        value.endsWith(")")
            val prefix =
                if (hasParentheses)
                    ""
                else
                    "."
            // An entry like "(x)" joins directly, so first "or" gives "or(x)", while "x" gives
            // "or.x".
            return "${pair.first}$prefix$value"
        }
    }
