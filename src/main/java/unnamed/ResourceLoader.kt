/*
 * Functional interface that loads by string key, taking a callback and an explicit continuation.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

fun interface ResourceLoader {
    fun load(key: String, block: Callback, continuation: ContinuationImpl): Any?
}
