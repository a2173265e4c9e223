package com.k2.consolelauncher.settings.logexport

import java.io.File

/** Warnings journal backed by [file], holding up to [maxLines] lines. */
class WarningsJournal(val file: File, val maxLines: Int = 300) {
    /**
     * Minus one means the line count has not been read from the file yet.
     */
    private var lineCount: Int = -1

    /**
     * Appends [line]; once the file holds twice [maxLines] lines it is cut back to the last
     * [maxLines] (the export reads no more than those).
     */
    @Synchronized
    fun append(line: String) {
        if (lineCount < 0) lineCount = if (file.isFile) file.readLines().size else 0
        file.parentFile?.mkdirs()
        file.appendText(line + "\n")
        if (++lineCount >= 2 * maxLines) {
            file.writeText(file.readLines().takeLast(maxLines).joinToString("") { "$it\n" })
            lineCount = maxLines
        }
    }
}
