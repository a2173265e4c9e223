/*
 * Routes one-argument calls to one of twenty-two unrelated handlers, chosen by the kind fixed at
 * construction. Each branch casts the stored receiver and the argument p to the types it needs,
 * does its work, and returns Unit, a Boolean, or whatever the called helper returns. The branches
 * pause, resume and relaunch a session's items, build a versioned request URL, forward
 * continuations to a loader, and pass numeric values to CallaZa helpers. Others notify table
 * observers, dispatch callbacks, and turn hardware key events into text commits or editor actions.
 * Nothing is kept between calls except what the receivers themselves hold.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.view.KeyCharacterMap
import android.view.KeyEvent
import callaza.CallaZa
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction

/**
 * kind picks the branch that invoke runs and never changes after construction. The constructor
 * takes receiver before ownerType but hands its values to FunctionReferenceWrapper in the order
 * arity, flags, ownerType, receiver, propertyName, signature. A caller must therefore follow this
 * class's parameter order, not the parent's.
 */
class LambdaDispatcher6(arity: Int, receiver: Any?, ownerType: Class<*>?, propertyName: String?,
                        signature : String?, flags : Int, val kind: Int)
    : FunctionReferenceWrapper(arity, flags, ownerType, receiver, propertyName, signature), UnaryCallback,
    SuspendFunction {
    /**
     * Each branch casts p and receiver to the types it expects, so a mismatched pairing of kind
     * and receiver fails with ClassCastException on the first call. A kind outside 0 to 21 reaches
     * the final else and throws NullPointerException.
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                // p true only pauses the session. p false relaunches pending work when there is a
                // host, then empties the session and resumes it.
                val currentValue = p as Boolean
                val session = receiver as Session
                val dones = session.pendingItems

                if (currentValue) {
                    session.pauseAll()
                } else {
                    // With no host, no tasks are launched, but the pending items and the current
                    // item are still discarded below, so that work is dropped without being run.
                    if (session.host != null) {
                        // Walks the occupied slots of the item set, eight metadata bytes per group.
                        val elements = dones.elements
                        val metadata = dones.metadata
                        // Groups 0 to metadata.size - 2 are scanned. With three metadata longs,
                        // lastIndex is 1, so groups 0 and 1 are visited and the scan stops there.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var group = 0
                            while (true) {
                                var slot = metadata[group]
                                // The constant has only the high bit of each byte set. A byte
                                // whose high bit is set and whose lowest bit is clear contributes
                                // its high bit to the result. A result equal to the constant
                                // therefore means no byte in this group is below 128, and the
                                // whole group is skipped.
                                if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                    // group - lastIndex is zero only on the last group, where
                                    // inv() gives -1 and ushr 31 gives 1, so count is 7. On every
                                    // earlier group the difference is negative, inv() is
                                    // non-negative, and count is 8.
                                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // The low byte of slot belongs to slot j, and values below
                                        // 128 mark an occupied slot. Its element sits at group * 8
                                        // + j; for example, group 1 and j 2 read elements[10].
                                        if ((slot and 0xffL) < 128L) {
                                            val item = elements[(group shl 3) + j] as SessionItem
                                            // Each pending item gets its own SessionTask built
                                            // with 0 as its last argument, while the current item
                                            // below gets 1.
                                            CoroutineBuilders.launch(
                                                session.coroutineScope, null, null,
                                                SessionTask(session, item, null, 0), 3
                                            )
                                        }
                                        // Shifting right by one byte brings the next slot's
                                        // metadata byte into the low position for the following
                                        // pass.
                                        slot = slot shr 8
                                    }
                                    // Only the last group yields count 7, so this ends the scan
                                    // right after it.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (group == lastIndex) {
                                    break
                                }
                                group++
                            }
                        }
                        // The current item is launched separately, and only when one is set.
                        val current = session.currentItem
                        if (current != null) {
                            CoroutineBuilders.launch(
                                session.coroutineScope, null, null,
                                SessionTask(session, current, null, 1), 3
                            )
                        }
                    }
                    // Clearing comes after every item has been passed to a SessionTask. The
                    // session then has neither pending nor current items when resumeAll runs.
                    dones.clear()
                    session.currentItem = null
                    session.resumeAll()
                }
                UnitValue.INSTANCE
            }
            1 -> {
                // The base URL gets the segments pathPrefix() and v1, then p as a final segment
                // unless StringHelpers.isBlank rejects it. For p = "orders" the appended segments
                // are the prefix, v1 and orders; for a blank p they stop at v1.
                val path = p as String
                val segments = arrayOfNulls<String>(2)
                val client = receiver as ApiClient
                client.config as ClientConfig
                client.config as ClientConfig
                val builder = UrlBuilderFactory.fromString((client.environment() as Environment).baseUrl)
                segments[0] = client.pathPrefix()
                segments[1] = "v1"
                // Both leading segments go in one appendSegments call in array order, so the
                // prefix always precedes v1.
                UrlPaths.appendSegments(builder, ArrayHelpers.toList(segments))
                if (!StringHelpers.isBlank(path)) {
                    UrlPaths.appendSegments(builder, ArrayHelpers.toList(arrayOf(path)))
                }
                // The built result is returned as is, not Unit.
                builder.build()
            }
            2 -> {
                // Kinds 2 and 3 both hand the continuation straight to Loader.load and return its
                // result unchanged to the caller.
                val continuation = p as Continuation<Any?>
                (receiver as Loader).load(continuation)
            }
            3 -> {
                val continuation = p as Continuation<Any?>
                (receiver as Loader).load(continuation)
            }
            // Kinds 4, 14 and 18 all call resolve and differ only in the cast applied. A result of
            // another type throws ClassCastException, while null passes every cast.
            4 -> {
                (receiver as ValueSupplier).resolve(p) as ResourceValue?
            }
            5 -> {
                // p may be any Number box, and toLong converts it to the long that parseIds takes,
                // so Int 5 and Long 5 lead to the same call.
                val capacityInfo = (p as Number).toLong()
                CallaZa.parseIds(receiver as CallaZa, capacityInfo)
            }
            6 -> {
                // Identical to kind 5; the two kinds call parseIds the same way.
                val capacityInfo = (p as Number).toLong()
                CallaZa.parseIds(receiver as CallaZa, capacityInfo)
            }
            7 -> {
                val capacityInfo = (p as Number).toLong()
                // Same conversion as kinds 5 and 6, but the value goes to parseGameInfo.
                CallaZa.parseGameInfo(receiver as CallaZa, capacityInfo)
            }
            8 -> {
                // p is the set of changed table ids. Each observer is told the names of its own
                // tables that appear in p.
                val tables = p as Set<Any?>
                val tracker = receiver as TableChangeTracker
                // The lock is held only while the observer list is taken and is released in
                // finally even if that throws. As a result, no onInvalidated call below runs while
                // it is held.
                val lock: ReentrantLock = tracker.lock
                lock.lock()
                val entries: Iterable<*>
                try {
                    entries = CollectionHelpers.toList(tracker.observers.values)
                } finally {
                    lock.unlock()
                }
                for (item in entries) {
                    val entry = item as ObserverEntry
                    val tableIds = entry.tableIds
                    // tableIds and tableNames are read as parallel arrays: the name at an index
                    // belongs to the id at the same index.
                    val size = tableIds.size
                    var invalidated: Set<*> = EmptySetHolder.EMPTY
                    // Zero ids leave invalidated empty, and one id reuses the prebuilt
                    // singleTableSet. More ids build a fresh set. For example, ids [3, 5, 7] with
                    // p = {5, 7} collect tableNames[1] and tableNames[2].
                    if (size != 0) {
                        if (size != 1) {
                            val builder = SetBuilder()
                            var index = 0
                            for (tableId in tableIds) {
                                // index advances for every id, matched or not, so it stays aligned
                                // with tableNames.
                                val next = index + 1
                                if (tables.contains(tableId)) {
                                    builder.add(entry.tableNames[index])
                                }
                                index = next
                            }
                            invalidated = SetBuilders.build(builder)
                        } else if (tables.contains(tableIds[0])) {
                            invalidated = entry.singleTableSet
                        }
                    }
                    // Observers with no matching table are not called at all.
                    if (!invalidated.isEmpty()) {
                        entry.observer.onInvalidated(invalidated)
                    }
                }
                UnitValue.INSTANCE
            }
            9 -> {
                (receiver as Subscriber).onError(p as Throwable)
                UnitValue.INSTANCE
            }
            // p must be a Throwable; the branch always returns Unit regardless of what onError
            // does.
            10 -> {
                (receiver as ValueSupplier).cache.get(p)
            }
            11 -> {
                (receiver as PredicateLambda).test(p)
            }
            12 -> {
                // The cast only checks the receiver's type, and kind 12 answers true for every p.
                receiver as AcceptAllPredicate
                true
            }
            13 -> {
                // The flag is shared with the lambda handed to dispatch. flush runs only if
                // flag.value is true once dispatch has returned, so it depends on what the
                // dispatched lambda did with the flag by then.
                val scope = p as ObservedScope
                val callbackExecutor = receiver as CallbackExecutor
                val flag = OnceFlag(0)
                callbackExecutor.dispatcher.dispatch(scope, callbackExecutor.key, CapturedLambda(24, flag, scope))
                if (flag.value) {
                    callbackExecutor.flush()
                }
                UnitValue.INSTANCE
            }
            14 -> {
                (receiver as ValueSupplier).resolve(p) as Int?
            }
            15 -> {
                val value = (p as PackedOffset).packedValue
                val node = receiver as OffsetHandlerNode
                // Without a provider found under ProviderKey.KEY the value is ignored. With one,
                // an AutocorrectHandler is launched in the node's scope, carrying the packed value
                // and an OffsetCallback built from the same value.
                val provider = NodeLookup.find(node, ProviderKey.KEY) as SuspendRunner?
                if (provider != null) {
                    val invoker2 = OffsetCallback(node, value)
                    CoroutineBuilders.launch(
                        node.coroutineScope, null, null,
                        AutocorrectHandler(node, value, provider, invoker2, null, 6), 3
                    )
                }
                UnitValue.INSTANCE
            }
            16 -> {
                // p is registered with the pair's second state only.
                val fn = p as UnaryCallback
                (receiver as StatePair).secondState.register(fn)
                UnitValue.INSTANCE
            }
            17 -> {
                // Returns true when the key produced a text commit or an editor action that ran.
                // Returns false when it mapped to nothing or the editor is read-only for that
                // change. Text commits are tried first, and only events that produced none reach
                // the action mapping.
                val wrapper = p as KeyEventWrapper
                val event = wrapper.nativeKeyEvent
                val handler = receiver as EditorKeyHandler
                val output = handler.output
                val isWriteMode = handler.editable
                // Only key-down events carrying a printable character can commit text. unicodeChar
                // is 0 for keys with no character, and Character.isISOControl(0) is true, so such
                // keys skip this path.
                val commandCandidate: CommitTextCommand? = if (
                    event.action == KeyEvent.ACTION_DOWN &&
                    !Character.isISOControl(event.unicodeChar)
                ) {
                    val composer = handler.deadKeys
                    val unicodeChar = event.unicodeChar
                    val isDeadKey =
                        (unicodeChar and KeyCharacterMap.COMBINING_ACCENT) == KeyCharacterMap.COMBINING_ACCENT
                    // A dead key yields null here, so no command is built and the event falls
                    // through to the action mapping.
                    val codePoint: Int? = if (isDeadKey) {
                        // Remember the accent so it can be combined with the next key.
                        composer.deadChar =
                            unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        null
                    } else {
                        val combiner = composer.deadChar
                        // A stored accent is consumed by the next key whether or not it combines.
                        // getDeadChar returns 0 when the pair has no combined form, and the plain
                        // character is used instead.
                        if (combiner != null) {
                            composer.deadChar = null
                            KeyCharacterMap.getDeadChar(
                                combiner, unicodeChar).takeIf { it != 0 } ?: unicodeChar
                        } else {
                            unicodeChar
                        }
                    }
                    // appendCodePoint writes a surrogate pair for code points above the Basic
                    // Multilingual Plane, so such characters commit as one unit.
                    codePoint?.let { encodedChar ->
                        CommitTextCommand(StringBuilder().appendCodePoint(encodedChar).toString(), 1)
                    }
                } else {
                    null
                }

                when {
                    commandCandidate != null -> {
                        // When read-only, a printable key returns false here without trying the
                        // action mapping, since this when branch was already chosen.
                        if (isWriteMode) {
                            handler.sendCommands(ListHelpers.singleton(commandCandidate))
                            output.value = null
                            true
                        } else {
                            false
                        }
                    }
                    // Event type 2 is a key press.
                    KeyEvents.eventType(event) == 2 -> {
                        // Each lookup below reads the modifier mask afresh and runs only if the
                        // previous one found no action, so earlier lookups win. Mask 9 gives the
                        // SELECT_ forms of what mask 1 gives for the same arrows; 10 does the same
                        // for 2, and 8 for 0.
                        val lineModifiers = KeyModifiers.mask(event)
                        // First lookup: line and document jumps on the arrows, plus backspace with
                        // mask 1. For example, up gives HOME with mask 1 and SELECT_HOME with mask
                        // 9.
                        var action: EditorAction? = if (lineModifiers == 9) {
                            val keyCode = KeyCodes.toKey(event.keyCode)
                            when {
                                Keys.matches(keyCode, Keys.DIRECTION_LEFT) -> EditorAction.SELECT_LINE_LEFT
                                Keys.matches(keyCode, Keys.DIRECTION_RIGHT) -> EditorAction.SELECT_LINE_RIGHT
                                Keys.matches(keyCode, Keys.DIRECTION_UP) -> EditorAction.SELECT_HOME
                                Keys.matches(keyCode, Keys.DIRECTION_DOWN) -> EditorAction.SELECT_END
                                else -> null
                            }
                        } else if (lineModifiers == 1) {
                            val keyCode = KeyCodes.toKey(event.keyCode)
                            when {
                                Keys.matches(keyCode, Keys.DIRECTION_LEFT) -> EditorAction.LINE_LEFT
                                Keys.matches(keyCode, Keys.DIRECTION_RIGHT) -> EditorAction.LINE_RIGHT
                                Keys.matches(keyCode, Keys.DIRECTION_UP) -> EditorAction.HOME
                                Keys.matches(keyCode, Keys.DIRECTION_DOWN) -> EditorAction.END
                                Keys.matches(keyCode, Keys.BACKSPACE) -> EditorAction.DELETE_FROM_LINE_START
                                else -> null
                            }
                        } else {
                            null
                        }
                        // Second lookup: backspace and enter. Backspace deletes a character with
                        // masks 0, 8 or 12 and a word with 2 or 10. Enter gives NEW_LINE with
                        // masks 0, 2, 8 or 10. Backspace with mask 1 never gets here, as the first
                        // lookup already mapped it.
                        if (action == null) {
                            val deleteWordMods = KeyModifiers.mask(event)
                            val keyCode = KeyCodes.toKey(event.keyCode)
                            action = if (Keys.matches(keyCode, Keys.BACKSPACE)) {
                                when (deleteWordMods) {
                                    0, 8, 12 -> EditorAction.DELETE_PREV_CHAR
                                    2, 10 -> EditorAction.DELETE_PREV_WORD
                                    else -> null
                                }
                            } else if ((Keys.matches(keyCode, Keys.ENTER) || Keys.matches(keyCode, Keys.NUMPAD_ENTER)) &&
                                (deleteWordMods == 0 || deleteWordMods == 8 || deleteWordMods == 2 || deleteWordMods == 10)
                            ) {
                                EditorAction.NEW_LINE
                            } else {
                                null
                            }
                            // Third lookup: word and paragraph moves for masks 10 and 2, line
                            // start and end selection for mask 8, and forward delete to line end
                            // for mask 1. Mask 2 also maps DELETE_LETTER to DELETE_PREV_CHAR and
                            // FORWARD_DELETE to DELETE_NEXT_WORD.
                            if (action == null) {
                                val wordModifiers = KeyModifiers.mask(event)
                                action = if (wordModifiers == 10) {
                                    val key = KeyCodes.toKey(event.keyCode)
                                    when {
                                        Keys.matches(key, Keys.DIRECTION_LEFT) || Keys.matches(key, Keys.NUMPAD_LEFT) ->
                                            EditorAction.SELECT_LEFT_WORD
                                        Keys.matches(key, Keys.DIRECTION_RIGHT) || Keys.matches(key, Keys.NUMPAD_RIGHT) ->
                                            EditorAction.SELECT_RIGHT_WORD
                                        Keys.matches(key, Keys.DIRECTION_UP) || Keys.matches(key, Keys.NUMPAD_UP) ->
                                            EditorAction.SELECT_PREV_PARAGRAPH
                                        Keys.matches(key, Keys.DIRECTION_DOWN) || Keys.matches(key, Keys.NUMPAD_DOWN) ->
                                            EditorAction.SELECT_NEXT_PARAGRAPH
                                        else -> null
                                    }
                                } else if (wordModifiers == 2) {
                                    val key = KeyCodes.toKey(event.keyCode)
                                    when {
                                        Keys.matches(key, Keys.DIRECTION_LEFT) || Keys.matches(key, Keys.NUMPAD_LEFT) ->
                                            EditorAction.LEFT_WORD
                                        Keys.matches(key, Keys.DIRECTION_RIGHT) || Keys.matches(key, Keys.NUMPAD_RIGHT) ->
                                            EditorAction.RIGHT_WORD
                                        Keys.matches(key, Keys.DIRECTION_UP) || Keys.matches(key, Keys.NUMPAD_UP) ->
                                            EditorAction.PREV_PARAGRAPH
                                        Keys.matches(key, Keys.DIRECTION_DOWN) || Keys.matches(key, Keys.NUMPAD_DOWN) ->
                                            EditorAction.NEXT_PARAGRAPH
                                        Keys.matches(key, Keys.DELETE_LETTER) -> EditorAction.DELETE_PREV_CHAR
                                        Keys.matches(key, Keys.FORWARD_DELETE) -> EditorAction.DELETE_NEXT_WORD
                                        Keys.matches(key, Keys.DESELECT_KEY) -> EditorAction.DESELECT
                                        else -> null
                                    }
                                } else if (wordModifiers == 8) {
                                    val key = KeyCodes.toKey(event.keyCode)
                                    when {
                                        Keys.matches(key, Keys.MOVE_HOME) || Keys.matches(key, Keys.NUMPAD_HOME) ->
                                            EditorAction.SELECT_LINE_START
                                        Keys.matches(key, Keys.MOVE_END) || Keys.matches(key, Keys.NUMPAD_END) ->
                                            EditorAction.SELECT_LINE_END
                                        else -> null
                                    }
                                } else if (wordModifiers == 1 &&
                                    Keys.matches(KeyCodes.toKey(event.keyCode), Keys.FORWARD_DELETE)
                                ) {
                                    EditorAction.DELETE_TO_LINE_END
                                } else {
                                    null
                                }
                                // Last lookup: clipboard, undo and single-step moves. With mask 10
                                // only UNDO_LETTER is recognised, and it maps to REDO. UNDO_LETTER
                                // thus gives UNDO with mask 2 and REDO with mask 10.
                                if (action == null) {
                                    val commonModifiers = KeyModifiers.mask(event)
                                    action = if (commonModifiers != 10) {
                                        when (commonModifiers) {
                                            2 -> {
                                                val key = KeyCodes.toKey(event.keyCode)
                                                when {
                                                    Keys.matches(key, Keys.COPY_LETTER) || Keys.matches(key, Keys.INSERT) ||
                                                        Keys.matches(key, Keys.NUMPAD_INSERT) -> EditorAction.COPY
                                                    Keys.matches(key, Keys.PASTE_LETTER) -> EditorAction.PASTE
                                                    Keys.matches(key, Keys.CUT_LETTER) -> EditorAction.CUT
                                                    Keys.matches(key, Keys.SELECT_ALL_LETTER) -> EditorAction.SELECT_ALL
                                                    Keys.matches(key, Keys.REDO_LETTER) -> EditorAction.REDO
                                                    Keys.matches(key, Keys.UNDO_LETTER) -> EditorAction.UNDO
                                                    else -> null
                                                }
                                            }
                                            // Mask 8 repeats the unmodified moves as selections
                                            // and maps INSERT to PASTE.
                                            8 -> {
                                                val key = KeyCodes.toKey(event.keyCode)
                                                when {
                                                    Keys.matches(key, Keys.DIRECTION_LEFT) || Keys.matches(key, Keys.NUMPAD_LEFT) ->
                                                        EditorAction.SELECT_LEFT_CHAR
                                                    Keys.matches(key, Keys.DIRECTION_RIGHT) || Keys.matches(key, Keys.NUMPAD_RIGHT) ->
                                                        EditorAction.SELECT_RIGHT_CHAR
                                                    Keys.matches(key, Keys.DIRECTION_UP) || Keys.matches(key, Keys.NUMPAD_UP) ->
                                                        EditorAction.SELECT_UP
                                                    Keys.matches(key, Keys.DIRECTION_DOWN) || Keys.matches(key, Keys.NUMPAD_DOWN) ->
                                                        EditorAction.SELECT_DOWN
                                                    Keys.matches(key, Keys.PAGE_UP) || Keys.matches(key, Keys.NUMPAD_PAGE_UP) ->
                                                        EditorAction.SELECT_PAGE_UP
                                                    Keys.matches(key, Keys.PAGE_DOWN) || Keys.matches(key, Keys.NUMPAD_PAGE_DOWN) ->
                                                        EditorAction.SELECT_PAGE_DOWN
                                                    Keys.matches(key, Keys.MOVE_HOME) || Keys.matches(key, Keys.NUMPAD_HOME) ->
                                                        EditorAction.SELECT_LINE_START
                                                    Keys.matches(key, Keys.MOVE_END) || Keys.matches(key, Keys.NUMPAD_END) ->
                                                        EditorAction.SELECT_LINE_END
                                                    Keys.matches(key, Keys.INSERT) || Keys.matches(key, Keys.NUMPAD_INSERT) ->
                                                        EditorAction.PASTE
                                                    else -> null
                                                }
                                            }
                                            // With mask 0, plain navigation, enter, both
                                            // deletions, the dedicated clipboard keys and tab each
                                            // map to one action.
                                            0 -> {
                                                val key = KeyCodes.toKey(event.keyCode)
                                                when {
                                                    Keys.matches(key, Keys.DIRECTION_LEFT) || Keys.matches(key, Keys.NUMPAD_LEFT) ->
                                                        EditorAction.LEFT_CHAR
                                                    Keys.matches(key, Keys.DIRECTION_RIGHT) || Keys.matches(key, Keys.NUMPAD_RIGHT) ->
                                                        EditorAction.RIGHT_CHAR
                                                    Keys.matches(key, Keys.DIRECTION_UP) || Keys.matches(key, Keys.NUMPAD_UP) ->
                                                        EditorAction.UP
                                                    Keys.matches(key, Keys.DIRECTION_DOWN) || Keys.matches(key, Keys.NUMPAD_DOWN) ->
                                                        EditorAction.DOWN
                                                    Keys.matches(key, Keys.DIRECTION_CENTER) -> EditorAction.CENTER
                                                    Keys.matches(key, Keys.PAGE_UP) || Keys.matches(key, Keys.NUMPAD_PAGE_UP) ->
                                                        EditorAction.PAGE_UP
                                                    Keys.matches(key, Keys.PAGE_DOWN) || Keys.matches(key, Keys.NUMPAD_PAGE_DOWN) ->
                                                        EditorAction.PAGE_DOWN
                                                    Keys.matches(key, Keys.MOVE_HOME) || Keys.matches(key, Keys.NUMPAD_HOME) ->
                                                        EditorAction.LINE_START
                                                    Keys.matches(key, Keys.MOVE_END) || Keys.matches(key, Keys.NUMPAD_END) ->
                                                        EditorAction.LINE_END
                                                    Keys.matches(key, Keys.ENTER) || Keys.matches(key, Keys.NUMPAD_ENTER) ->
                                                        EditorAction.NEW_LINE
                                                    Keys.matches(key, Keys.BACKSPACE) -> EditorAction.DELETE_PREV_CHAR
                                                    Keys.matches(key, Keys.FORWARD_DELETE) -> EditorAction.DELETE_NEXT_CHAR
                                                    Keys.matches(key, Keys.PASTE) -> EditorAction.PASTE
                                                    Keys.matches(key, Keys.CUT) -> EditorAction.CUT
                                                    Keys.matches(key, Keys.COPY) -> EditorAction.COPY
                                                    Keys.matches(key, Keys.TAB) -> EditorAction.TAB
                                                    else -> null
                                                }
                                            }
                                            else -> null
                                        }
                                    } else if (Keys.matches(KeyCodes.toKey(event.keyCode), Keys.UNDO_LETTER)) {
                                        EditorAction.REDO
                                    } else {
                                        null
                                    }
                                }
                            }
                        }
                        val inlineCommand = action
                        // An action whose editsText is true runs only in a writable editor. Any
                        // other action runs in either mode.
                        if (inlineCommand != null && (!inlineCommand.editsText || isWriteMode)) {
                            val flag = OnceFlag(0)
                            // The flag is set true before the action runs and is shared with
                            // KeyAction. Its value after the action is what this branch returns.
                            flag.value = true
                            val counter = KeyAction(inlineCommand, handler, flag, 5)
                            val sessionState = handler.currentValue

                            // The action works on a context built from the current value, both
                            // layouts and output. Its outcome is read back from that context
                            // rather than from handler state.
                            val holder = EditCommandContext(sessionState, handler.layout, handler.fieldState.currentLayout(), output)
                            counter.invoke(holder)

                            // savedToClipboard is true when the context's selection equals the
                            // selection from before the action.
                            val savedToClipboard = RangeHelpers.areEqual(holder.selection, sessionState.selection)
                            val newSecondary = holder.text

                            // onValueChange fires only if the selection or the text changed, so an
                            // action that changes neither publishes no new value.
                            if (!savedToClipboard || !ObjectHelpers.areEqual(newSecondary, sessionState.text)) {
                                handler.onValueChange.invoke(
                                    EditorValue.copyWith(sessionState, newSecondary, holder.selection, 4)
                                )
                            }

                            // The blink is restarted after any action that ran, changed or not,
                            // whenever a blinkState exists.
                            handler.blinkState?.restart = true
                            flag.value
                        } else {
                            // A text-editing action in a read-only editor, or a key with no
                            // action, is reported as unhandled.
                            false
                        }
                    }
                    else -> false
                }
            }
            18 -> {
                (receiver as ValueSupplier).resolve(p) as Int?
            }
            19 -> {
                // Kinds 19 and 20 both pass p, converted to long as in kinds 5 to 7, to freeIds.
                // Kind 21 passes it to free instead.
                CallaZa.freeIds((p as Number).toLong())
                UnitValue.INSTANCE
            }
            20 -> {
                CallaZa.freeIds((p as Number).toLong())
                UnitValue.INSTANCE
            }
            21 -> {
                CallaZa.free((p as Number).toLong())
                UnitValue.INSTANCE
            }
            else -> throw NullPointerException()
        }
    }
}
