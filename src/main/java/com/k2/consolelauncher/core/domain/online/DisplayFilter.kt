package com.k2.consolelauncher.core.domain.online

import java.text.Normalizer

/**
 * Denylist terms for user-visible board text, normalized (NFKC, lowercased,
 * separators stripped); empty terms are dropped and duplicates removed.
 */
class DisplayFilter(terms: Collection<String>) {
    /**
     * Each term is NFKC-folded, lowercased and stripped of separators, so "Bad Word" and
     * "bad.word" both become "badword".
     */
    val normalizedTerms = terms
        .map { separatorPattern.replace(Normalizer.normalize(it, Normalizer.Form.NFKC).lowercase(), "") }
        .filter { it.isNotEmpty() }
        .distinct()

    companion object {
        // A filter with no terms, since every term list maps to nothing.
        val empty = DisplayFilter(emptyList())
        // Zero-width, bidi-format and Unicode whitespace, plus common token separators.
        val separatorPattern = Regex("[\\u0000-\\u0020\\u007f-\\u009f\\u200b-\\u200f\\u202a-\\u202e\\u2060-\\u2069\\ufeff\\s._'!?-]+")
    }
}
