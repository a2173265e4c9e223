package com.k2.consolelauncher.core.domain.games

/** The library one provider had to offer. Absence is not encoded as an empty list. */
sealed interface SourceCatalogue {

    /**
     * A successful answer, even with an empty games list; distinguishes a truly empty library from
     * a Failed one.
     */
    data class Complete(
        /** The library's change stamp as the provider reported it. */
        val version: Long,
        val games: List<SourceGame>,
    ) : SourceCatalogue

    /**
     * The provider was asked and could not answer.
     *
     * Distinct from a genuine empty [Complete].
     */
    data object Failed : SourceCatalogue
}
