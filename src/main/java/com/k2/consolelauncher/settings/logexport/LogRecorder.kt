package com.k2.consolelauncher.settings.logexport

import android.util.Log
import java.io.IOException

/**
 * Records the app's own log: reads the stream [opener] opens (logcat's threadtime form, this
 * process only) line by line into [store]; warning, error and fatal lines also go to [journal].
 * [run] blocks while the stream lasts, so it runs on a thread of its own ("LogRecorder", started
 * by [DeferredLogRecording]).
 */
class LogRecorder(
    private val opener: LogStreamOpener,
    private val store: RollingLogStore,
    private val journal: WarningsJournal,
) {
    fun run() {
        try {
            // Not tailed: the buffer is replayed first, so the lines logged since the process
            // started, before the recorder did, are kept too.
            opener.open(false).use { stream ->
                stream.input.bufferedReader().forEachLine { line ->
                    store.append(line)
                    if (threadtimeLevel.find(line)?.groupValues?.get(1) in warningLevels) journal.append(line)
                }
            }
        } catch (e: IOException) {
            // No log to read (no logcat) or no logs directory to write: the app goes on unrecorded.
            Log.w("LogRecorder", "Log recording stopped", e)
        }
    }

    private companion object {
        /** The level letter of a threadtime line: "MM-DD HH:MM:SS.mmm  PID  TID L TAG: message". */
        val threadtimeLevel = Regex("""^\S+\s+\S+\s+\d+\s+\d+\s+([VDIWEF])\s""")
        val warningLevels = setOf("W", "E", "F")
    }
}
