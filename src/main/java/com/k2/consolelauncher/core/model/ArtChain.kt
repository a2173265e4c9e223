package com.k2.consolelauncher.core.model

/**
 * The resolution candidate **chain** for one target card of one entry.
 */
object ArtChain {

    /**
     * @param target the card shape being rendered (its [ShortcutViewType.role] selects the fallback list).
     * @param preferred the entry's preferred candidate type, if any.
     * @param history the types delivered for the entry; the role fallbacks found in it are appended.
     * @return the role fallbacks, then [preferred], then the delivered fallbacks; duplicates
     *   collapse to the first occurrence.
     */
    fun buildChain(
        target: ShortcutViewType,
        preferred: ImageType?,
        history: Set<ImageType> = emptySet(),
    ): List<ImageType> {
        val fallbacks = ArtFallbacks.fallbacksFor(target.role)
        val delivered = fallbacks.filter { it in history }
        // Preferred only leads when absent from the role fallbacks; otherwise it keeps its earlier
        // fallback slot.
        val chain = fallbacks + (listOfNotNull(preferred) + delivered)
        // Delivered types are always drawn from the fallbacks, so distinct drops them again: Banner role,
        // preferred Icon, history {Logo} gives [Banner, Logo, Hero, Composition, Icon].
        return chain.distinct()
    }
}
