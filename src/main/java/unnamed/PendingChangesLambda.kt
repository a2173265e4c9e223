/*
 * Drives per-frame work for an OwnerState, holding owner.lock while it parks its continuation and
 * while it takes and clears the owner's pending movable content and maps, and doing slot writing
 * and observer dispatch outside the lock. The loop's lists and CounterState sets are allocated
 * once and handed to each FrameLambda. The companion helpers work on the same kinds of data:
 * applyAndClear empties such lists and sets while abandoning, dropping or completing their
 * compositions, and copyPendingNodes drains the owner's queued references into a list the caller
 * supplies.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Endless frame loop for [owner]: waits until work is available, records pending
 * modifications, runs a frame through [FrameLambda] and then discards the movable content
 * states that are still pending after that frame.
 */
class PendingChangesLambda(
    val owner: OwnerState,
) : suspend (CoroutineScope, FrameClock) -> Nothing {

    override suspend fun invoke(scope: CoroutineScope, frameClock: FrameClock): Nothing {
        // These collections live for the whole loop and are passed to every FrameLambda, so
        // whatever one frame leaves in them is still there for the next frame.
        val pendingA = ArrayList<Any?>()
        val pendingB = ArrayList<Any?>()
        val pendingC = ArrayList<Any?>()
        val setA = CounterState()
        val setB = CounterState()
        val setC = CounterState()
        val keys = SetView(setC)
        val setD = CounterState()
        while (true) {
            // The lock is taken only for its memory effects.
            synchronized(owner.lock) { }
            // The unlocked check is a fast path, and when it fails the coroutine suspends and the
            // check is repeated under the lock.
            if (!owner.hasWork()) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val toResume = synchronized(owner.lock) {
                        if (owner.hasWork()) {
                            continuation
                        } else {
                            owner.workContinuation = continuation
                            null
                        }
                    }
                    // The resume call is made after the synchronized block has released
                    // owner.lock.
                    toResume?.resumeWith(Result.success(Unit))
                }
            }
            // When recordModifications returns false, no frame is requested and the loop goes back
            // to waiting for work.
            if (!owner.recordModifications()) {
                continue
            }
            frameClock.withFrame(
                FrameLambda(owner, setC, setD, pendingA, pendingB, setA, pendingC, setB, keys)
            )

            // Pending movable content, nested states and extractions are taken and cleared in one
            // locked step, and each reference is paired with the state removed for it, which may
            // be null. Clearing movableContentStates afterwards also drops states whose references
            // were not pending. With nothing pending, the shared empty list is used and nothing is
            // cleared.
            val entries = synchronized(owner.lock) {
                if (owner.pendingMovableContent.isNotEmpty()) {
                    val references = CollectionUtils.valuesOf(owner.pendingMovableContent)
                    owner.pendingMovableContent.clear()
                    val nestedStates = owner.nestedStates
                    (nestedStates.primary as MutableMapState).clear()
                    (nestedStates.secondary as MutableMapState).clear()
                    owner.nestedExtractions.clear()
                    val list = ValueList(references.size)
                    val content = references.content
                    val size = references.size
                    for (i in 0 until size) {
                        val reference = content[i] as ReferenceKey
                        val state = owner.movableContentStates.remove(reference)
                        list.add(Pair(reference, state))
                    }
                    owner.movableContentStates.clear()
                    list
                } else {
                    ValueLists.EMPTY
                }
            }
            val content = entries.content
            val size = entries.size
            // Disposal runs outside the lock, and pairs whose state is null are skipped.
            for (i in 0 until size) {
                val entry = content[i] as Pair<*, *>
                val reference = entry.first as ReferenceKey
                val holder = entry.second as SourceHolder?
                if (holder != null) {
                    val composition = reference.composition
                    val rememberManager = composition.rememberManager
                    val abandonSet = composition.abandonSet
                    val observer = composition.observerHolder.current()
                    try {
                        // The remember manager is prepared with the composition's abandon set and
                        // current observer before any group is removed.
                        rememberManager.prepare(abandonSet, observer)
                        val writer = holder.slotTable.openWriter()
                        try {
                            // The current group is visited with ComposeLambda5 before removeGroup
                            // deletes it.
                            writer.visitGroup(writer.currentGroup, ComposeLambda5(rememberManager, 14))
                            writer.removeGroup()
                        } catch (e: Throwable) {
                            // If visiting or removal throws, the writer is closed with false and
                            // the error propagates, so only a successful pass closes with true and
                            // then dispatches remember observers.
                            writer.close(false)
                            throw e
                        }
                        writer.close(true)
                        rememberManager.dispatchRememberObservers()
                    } finally {
                        // Abandons are dispatched whether or not disposal succeeded.
                        rememberManager.dispatchAbandons()
                    }
                }
            }
            // Each iteration ends by setting the frame counter to 0 and emitting UnitValue(5) on
            // the session.
            val frameState = owner.frameState
            (frameState.counter as AtomicCounter).set(0)
            (frameState.session as DiagnosticSession).emit(UnitValue(5))
        }
    }

    companion object {
        /**
         * Clears the pending lists and sets under [owner]'s lock, abandoning the changes of the
         * compositions in [list3], [setA] and [setD] and completing those in [setB].
         */
        @JvmStatic
        fun applyAndClear(
            owner: OwnerState,
            list: MutableList<Any?>,
            list2: MutableList<Any?>,
            list3: MutableList<Any?>,
            setA: CounterState,
            setB: CounterState,
            setC: CounterState,
            setD: CounterState,
        ) {
            // Every step below, including the abandon and complete calls, runs while owner.lock is
            // held.
            synchronized(owner.lock) {
                list.clear()
                list2.clear()
                val size = list3.size
                for (i in 0 until size) {
                    val composition = list3[i] as ModifierChain
                    composition.abandonChanges()
                    owner.dropComposition(composition)
                }
                list3.clear()
                // Compositions from list3, setA and setD are abandoned and dropped from the owner,
                // while those in setB are only completed, and setC is cleared without its elements
                // being visited.
                forEachElement(setA) {
                    val composition = it as ModifierChain
                    composition.abandonChanges()
                    owner.dropComposition(composition)
                }
                setA.clear()
                forEachElement(setB) {
                    (it as ModifierChain).completeChanges()
                }
                setB.clear()
                setC.clear()
                forEachElement(setD) {
                    val composition = it as ModifierChain
                    composition.abandonChanges()
                    owner.dropComposition(composition)
                }
                setD.clear()
            }
        }

        /** Moves the references queued in [owner] into [list], replacing its contents. */
        @JvmStatic
        fun copyPendingNodes(list: MutableList<Any?>, owner: OwnerState) {
            // The caller's list is cleared before the lock is taken, and the owner's queue is
            // emptied only after every element is copied. An element that is not a ReferenceKey
            // throws before that point.
            list.clear()
            synchronized(owner.lock) {
                val pending = owner.pendingReferences
                val size = pending.size
                for (i in 0 until size) {
                    list.add(pending[i] as ReferenceKey)
                }
                owner.pendingReferences.clear()
            }
        }

        /** Visits every occupied slot of [set], reading its control bytes eight at a time. */
        private inline fun forEachElement(set: CounterState, action: (Any?) -> Unit) {
            val elements = set.elements
            val metadata = set.metadata
            // The final metadata word is never scanned: with three words, lastIndex is 1, so only
            // words 0 and 1 are read.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    // A word is skipped when each of its eight bytes has the high bit set and the
                    // lowest bit clear, and a byte below 128 marks an occupied slot.
                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // count is 8 for every word before lastIndex and 7 for the word at
                        // lastIndex: when i equals lastIndex, the inverted difference is -1, whose
                        // top bit gives 1, so the scan ends after that word.
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            if ((slot and 0xffL) < 128L) {
                                // Byte j of word i belongs to element i * 8 + j, and the word is
                                // shifted right so the next byte comes to the low end.
                                action(elements[(i shl 3) + j])
                            }
                            slot = slot shr 8
                        }
                        if (count != 8) {
                            break
                        }
                    }
                    if (i == lastIndex) {
                        break
                    }
                    i++
                }
            }
        }
    }
}
