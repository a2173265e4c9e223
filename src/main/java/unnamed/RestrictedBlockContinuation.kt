/*
 * Invokes block directly with receiver and the caller's continuation, and a returned suspension
 * marker suspends the caller until that continuation is resumed.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun <T> RestrictedBlockContinuation(block: (T, Any?) -> Any?, receiver: T): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        Curve25519Arithmetic.checkFunctionArity(2, block)
        block.invoke(receiver, continuation)
    }
