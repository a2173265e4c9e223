package com.k2.consolelauncher.settings.logexport

import java.io.File

/** Warnings journal backed by [file], holding up to [maxLines] lines. */
class WarningsJournal(val file: File, val maxLines: Int = 300) {
    /**
     * Minus one means the line count has not been read from the file yet.
     */
    private var lineCount: Int = -1
}
