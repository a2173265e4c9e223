/*
 * Comma-joins the pair's list through LenientNameFilterOrItem, the same way LenientNameFilterAnd
 * does.
 */
package com.k2.consolelauncher.frontend.data.supabase.data

class LenientNameFilterOr:
    (Pair<String, List<String>>) -> CharSequence {
        override fun invoke(pair: Pair<String, List<String>>): CharSequence {
            return pair.second.joinToString(",", transform = LenientNameFilterOrItem(pair))
        }
    }
