package com.k2.consolelauncher.shortcuts.data

/** Stops a retro id rekey batch so that its transaction rolls back. */
internal class RekeyAborted : Exception("retro id rekey batch stopped and rolled back") {
    /**
     * Monotonic creation time, comparable only with other System.nanoTime values from the same
     * process.
     */
    val createdNanos: Long = System.nanoTime()
}
