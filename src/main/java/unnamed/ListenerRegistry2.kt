/*
 * Keeps listeners in a lock-guarded pending list until the list is marked finished; after that,
 * added listeners run at once instead of being stored. Subclasses supply collect.
 */
package unnamed

import java.util.ArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.jvm.internal.ContinuationImpl

abstract class ListenerRegistry2 {
    val pending = PendingActions(4)

    fun addListener(listener: Function0<Unit>) {
        val pending = pending
        if (pending.finished) {
            listener()
            return
        }
        val lock = pending.lock as ReentrantLock
        var runNow: Boolean

        try {
            lock.lock()
            // finished is checked again under the lock, so a listener added while the list is
            // being finished is either stored or run here, and it runs outside the lock.
            if (pending.finished) {
                runNow = true
            } else {
                (pending.actions as ArrayList<Any?>).add(listener)
                runNow = false
            }
        } finally {
            lock.unlock()
        }

        if (runNow) {
            listener()
        }
    }

    fun removeListener(listener: Function0<Unit>) {
        val pending = pending
        val lock = pending.lock as ReentrantLock

        try {
            lock.lock()
            (pending.actions as ArrayList<Any?>).remove(listener)
        } finally {
            lock.unlock()
        }
    }

    abstract fun collect(value: EventReceiver, continuation: ContinuationImpl): Any?
}
