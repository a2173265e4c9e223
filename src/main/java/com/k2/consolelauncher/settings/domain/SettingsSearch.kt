package com.k2.consolelauncher.settings.domain

import com.k2.consolelauncher.core.presentation.settings.SettingAvailability
import com.k2.consolelauncher.core.presentation.settings.SettingDef
import java.text.Normalizer

private val whitespaceRegex = Regex("\\s+")

/**
 * A word match starts the string or follows a space, so "wifi" matches "use wifi" and not
 * "usewifi".
 */
private fun String.containsWord(needle: String): Boolean =
    startsWith(needle) || contains(" $needle")

// Lowercase, decompose, drop combining marks that follow a Latin base letter, recompose, then trim and
// collapse whitespace. Latin accents become insensitive ("cafe" finds "café") while the marks of other
// scripts are kept.
internal fun String.normalized(): String {
    val lowered = lowercase()
    val decomposed = Normalizer.normalize(lowered, Normalizer.Form.NFD)
    val out = StringBuilder(decomposed.length)
    // Starts as a space, which is not Latin, so a leading mark is kept.
    var anchor = ' '
    for (ch in decomposed) {
        val kind = Character.getType(ch)
        // A combining mark belongs to the preceding base character; if that base is Latin the mark is
        // dropped. Any other character is kept and becomes the new base.
        val modifies =
            kind == Character.NON_SPACING_MARK.toInt() ||
                kind == Character.COMBINING_SPACING_MARK.toInt() ||
                kind == Character.ENCLOSING_MARK.toInt()
        val anchorIsLatin =
            modifies && Character.UnicodeScript.of(anchor.code) == Character.UnicodeScript.LATIN
        if (!anchorIsLatin) {
            if (!modifies) anchor = ch
            out.append(ch)
        }
    }
    // Recomposes what survived, so "café" becomes "cafe" while marks on non-Latin bases rejoin
    // their letters.
    val composed = Normalizer.normalize(out, Normalizer.Form.NFC)
    // Collapsing whitespace leaves single spaces, so split(' ') in searchSettings yields no empty
    // terms.
    return composed.trim().replace(whitespaceRegex, " ")
}

/** Build searchable rows with every string resource resolved through [resolve]. */
internal fun buildSearchableSettings(
    defs: List<SettingDef>,
    resolve: (Int) -> String,
): ArrayList<SearchableSetting> =
    ArrayList<SearchableSetting>(defs.size).apply {
        // Missing description or keywords resolve to "" rather than calling resolve.
        defs.forEach { def ->
            add(
                SearchableSetting(
                    def = def,
                    title = resolve(def.title),
                    description = def.description?.let(resolve).orEmpty(),
                    keywords = def.keywords?.let(resolve).orEmpty(),
                )
            )
        }
    }

/**
 * The match strength of [normalizedTerm] against a setting's normalized slots (title prefix 1, whole-word
 * title 2, title substring 3, whole-word description 4, description substring 5, keyword substring 6); null
 * when it misses.
 */
internal fun matchRank(
    normalizedTerm: String,
    title: String,
    description: String,
    keywords: String,
): Int? {
    // Checks run strongest first, so the first hit decides; a title prefix also contains the term.
    if (title.startsWith(normalizedTerm)) return 1
    if (title.containsWord(normalizedTerm)) return 2
    if (title.contains(normalizedTerm)) return 3
    if (description.containsWord(normalizedTerm)) return 4
    if (description.contains(normalizedTerm)) return 5
    if (keywords.contains(normalizedTerm)) return 6
    return null
}

/**
 * Searches [searchable] for [query]. Rows whose availability is set and not in [available] are skipped. An
 * exact title match ranks 0; otherwise the query is space-separated AND (every term must match) and ranks at
 * its weakest term. Hits are grouped by page, pages ordered by [pageOrder] and hits by rank.
 */
fun searchSettings(
    query: String,
    searchable: List<SearchableSetting>,
    available: Set<SettingAvailability>,
    pageOrder: (SettingsPageId) -> Comparable<*>? = { indexOfPage(it.name) },
): List<SettingsSearchGroup> {
    val normalized = query.normalized()
    // A blank or whitespace-only query returns no groups rather than every row.
    if (normalized.isEmpty()) return emptyList()
    val terms = normalized.split(' ')

    val ranked = ArrayList<SettingsSearchHit>()
    searchable.forEach { row ->
        val availability = row.def.availability
        // Rows with no availability are always searchable.
        if (availability != null && availability !in available) return@forEach
        val title = row.titleIndex
        val description = row.descriptionIndex
        val keywords = row.keywordIndex
        val rank =
            if (title == normalized) {
                0
            } else {
                // Any term that misses skips the row; the weakest term sets the rank, e.g. ranks 1
                // and 4 give 4.
                terms.maxOfOrNull { term -> matchRank(term, title, description, keywords) ?: return@forEach }
            }
        rank?.let { ranked.add(SettingsSearchHit(row, it)) }
    }

    // Pages whose pageOrder compares equal merge into one key in the sorted map.
    return ranked
        .groupBy { SettingsPageId(it.setting.def.page) }
        .toSortedMap(compareBy(pageOrder))
        .map { (page, hits) -> SettingsSearchGroup(page, hits.sortedBy { it.rank }) }
}
