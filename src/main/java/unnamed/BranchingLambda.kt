// SuspendLambda and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Branching lambda that handles multiple code paths; [caseIndex] selects the body.
 */
@Suppress("UNCHECKED_CAST")
class BranchingLambda private constructor(
    @JvmField val caseIndex: Int,
    @JvmField var value: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), BinaryInvokable {

    /**
     * Used for case 4: value is the token passed to EditModeState.isCurrent, first is the edit
     * state and second supplies the item list.
     */
    constructor(editState: EditModeState, value: Any?, items: ItemListProvider, completion: Continuation<*>?) :
        this(4, value, editState, items, completion)

    /**
     * Leaves value null, so create must set it from its input before the body runs; cases 0, 2, 3,
     * 5, 6 and 8 are built this way.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, caseIndex: Int) :
        this(caseIndex, null, first, second, completion)

    /**
     * Keeps a value captured at construction; cases 1, 7, 9 and 10 are built this way and ignore
     * the input passed to create.
     */
    constructor(value: Any?, first: Any?, second: Any?, completion: Continuation<*>?, caseIndex: Int) :
        this(caseIndex, value, first, second, completion)

    /**
     * Makes a fresh instance for each call so no state is shared between runs. For cases 0, 2, 3,
     * 5, 6 and 8 the input becomes value, and the other cases copy the captured value. Any
     * caseIndex outside 0 to 9 falls to the last branch and produces an instance with case 10.
     */
    override fun create(input: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseIndex) {
            0 -> {
                val lambda = BranchingLambda(first, second, completion, 0)
                lambda.value = input
                lambda
            }

            1 -> BranchingLambda(value, first, second, completion, 1)

            2 -> {
                val lambda = BranchingLambda(first, second, completion, 2)
                lambda.value = input
                lambda
            }

            3 -> {
                val lambda = BranchingLambda(first, second, completion, 3)
                lambda.value = input
                lambda
            }

            // Goes back through the typed constructor, so first and second must really be an
            // EditModeState and an ItemListProvider or a ClassCastException is thrown.
            4 -> BranchingLambda(first as EditModeState, value, second as ItemListProvider, completion)

            5 -> {
                val lambda = BranchingLambda(first, second, completion, 5)
                lambda.value = input
                lambda
            }

            6 -> {
                val lambda = BranchingLambda(first, second, completion, 6)
                lambda.value = input
                lambda
            }

            7 -> BranchingLambda(value, first, second, completion, 7)

            8 -> {
                val lambda = BranchingLambda(first, second, completion, 8)
                lambda.value = input
                lambda
            }

            9 -> BranchingLambda(value, first, second, completion, 9)

            else -> BranchingLambda(value, first, second, completion, 10)
        }
    }

    /**
     * Builds a fresh instance through create and runs its body once, resuming with a successful
     * Unit so the body's throwOnFailure check passes. Cases 1, 3, 4, 5, 9 and 10 drop the body's
     * result and return Unit. The other cases return what the body gives: the last launch result
     * for 0, 2 and 8, the new preferences for 6 and the sequence for 7.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val done = Result.success(Unit)
        return when (caseIndex) {
            0 -> (create(receiver, completion as Continuation<*>) as BranchingLambda).invokeSuspend(done)

            1 -> {
                (create(receiver, completion as Continuation<*>) as BranchingLambda).invokeSuspend(done)
                Unit
            }

            2 -> (create(receiver, completion as Continuation<*>) as BranchingLambda).invokeSuspend(done)

            3 -> {
                (create(receiver, completion as Continuation<*>) as BranchingLambda).invokeSuspend(done)
                Unit
            }

            4 -> {
                (create(receiver, completion as Continuation<*>) as BranchingLambda).invokeSuspend(done)
                Unit
            }

            5 -> {
                // The receiver must be a ChannelOutcome. Its inner value is unwrapped and put into
                // a new ChannelOutcome before being handed to create.
                val outcome = (receiver as ChannelOutcome).value
                (create(ChannelOutcome(outcome), completion as Continuation<*>) as BranchingLambda).invokeSuspend(done)
                Unit
            }

            6 -> (create(receiver, completion as Continuation<*>) as BranchingLambda).invokeSuspend(done)

            7 -> (create(receiver, completion as Continuation<*>) as BranchingLambda).invokeSuspend(done)

            8 -> (create(receiver, completion as Continuation<*>) as BranchingLambda).invokeSuspend(done)

            9 -> {
                (create(receiver, completion as Continuation<*>) as BranchingLambda).invokeSuspend(done)
                Unit
            }

            else -> {
                (create(receiver, completion as Continuation<*>) as BranchingLambda).invokeSuspend(done)
                Unit
            }
        }
    }

    /**
     * Runs the body in one step with no suspension of its own. Every branch except case 3 calls
     * throwOnFailure before touching the fields, and case 3 only reads value first. Each branch
     * then casts value, first and second to the types its case expects.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseIndex) {
            0 -> {
                Results.throwOnFailure(result.value)
                val scope = value as TaskScope
                val group = first as JobGroup
                val target = second as JobTarget
                // Starts four tasks in the same scope that share the group and target and differ
                // only by their index, 0 through 3.
                ScopeLaunch.launch(scope, null, null, JobGroupTask(group, target, null, 0), 3)
                ScopeLaunch.launch(scope, null, null, JobGroupTask(group, target, null, 1), 3)
                ScopeLaunch.launch(scope, null, null, JobGroupTask(group, target, null, 2), 3)
                ScopeLaunch.launch(scope, null, null, JobGroupTask(group, target, null, 3), 3)
            }

            1 -> {
                Results.throwOnFailure(result.value)
                // AnimatedImageDrawable callback registration
                val drawable = (value as Drawable) as AnimatedImageDrawable
                val firstCallback = first as CallbackFunction
                val secondCallback = second as CallbackFunction
                // Casting value fails unless the drawable really is an AnimatedImageDrawable. The
                // adapter carries both callbacks into one registration.
                drawable.registerAnimationCallback(AnimationCallbackAdapter(firstCallback, secondCallback))
                Unit
            }

            2 -> {
                Results.throwOnFailure(result.value)
                val scope = value as TaskScope
                val group = first as SecondaryJobGroup
                val target = second as JobTarget
                // Same fan-out as case 0, but it builds SecondaryJobGroupTask instances over a
                // SecondaryJobGroup.
                ScopeLaunch.launch(scope, null, null, SecondaryJobGroupTask(group, target, null, 0), 3)
                ScopeLaunch.launch(scope, null, null, SecondaryJobGroupTask(group, target, null, 1), 3)
                ScopeLaunch.launch(scope, null, null, SecondaryJobGroupTask(group, target, null, 2), 3)
                ScopeLaunch.launch(scope, null, null, SecondaryJobGroupTask(group, target, null, 3), 3)
            }

            3 -> {
                val refreshResult = value as RefreshResult
                Results.throwOnFailure(result.value)
                val sessions = first as SessionManager
                val session = second as SessionInfo
                // A result of zero or less means expiresAt is at or before now; a session expiring
                // exactly now counts as expired.
                val comparison = session.expiresAt.compareTo(ClockSource.system.now())
                // Both messages in this case are logged at DEBUG.
                val severity = LogSeverity.DEBUG
                if (comparison <= 0) {
                    val config = AppLogger.config
                    // When the logger config has no minimum, the library default is used instead.
                    var minSeverity = config.minSeverity as LogSeverity?
                    if (minSeverity == null) {
                        minSeverity = LogDefaults.minSeverity
                    }
                    // The message is written only when DEBUG is not below the minimum in effect.
                    if (severity >= minSeverity) {
                        config.log(
                            severity, null,
                            "Session expired while trying to refresh the session. Updating status..."
                        )
                    }
                    // The status is set to expired before the event below is emitted, so the event
                    // follows the status change.
                    sessions.updateStatus(ExpiredStatus(refreshResult))
                }
                // The refresh event is emitted whether or not the session had expired.
                val event = SessionRefreshEvent(refreshResult)
                val config = AppLogger.config
                var minSeverity = config.minSeverity as LogSeverity?
                if (minSeverity == null) {
                    minSeverity = LogDefaults.minSeverity
                }
                if (severity >= minSeverity) {
                    config.log(severity, null, "Emitting event $event")
                }
                sessions.events.emit(event)
                Unit
            }

            4 -> {
                Results.throwOnFailure(result.value)
                val editState = first as EditModeState
                // Nothing happens unless the edit state still treats value as current.
                if (editState.isCurrent(value)) {
                    val list = (second as ItemListProvider).items()
                    // A null start index leaves the selection unchanged.
                    val num = editState.startIndex.value as Int?
                    if (num != null) {
                        val d = num
                        // A missing end index falls back to the start, so the range covers one
                        // position.
                        val i = (editState.endIndex.value as Int?) ?: d
                        // If either index is outside 0 until size, the whole list is selected. For
                        // example, with size 5, start 2 and end 7, every item is selected.
                        if (d < 0 || d >= list.size || i < 0 || i >= list.size) {
                            editState.select(CollectionUtils.toList(list))
                        } else {
                            editState.select(ListRanges.between(d, i, list))
                        }
                    }
                }
                Unit
            }

            5 -> {
                Results.throwOnFailure(result.value)
                val outcome = (value as ChannelOutcome).value
                val collector = first as ChannelCollector
                val failed = outcome is ChannelOutcomeFailure
                // Only non-failure outcomes are stored as the collector's latest value.
                if (!failed) {
                    collector.latest = outcome
                }
                val controller = second as StreamController
                if (failed) {
                    // A closed outcome that carries a cause rethrows that cause. Any other failure
                    // fails the controller and marks the collector with the DONE sentinel.
                    val cause = (outcome as? ChannelOutcomeClosed)?.cause
                    if (cause != null) {
                        throw cause
                    }
                    controller.fail(StreamClosedSignal())
                    collector.latest = SentinelValues.DONE
                }
                Unit
            }

            6 -> {
                Results.throwOnFailure(result.value)
                val prefs = value as PreferenceMap
                // Edits a mutable copy and returns an immutable snapshot, so the original map is
                // not changed.
                val mutable = prefs.toMutable()
                val id = first as String
                val entry = second as String
                val idsKey = PreferenceKeys.idSet
                // A missing id set is treated as empty. For example, ids {a} and id b give {a, b}.
                val ids = prefs.get(idsKey) as Set<*>?
                mutable.set(idsKey, SetUtils.plus(ids ?: EmptySets.EMPTY, id))
                // The entry is stored under a child key built from the value prefix and the id.
                mutable.set(KeyFactory.child(PreferenceKeys.valuePrefix, id), entry)
                mutable.toImmutable()
            }

            7 -> {
                Results.throwOnFailure(result.value)
                // Decodes a lazy, single-use sequence of JSON values from the source
                val source = value as ByteSource
                // The source is read through a stream and a char reader into a 16384-char buffer
                // that the lexer scans.
                val stream = ByteSourceStream(source, 0)
                val type = TypeResolver.resolve(first as TypeToken)
                val json = second as JsonFormat
                val serializer = Serializers.lookup(json.module, type) as ValueSerializer
                val reader = JsonCharReader(stream)
                val buffer = CharArray(16384)
                val lexer = JsonStreamLexer(reader, buffer)
                val mode: SequenceMode
                // If the first token the lexer reports is 8, it is consumed and the input is read
                // as ARRAY_WRAPPED. Otherwise it is read as WHITESPACE_SEPARATED.
                if (lexer.peekToken().toInt() == 8) {
                    lexer.consumeToken(8.toByte())
                    mode = SequenceMode.ARRAY_WRAPPED
                } else {
                    mode = SequenceMode.WHITESPACE_SEPARATED
                }
                // Chooses the iterator by the mode's ordinal. Ordinal 2 raises an illegal-state
                // error, and any other unmatched ordinal raises a no-branch error.
                val iterator: Iterator<*> = when (mode.ordinal) {
                    0 -> JsonStreamIterator(json, lexer, serializer)
                    1 -> JsonArrayStreamIterator(json, lexer, serializer)
                    2 -> {
                        Errors.illegalState("AbstractJsonLexer.determineFormat must be called beforehand.")
                        return null
                    }
                    else -> {
                        Errors.noWhenBranchMatched()
                        return null
                    }
                }
                SequenceUtils.once(IteratorSequence(iterator, 0))
            }

            8 -> {
                Results.throwOnFailure(result.value)
                val scope = value as TaskScope
                val source = first as EventSource
                val target = second as EventTarget
                // Both forwarding tasks use UNDISPATCHED, so each one starts running in the caller
                // right away. Task 1 begins before task 2 is launched.
                val forward = ForwardingTask(source, target, null, 1)
                val start = LaunchStart.UNDISPATCHED
                ScopeLaunch.launch(scope, null, start, forward, 1)
                ScopeLaunch.launch(scope, null, start, ForwardingTask(source, target, null, 2), 1)
            }

            9 -> {
                // Registers a watcher that pairs the session manager with the scope.
                Results.throwOnFailure(result.value)
                (value as ObserverRegistry).add(SessionWatcher(first as SessionManager, second as TaskScope))
                Unit
            }

            else -> {
                // The holder's service must be a KeyValueWriter; first is written as the key and
                // second as the value.
                Results.throwOnFailure(result.value)
                ((value as ServiceHolder).service as KeyValueWriter).put(first as String, second as String)
                Unit
            }
        }
    }
}
