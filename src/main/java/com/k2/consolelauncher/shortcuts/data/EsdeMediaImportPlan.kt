package com.k2.consolelauncher.shortcuts.data

/** Files selected for copy during an import. */
internal data class EsdeMediaImportPlan(
    val files: List<EsdeMediaCopyOperation>,
)
