package com.k2.consolelauncher.dsmeta.diorama

/**
 * Outcome of one banner extraction attempt.
 */
sealed interface ExtractionResult {
    class Extracted(
        val value: BannerExtraction,
    ) : ExtractionResult

    /** No banner for this file. */
    class None : ExtractionResult {
        /**
         * The reason is accepted here but not stored.
         */
        constructor(reason: Reason)

        constructor()
    }

    enum class Reason {
        NotA3dsFile,
        Encrypted,
        Damaged,
        NoBannerInExeFs,
    }
}
