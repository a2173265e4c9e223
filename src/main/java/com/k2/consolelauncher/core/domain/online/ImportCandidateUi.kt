package com.k2.consolelauncher.core.domain.online

/**
 * One local file the importer found for this ROM and will back up if the user imports. [kind] decides how the
 * preview counts and labels it and where the file lands.
 */
data class ImportCandidateUi(val path: String, val label: String, val sizeBytes: Long, val kind: ImportKind = ImportKind.Save)
