/*
 * Keeps a lock-guarded map from observers to wrappers holding their resolved table names and ids,
 * and leaves table bookkeeping to an ObserverTracker built over the database's coroutine scope.
 * Adding or removing an observer updates the observed-table counts, and when they report a change
 * a blocking refresh runs. sync passes through to the tracker unless a legacy driver is in use
 * with a closed database.
 */
package unnamed

import java.util.Collections
import java.util.HashMap
import java.util.IdentityHashMap
import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class InvalidationTracker(
    val database: DatabaseHandle,
    internalTableNames: HashMap<String, Set<String>>,
    externalTableNames: HashMap<String, Set<String>>,
    vararg tableNames: String,
) {

    val tracker: ObserverTracker

    val observerMap: LinkedHashMap<KoinLogger, ObserverWrapper>

    val lock = ReentrantLock()

    val refreshTask = JsonElementFactory(this, 8)

    val syncTask = JsonElementFactory(this, 9)

    init {
        Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
    }

    val syncLock = Any()

    init {
        observerMap = LinkedHashMap()
        tracker = ObserverTracker(
            database,
            internalTableNames,
            externalTableNames,
            tableNames,
            database.coroutineScope,
            LambdaDispatcher6(
                1,
                this,
                InvalidationTracker::class.java,
                "notifyInvalidatedObservers",
                "notifyInvalidatedObservers(Ljava/util/Set;)V",
                0,
                8
            )
        )
        tracker.invalidationListener = ObjectFactory(this, 23)
    }

    @Suppress("UNCHECKED_CAST")
    fun addObserver(observer: KoinLogger) {
        val resolved = tracker.resolveTables(observer.tableNames)
        val resolvedNames = resolved.first as Array<String>
        val tableIds = resolved.second as IntArray
        val observerWrapper = ObserverWrapper(observer, tableIds, resolvedNames)
        // Yields the wrapper already registered for this observer, or null from put for a new one,
        // so only a first registration changes the table counts.
        val previous = lock.withLock {
            if (observerMap.containsKey(observer)) {
                observerMap.getValue(observer)
            } else {
                observerMap.put(observer, observerWrapper)
            }
        }
        if (previous == null && tracker.observedTables.onObserverAdded(tableIds)) {
            CoroutineRunner.runBlockingTask(RefreshCall(this, null, 0))
        }
    }

    fun removeObserver(observer: KoinLogger) {
        val observerWrapper = lock.withLock {
            observerMap.remove(observer)
        }
        // Only an observer that was actually registered decrements the counts, so removing an
        // unknown one does nothing.
        if (observerWrapper != null) {
            if (tracker.observedTables.onObserverRemoved(observerWrapper.tableIds)) {
                CoroutineRunner.runBlockingTask(RefreshCall(this, null, 1))
            }
        }
    }

    suspend fun sync() {
        // Syncing is skipped only when the legacy driver is in use and the database is closed.
        if (!database.usesLegacyDriver() || database.isOpen()) {
            tracker.sync()
        }
    }
}
