/*
 * Copies into the person's library, discards an incomplete copy, and otherwise rescans, syncs and
 * completes the optional save handoff. Non-cancellation failures in those steps are swallowed so
 * the later steps still run. Sync and handoff run inline or are launched on background, and trace
 * reports each step's milliseconds.
 */
package com.k2.consolelauncher.shortcuts.domain

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.CopyOutcome
import unnamed.DeviceTransport
import unnamed.LibraryCopy

/**
 * Copies into the library, rescans it, then syncs and hands the save off.
 * The sync and handoff run on [background] when one is given.
 */
class DeviceLinkCopyToLibrary(
    transport: DeviceTransport,
    private val destinations: CopyDestinations,
    private val rescan: LibraryRescan,
    private val sync: suspend (String, Any?) -> Unit,
    private val startingPerson: () -> String = { "" },
    private val saveHandoff: CopySaveHandoff? = null,
    private val clock: () -> Long = System::currentTimeMillis,
    private val trace: (String) -> Unit = { },
    private val background: CoroutineScope? = null,
) {

    /** Runs [block]; every failure except cancellation is swallowed. */
    private suspend fun attempt(block: suspend () -> Unit) {
        try {
            block()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of continuing.
            throw e
        } catch (e: Exception) {
        }
    }

    suspend fun copy(): CopyOutcome? {
        val person = startingPerson()
        val library = destinations.libraryFor(person)
        val copy: LibraryCopy = destinations.copyInto(library)
        val copied = clock()
        if (!copy.isComplete) {
            // An incomplete copy skips rescan, sync and handoff, and the discard result is
            // returned.
            return destinations.discard(copy)
        }
        attempt { rescan.rescan(copy) }
        // Timed after the rescan, so copied=1000 and started=1250 give "rescan 250 ms" in the
        // trace.
        val started = clock()
        val after: suspend () -> Unit = {
            attempt { sync(library, null) }
            val synced = clock()
            saveHandoff?.let { handoff ->
                attempt { handoff.complete(person) }
            }
            val handedOff = clock()
            trace("Device Link copy to library: rescan ${started - copied} ms, sync ${synced - started} ms, handoff ${handedOff - synced} ms")
        }
        if (background != null) {
            background.launch { after() }
            // Returns before the sync finishes, and the launched job is not awaited, so callers
            // cannot observe its completion.
            return null
        }
        after()
        return null
    }
}
