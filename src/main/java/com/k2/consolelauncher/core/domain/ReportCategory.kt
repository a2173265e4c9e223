package com.k2.consolelauncher.core.domain

/** What a problem report is about; [key] is the value written to the bundle manifest. */
enum class ReportCategory(val key: String) {
    BUG("bug"),
    SUGGESTION("suggestion"),
    CONTROLS("controls"),
    VISUAL("visual"),
    PERFORMANCE("performance"),
    OTHER("other"),
}
