/*
 * Adapts a bound function reference so that it serves both as a one-argument action and as a
 * suspend function, and it picks its behaviour by kind on every call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendFunction

/**
 * Function reference that, depending on [kind], passes its argument to an [EventSink]
 * or awaits a [SuspendReceiver] with it.
 */
class DelegatingFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceBase(arity, flags, owner, receiver, name, signature), Action1, SuspendFunction {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0 casts the argument to EventRecord and always returns Unit. A receiver or argument
        // of the wrong type fails with ClassCastException.
        0 -> {
            (receiver as EventSink).emit(p1 as EventRecord)

            Unit
        }
        else -> {
            val result = (receiver as SuspendReceiver).await(p1 as Continuation<Any?>)

            // COROUTINE_SUSPENDED is passed back so that the caller suspends. Any other value from
            // await is dropped and replaced by Unit.
            if (result == COROUTINE_SUSPENDED) result else Unit
        }
    }

}
