package com.k2.consolelauncher.romm.download

import kotlin.jvm.functions.Function2

// Streams one planned file to its destination, reporting progress through onProgress.
interface FileFetcher {
    /**
     * Returns a String for the written file; onProgress is called while streaming.
     */
    suspend fun fetch(
        file: PlannedFile,
        romId: Long,
        parentDocUri: String,
        onProgress: Function2,
    ): String
}
