package com.k2.consolelauncher.report

/** The filenames a packaged report may carry. */
object ReportFiles {

    /**
     * A report file (`KR-XXXX-XXXX.kdreport`, optionally with a `.part` suffix) or `pending.part`.
     */
    val reportFileNamePattern: Regex = Regex("""^(?:KR-[2-9A-HJKMNP-Z]{4}-[2-9A-HJKMNP-Z]{4}\.kdreport(?:\.part)?|pending\.part)$""")
}
