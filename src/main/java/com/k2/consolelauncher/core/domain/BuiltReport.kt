package com.k2.consolelauncher.core.domain

/** A built report: its [code], the file [path] and the optional [meta]. */
class BuiltReport(
    val code: String,
    path: String,
    bytes: Long,
    meta: ReportMeta? = null,
) {
    /**
     * The bytes constructor argument is not kept as a property.
     */
    val meta: ReportMeta? = meta
    val path: String = path
}
