package com.k2.consolelauncher.dsmeta.nds

/**
 * Either a populated extraction or a reason-less failure; callers can only tell which by type.
 */
sealed interface NdsExtractionResult {
    /** Extraction succeeded; icon and rawData are populated. */
    class Extracted(val extraction: NdsExtraction) : NdsExtractionResult

    /** Extraction failed or isn't possible. The reason is accepted but not kept. */
    class None() : NdsExtractionResult {
        /**
         * Lets callers pass a reason for readability; it is dropped, so both forms behave the
         * same.
         */
        constructor(reason: String) : this()
    }
}
