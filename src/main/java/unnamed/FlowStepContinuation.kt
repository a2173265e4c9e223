/*
 * Implements one collector type that acts as one of several flow steps chosen by kind, with its
 * inputs held in four untyped slots. Kind 0 cancels and joins the previously launched job before
 * launching one for the latest value. Kind 1 shows or hides an icon, kind 2 reports the first day
 * of the visible month, and kind 3 counts interaction events into highlight flags. Kind 4 tracks
 * interactions and then walks the bindings, and any other kind forwards the names whose indices
 * changed. Suspending paths use continuation objects whose label sign bit marks a resumed call, so
 * the same method re-enters at the saved step.
 */
package unnamed

import java.time.LocalDate
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FlowStepContinuation(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : sy2 {

    /**
     * Builds the kind-5 variant, placing the task in first, names in second, the index array in
     * third and the downstream collector in fourth, which are the types emitChanged casts them to.
     */
    constructor(previous: ScopeTask, collector: sy2, names: Array<String>, indices: IntArray) : this(
        previous, names, indices, collector, 5
    )

    /**
     * A start, press or hover event is added to its tracker and sets the matching flag. An end or
     * cancel removes the event named by its value, and the flag stays set only while that tracker
     * still has a last entry. Any other event falls through to iterate the bindings' entries.
     */
    fun handleInteraction(event: GestureHandler, ch: Continuation<Any?>): Any? {
        val hoverTracker = fourth as InteractionTracker
        val pressTracker = third as InteractionTracker
        val activeTracker = first as InteractionTracker
        var stateFlags = second as StateFlags
        // The passed continuation is reused only when it is this frame's own type with the sign
        // bit set, which marks a resume; subtracting the bit restores the real label. Otherwise a
        // fresh continuation wraps the caller's.
        val handler = if (ch is HandleEventContinuation && (ch.label and Int.MIN_VALUE) != 0) {
            ch.label -= Int.MIN_VALUE
            ch
        } else {
            HandleEventContinuation(this, ch)
        }

        val res = handler.result
        val iterator: Iterator<*>
        val current: GestureHandler
        // Label 1 means resumption inside the binding loop, so the iterator, flags and event are
        // restored from the continuation rather than recomputed.
        if (handler.label != 0) {
            if (handler.label != 1) {
                ErrorThrower.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            iterator = handler.iterator
            stateFlags = handler.stateFlags
            current = handler.event
            Results.throwOnFailure(res)
        } else {
            Results.throwOnFailure(res)

            when (event) {
                is StartEvent -> {
                    activeTracker.add(event)
                    stateFlags.setActive(true)
                    return Unit
                }
                is EndEvent -> {
                    activeTracker.remove(event.value)
                    // Example: two starts followed by one end leave one entry in the tracker, so
                    // last is non-null and active stays true.
                    stateFlags.setActive(activeTracker.last != null)
                    return Unit
                }
                is CancelEvent -> {
                    activeTracker.remove(event.value)
                    stateFlags.setActive(activeTracker.last != null)
                    return Unit
                }
                is PressStart -> {
                    pressTracker.add(event)
                    stateFlags.setPressed(true)
                    return Unit
                }
                is PressEnd -> {
                    pressTracker.remove(event.value)
                    stateFlags.setPressed(pressTracker.last != null)
                    return Unit
                }
                is HoverStart -> {
                    hoverTracker.add(event)
                    stateFlags.setHovered(true)
                    return Unit
                }
                is HoverEnd -> {
                    hoverTracker.remove(event.value)
                    stateFlags.setHovered(hoverTracker.last != null)
                    return Unit
                }
                else -> {}
            }
            iterator = stateFlags.bindings.entries.iterator()
            current = event
        }

        while (iterator.hasNext()) {
            // every bound key is visited; the visit completes without suspending
            val key = (iterator.next() as Map.Entry<*, *>).key as BindingKey
            // Iteration state is saved before each possible suspension so that a resume at label 1
            // continues with the next entry.
            handler.event = current
            handler.stateFlags = stateFlags
            handler.iterator = iterator
            handler.label = 1
            if (Unit === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * With no stored array in the ScopeTask, every name is sent to the collector. Later calls
     * compare the stored array with the new one at each name's index and send only the names whose
     * entries differ. Whenever no failure occurs, the new array is then stored for the next
     * comparison, including when nothing changed.
     */
    fun emitChanged(indexArray: IntArray, ch: Continuation<Any?>): Any? {
        var owner = this
        var current = indexArray
        val names = second as Array<String>
        val collector = fourth as sy2
        val handler = if (ch is ArrayStepContinuation && (ch.label and Int.MIN_VALUE) != 0) {
            ch.label -= Int.MIN_VALUE
            ch
        } else {
            ArrayStepContinuation(this, ch)
        }

        val result = handler.result
        val label = handler.label
        if (label == 0) {
            Results.throwOnFailure(result)
            val scopeTask = first as ScopeTask
            val stored = scopeTask.value
            if (stored == null) {
                val changedValues = ArrayUtils.toSet(names)
                handler.handler = this
                handler.indices = indexArray
                handler.label = 1
                if (collector.d(changedValues, handler) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } else {
                // Each name's position selects the index compared in both arrays. Example: names
                // [a, b], oldIndices [0, 2], stored [1, 5, 7] and new [1, 5, 9] give changed names
                // [b].
                val oldIndices = third as IntArray
                val changedNames = ArrayList<String>()
                var position = 0

                for (name in names) {
                    val next = position + 1
                    // The stored array is read again for each name, and a null fails the call.
                    val oldValues = scopeTask.value
                    if (oldValues == null) {
                        ErrorThrower.fail("Required value was null.")
                        return null
                    }
                    val index = oldIndices[position]
                    if ((oldValues as IntArray)[index] != indexArray[index]) {
                        changedNames.add(name)
                    }
                    position = next
                }

                if (!changedNames.isEmpty()) {
                    val changedValues = CollectionUtils.toSet(changedNames)
                    handler.handler = this
                    handler.indices = indexArray
                    handler.label = 2
                    if (collector.d(changedValues, handler) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
        } else {
            // Labels 1 and 2 both resume after the collector call. The saved array and owner are
            // restored so the store below uses the array from the suspended call.
            if (label != 1 && label != 2) {
                ErrorThrower.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            current = handler.indices
            owner = handler.handler
            Results.throwOnFailure(result)
        }

        (owner.first as ScopeTask).value = current
        return Unit
    }

    override fun d(value: Any?, ch: Continuation<Any?>): Any? {
        when (kind) {
            0 -> {
                var owner = this
                var latest = value
                val handler = if (ch is CollectContinuation && (ch.label and Int.MIN_VALUE) != 0) {
                    ch.label -= Int.MIN_VALUE
                    ch
                } else {
                    CollectContinuation(this, ch)
                }

                val res = handler.result
                val label = handler.label
                if (label != 0) {
                    if (label != 1) {
                        ErrorThrower.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume after the join, the value and owner saved before suspending are
                    // restored, so the launch uses the value that arrived then.
                    latest = handler.value
                    owner = handler.handler
                    Results.throwOnFailure(res)
                } else {
                    Results.throwOnFailure(res)
                    // the previous job is cancelled and joined before the next one starts
                    val previousJob = (first as ScopeTask).value as a64?
                    if (previousJob != null) {
                        previousJob.j(ChildCancellation())
                        handler.handler = this
                        handler.value = value
                        handler.label = 1
                        if (previousJob.p(handler) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                // The job returned by launch is stored in the ScopeTask so the next value finds
                // and cancels it.
                val scopeTask = owner.first as ScopeTask
                val scope = owner.second as qj1
                val block = LatestValueBlock(owner.third as LatestTransform, owner.fourth as sy2, latest, null)
                scopeTask.value = TaskUtils.launch(scope, null, StartMode.UNDISPATCHED, block, 1)
                return Unit
            }
            1 -> {
                val enabled = value as Boolean
                val settings = third as SettingsWrapper
                val handle = first as HandleWrapper
                // The icon is shown only when the flag is true and the handle reports showing; in
                // every other case it is hidden.
                if (enabled && handle.isShowing()) {
                    IconFactory.show(
                        second as HostWrapper,
                        handle,
                        settings.anchor(),
                        fourth as CallbackWrapper,
                        settings.flags
                    )
                } else {
                    IconFactory.hide(handle)
                }
                return Unit
            }
            2 -> {
                (value as Number).toInt()
                val listState = (first as MonthListState).listState
                // The list index counts months from the start year. Example: index 14 gives
                // yearOffset 1 and month 3, so the callback receives the day for March 1 of the
                // year after start.
                val yearOffset = listState.position.index() / 12
                val month = listState.position.index() % 12 + 1
                val onSelected = second as Function1<Long, Any?>
                val converter = third as DateConverter
                val year = (fourth as YearWrapper).start + yearOffset
                onSelected.invoke(converter.toDay(LocalDate.of(year, month, 1)).utcMillis)
                return Unit
            }
            3 -> {
                val event = value as GestureHandler
                val hoverCount = third as IntHolder
                val pressCount = second as IntHolder
                val activeCount = first as IntHolder
                when (event) {
                    is StartEvent -> activeCount.value++
                    is EndEvent -> activeCount.value--
                    is CancelEvent -> activeCount.value--
                    is PressStart -> pressCount.value++
                    is PressEnd -> pressCount.value--
                    is HoverStart -> hoverCount.value++
                    is HoverEnd -> hoverCount.value--
                    else -> {}
                }
                // Counters become flags by sign. Example: two press starts and one press end leave
                // pressCount at 1, so pressed stays true.
                val active = activeCount.value > 0
                val pressed = pressCount.value > 0
                val hovered = hoverCount.value > 0
                val node = fourth as HighlightNode
                // The node is invalidated only when at least one of the three flags actually
                // changed.
                var changed = false
                if (node.isActive != active) {
                    node.isActive = active
                    changed = true
                }
                if (node.isPressed != pressed) {
                    node.isPressed = pressed
                    changed = true
                }
                if (node.isHovered != hovered) {
                    node.isHovered = hovered
                    changed = true
                }
                if (changed) {
                    NodeInvalidation.invalidate(node)
                }
                return Unit
            }
            // Kind 4 goes to handleInteraction, and every other kind, including 5 from the
            // secondary constructor, goes to emitChanged.
            4 -> return handleInteraction(value as GestureHandler, ch)
            else -> return emitChanged(value as IntArray, ch)
        }
    }
}
