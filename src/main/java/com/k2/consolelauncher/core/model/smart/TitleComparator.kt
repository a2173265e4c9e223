/*
 * Orders games by title, ignoring case by lowercasing both titles before comparing.
 */
package com.k2.consolelauncher.core.model.smart

import java.util.Comparator

class TitleComparator : Comparator<GameFacts> {
    override fun compare(
        a: GameFacts,
        b: GameFacts,
    ): Int = a.title.lowercase().compareTo(b.title.lowercase())
}
