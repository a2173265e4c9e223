/*
 * Packs sixteen different two-argument suspend bodies into one SuspendLambda class, picked by
 * switchIndex. A caller goes through invoke, which casts the first argument, builds a fresh
 * instance through create and runs that instance's body once through invokeSuspend. Each instance
 * carries two values: data, fixed at construction, and requestCode. For most cases requestCode is
 * the invoke argument. For cases 7 to 12 and the default, it is a value captured when the instance
 * was built. No other state is shared between cases, so each branch reads only these two fields
 * and its own arguments.
 */
package unnamed

import android.view.SurfaceView
import android.view.View
import androidx.glance.session.SessionWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import java.util.ArrayList
import java.util.concurrent.CancellationException

@Suppress("UNCHECKED_CAST")
class DispatchLambda2(
    val data: Any?,
    completion: Continuation<*>?,
    val switchIndex: Int,
) : SuspendLambda(2, completion as Continuation<Any?>?), ComposableFunction2 {

    /**
     * The bodies cast this field to the type their case expects, so a mismatched type fails with
     * ClassCastException at run time.
     */
    var requestCode: Any? = null

    /**
     * Called by create for cases 7 to 12 and 15, which carry requestCode over from the current
     * instance instead of taking the incoming value.
     */
    constructor(requestCode: Any?, data: Any?, completion: Continuation<*>?, switchIndex: Int) :
        this(data, completion, switchIndex) {
        this.requestCode = requestCode
    }

    /**
     * Builds a new instance for the same case and keeps data. For cases 0 to 6, 13 and 14 the
     * incoming value becomes requestCode. Cases 7 to 12 and the default ignore value and copy this
     * instance's requestCode. Any index outside 0 to 14 is rebuilt as 15. The casts on data run
     * here, so a wrong pairing fails before the body runs.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (switchIndex) {
            0 -> DispatchLambda2(data as JobHolder, completion, 0).also { it.requestCode = value }
            1 -> DispatchLambda2(data as StateMarker, completion, 1).also { it.requestCode = value }
            2 -> DispatchLambda2(data as ArrayList<*>, completion, 2).also { it.requestCode = value }
            3 -> DispatchLambda2(data as ComposableFunction0, completion, 3).also { it.requestCode = value }
            4 -> DispatchLambda2(data as LayoutRegistry, completion, 4).also { it.requestCode = value }
            5 -> DispatchLambda2(data as LifecycleObserverTask, completion, 5).also { it.requestCode = value }
            6 -> DispatchLambda2(data as SignalSource, completion, 6).also { it.requestCode = value }
            7 -> DispatchLambda2(requestCode as ArrayList<*>, data as LayoutTarget, completion, 7)
            8 -> DispatchLambda2(requestCode as StorageFile, data as ByteArray, completion, 8)
            9 -> DispatchLambda2(requestCode as StorageFile, data as String, completion, 9)
            10 -> DispatchLambda2(requestCode as SurfaceView, data as MutableState<Any?>, completion, 10)
            11 -> DispatchLambda2(requestCode as View, data as ComposableFunction2, completion, 11)
            12 -> DispatchLambda2(requestCode as LifecycleTracker, data as LifecycleState, completion, 12)
            13 -> DispatchLambda2(data as ComposableFunction2, completion, 13).also { it.requestCode = value }
            14 -> DispatchLambda2(data as SessionWorker, completion, 14).also { it.requestCode = value }
            else -> DispatchLambda2(requestCode as RegistryEntry, data as EntryRegistry, completion, 15)
        }
    }

    /**
     * Each call builds a fresh instance through create, so the per-call argument is stored on the
     * copy and this instance stays unchanged. The body then runs at once with Unit as the prior
     * result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (switchIndex) {
            0 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as DispatchLambda2).invokeSuspend(Unit)
            1 -> return (create(p1 as StateMarker, p2 as Continuation<*>) as DispatchLambda2).invokeSuspend(Unit)
            2 -> return (create(p1 as PreferenceStore, p2 as Continuation<*>) as DispatchLambda2).invokeSuspend(Unit)
            3 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as DispatchLambda2).invokeSuspend(Unit)
            4 -> return (create(p1 as LayoutConfig, p2 as Continuation<*>) as DispatchLambda2).invokeSuspend(Unit)
            // Cases 5, 7 to 12 and the default discard the body's return value and report Unit.
            5 -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as DispatchLambda2).invokeSuspend(Unit)
                return Unit
            }
            6 -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as DispatchLambda2).invokeSuspend(Unit)
                throw NullPointerException()
            }
            7 -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as DispatchLambda2).invokeSuspend(Unit)
                return Unit
            }
            8 -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as DispatchLambda2).invokeSuspend(Unit)
                return Unit
            }
            9 -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as DispatchLambda2).invokeSuspend(Unit)
                return Unit
            }
            // A failed sync-group add makes the body return null, but callers going through invoke
            // still receive Unit here.
            10 -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as DispatchLambda2).invokeSuspend(Unit)
                return Unit
            }
            11 -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as DispatchLambda2).invokeSuspend(Unit)
                return Unit
            }
            12 -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as DispatchLambda2).invokeSuspend(Unit)
                return Unit
            }
            13 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as DispatchLambda2).invokeSuspend(Unit)
            14 -> return (create(p1 as SessionRegistry, p2 as Continuation<*>) as DispatchLambda2).invokeSuspend(Unit)
            else -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as DispatchLambda2).invokeSuspend(Unit)
                return Unit
            }
        }
    }

    /**
     * No branch keeps a resume label, so every call runs its body from the top to a return or a
     * throw.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        when (switchIndex) {
            0 -> {
                Results.throwOnFailure(result)
                val scope = requestCode as CoroutineScope
                val holder = data as JobHolder
                // Empties the slot and keeps whatever job was there; previous is null when the
                // slot was already empty.
                val previous = holder.currentJob.getAndSet(null) as JobHandle?
                val current = holder.currentJob
                // The new job is created before the slot is claimed and receives the previous job
                // through ReplacingLambda. If the loop below finds the slot taken, the job is not
                // stored in holder.
                val job = CoroutineBuilders.launchWithDefaults(
                    scope, null, null, ReplacingLambda(previous, holder, null, 22), 3
                )
                var started = true
                // Only installs the new job while no other job has taken the slot.
                while (!current.compareAndSet(null, job)) {
                    // When the compare-and-set fails but the slot reads null again, the loop
                    // retries; only a non-null occupant ends it with false.
                    if (current.get() != null) {
                        started = false
                        break
                    }
                }
                // true means the new job now occupies currentJob. false means another job was
                // installed between the getAndSet and the compare-and-set.
                return started
            }
            1 -> {
                Results.throwOnFailure(result)
                val marker = requestCode as StateMarker
                // Returns true only when requestCode is a ReadyMarker whose order does not exceed
                // data's order. For example, orders 2 against 3 give true, 4 against 3 give false,
                // and any other marker type gives false.
                return if (marker !is ReadyMarker || marker.order > (data as StateMarker).order) false else true
            }
            2 -> {
                Results.throwOnFailure(result)
                val prefs = (requestCode as PreferenceStore).toMutable()
                val receivers = data as ArrayList<WidgetReceiver>
                val receiversKey = WidgetPreferenceKeys.receiversKey
                val names = ArrayList<String>(CollectionSizes.sizeOrDefault(receivers, 10))
                for (receiver in receivers) {
                    // The receiver set stores binary class names, such as Outer$Inner for a nested
                    // class, while the provider keys below use canonical names, such as
                    // Outer.Inner.
                    names.add(receiver.javaClass.name)
                }
                prefs.putStringSet(receiversKey, CollectionConversions.toSet(names))
                for (receiver in receivers) {
                    val keyFactory = WidgetPreferenceKeys.providerKeys
                    val canonicalName = receiver.javaClass.canonicalName
                    // Anonymous and local classes have no canonical name. In that case
                    // Diagnostics.fail is called and the body returns null instead of a snapshot.
                    if (canonicalName == null) {
                        Diagnostics.fail("no receiver name")
                        return null
                    }
                    // Each receiver gets its own key built from its canonical name, and the key
                    // maps to the canonical class name of the object that its provider() returns.
                    val key = ProviderKeyFactory.keyFor(keyFactory, canonicalName)
                    val canonicalName2 = receiver.provider().javaClass.canonicalName
                    if (canonicalName2 == null) {
                        Diagnostics.fail("no provider name")
                        return null
                    }
                    prefs.putString(key, canonicalName2)
                }
                return prefs.toSnapshot()
            }
            3 -> {
                Results.throwOnFailure(result)
                val context = (requestCode as CoroutineScope).coroutineContext
                val block = data as ComposableFunction0
                // Runs the block on this thread, turning interruption into cancellation.
                try {
                    val state = InterruptibleState()
                    state.cancelHandle = CoroutineUtils.invokeOnCompletion(CoroutineUtils.jobOf(context), true, state)
                    val updater = InterruptibleState.STATE
                    while (true) {
                        val current = updater.get(state)
                        if (current != 0) {
                            if (current != 2 && current != 3) {
                                InterruptibleState.invalidState(current)
                                throw NullPointerException()
                            }
                        } else if (!updater.compareAndSet(state, current, 0)) {
                            continue
                        }
                        try {
                            return block.invoke()
                        } finally {
                            // Because clearInterrupt sits in finally, it runs after block on both
                            // the return path and the throw path.
                            state.clearInterrupt()
                        }
                    }
                } catch (e: InterruptedException) {
                    // An interruption during setup or inside block surfaces as
                    // CancellationException, with the InterruptedException kept as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e)
                }
            }
            4 -> {
                Results.throwOnFailure(result)
                val config = requestCode as LayoutConfig
                val builder = config.dynamicMethod(5) as MessageBuilder
                // config is merged into the builder unless it is the builder's default instance,
                // so the builder starts from config's current contents.
                if (builder.defaultInstance != config) {
                    builder.copyOnWrite()
                    MessageBuilder.mergeFrom(builder.instance, config)
                }
                val registry = data as LayoutRegistry
                val configBuilder: MessageBuilder = builder as LayoutConfigBuilder
                val nextIndex = (configBuilder.instance as LayoutConfig).nextIndex()
                // Every setter on a builder instance is preceded by copyOnWrite; keep that pairing
                // when adding fields.
                configBuilder.copyOnWrite()
                LayoutConfig.setNextIndex(configBuilder.instance as LayoutConfig, nextIndex)
                configBuilder.copyOnWrite()
                // The layout list is cleared and rebuilt from registry, so only layouts whose id
                // is in usedIds survive. For example, layoutIds {A→1, B→2} with usedIds {2} yields
                // a config holding only B with id 2.
                LayoutConfig.clearLayouts(configBuilder.instance as LayoutConfig)
                for (entry in registry.layoutIds.entries) {
                    val node = entry.key as LayoutNode
                    val id = (entry.value as Number).toInt()
                    if (registry.usedIds.contains(id)) {
                        val entryBuilder = LayoutEntry.newBuilder()
                        entryBuilder.copyOnWrite()
                        LayoutEntry.setLayout(entryBuilder.instance as LayoutEntry, node)
                        entryBuilder.copyOnWrite()
                        LayoutEntry.setLayoutId(entryBuilder.instance as LayoutEntry, id)
                        configBuilder.copyOnWrite()
                        LayoutConfig.addLayout(configBuilder.instance as LayoutConfig, entryBuilder.build() as LayoutEntry)
                    }
                }
                return configBuilder.build()
            }
            5 -> {
                Results.throwOnFailure(result)
                val scope = requestCode as CoroutineScope
                val task = data as LifecycleObserverTask
                val lifecycle = task.lifecycle
                // A state ordered below INITIALIZED cancels the scope's context instead of adding
                // the observer; both paths return Unit.
                if (lifecycle.currentState().compareTo(LifecycleState.INITIALIZED) >= 0) {
                    lifecycle.addObserver(task)
                } else {
                    CoroutineUtils.cancelContext(scope.coroutineContext, null)
                }
                return Unit
            }
            6 -> {
                Results.throwOnFailure(result)
                requestCode as CoroutineScope
                throw NullPointerException()
            }
            7 -> {
                Results.throwOnFailure(result)
                val list = requestCode as ArrayList<*>
                val target = data as LayoutTarget
                var outcome: Any? = Unit
                // An empty list skips the branch, and the body returns Unit.
                if (list.size > 0) {
                    if (list[0] == null) {
                        val children = CoroutineUtils.nodeOf(target).children
                        ArrayList<Any?>(children.count())
                        if (children.count() <= 0) {
                            throw NullPointerException()
                        }
                        children.get(0)
                        Invariants.unreachable()
                    } else {
                        Invariants.unreachable()
                    }
                    outcome = null
                }
                return outcome
            }
            8 -> {
                Results.throwOnFailure(result)
                val sink = BufferedFileSink(FileSinks.sinkOf(requestCode as StorageFile))
                val bytes = data as ByteArray
                // On failure, closeFinally runs with the throwable before th propagates. On the
                // normal path it runs with null.
                try {
                    SinkWrites.write(sink, bytes)
                } catch (th: Throwable) {
                    try {
                        throw th
                    } finally {
                        Closeables.closeFinally(sink, th)
                    }
                }
                Closeables.closeFinally(sink, null)
                return Unit
            }
            9 -> {
                Results.throwOnFailure(result)
                val sink = BufferedFileSink(FileSinks.sinkOf(requestCode as StorageFile))
                val string = data as String
                try {
                    // Writes the whole string, from index 0 to its length. The sink is closed the
                    // same way as in case 8.
                    Utf8Writes.writeUtf8(sink, string, 0, string.length)
                } catch (th: Throwable) {
                    try {
                        throw th
                    } finally {
                        Closeables.closeFinally(sink, th)
                    }
                }
                Closeables.closeFinally(sink, null)
                return Unit
            }
            10 -> {
                Results.throwOnFailure(result)
                val view = requestCode as SurfaceView
                val rootSurfaceControl = view.rootSurfaceControl
                var outcome: Any? = Unit
                // A view that is not attached to a window has no root surface control, so nothing
                // is synced and the body returns Unit.
                if (rootSurfaceControl != null) {
                    val state = data as MutableState<Any?>
                    val group = SyncGroups.create()
                    if (group.add(rootSurfaceControl, IndexedRunnable(6))) {
                        // The group is published through state only after add succeeds, so readers
                        // of state never get a group that lacks the root surface.
                        state.value = group
                        view.invalidate()
                        SurfaceControls.applyOnDraw(rootSurfaceControl, SurfaceTransactions.create())
                    } else {
                        Diagnostics.warn("Failed to add rootSurfaceControl to SurfaceSyncGroup")
                        // Returning null separates a failed add from the Unit of the success path
                        // and the detached path.
                        outcome = null
                    }
                }
                return outcome
            }
            11 -> {
                Results.throwOnFailure(result)
                val view = requestCode as View
                // A null tag, or a tag that is not a LifecycleOwner, is left untouched.
                val tag = view.tag as? LifecycleOwner
                if (tag != null) {
                    val callback = data as ComposableFunction2
                    if ((tag as LifecycleOwnerImpl).hasFlag(27)) {
                        callback.invoke(tag, view)
                    }
                    // The tag is cleared whether or not the callback ran, so a second run finds no
                    // owner and does nothing.
                    view.tag = null
                }
                return Unit
            }
            12 -> {
                Results.throwOnFailure(result)
                val tracker = requestCode as LifecycleTracker
                // The new state is stored before update is called, so update works from it.
                tracker.state = data as LifecycleState
                tracker.update()
                return Unit
            }
            13 -> {
                Results.throwOnFailure(result)
                val element = (requestCode as CoroutineScope).coroutineContext.get(InterceptorKey.INSTANCE)
                val job = element as Job
                var value: Any? = job
                val deferred = Deferreds.completable()
                val block = CompletingLambda(deferred, data as ComposableFunction2, null, 13)
                CoroutineBuilders.launch(DetachedScope.INSTANCE, job, CoroutineStartMode.UNDISPATCHED, block)
                // Blocks until the block completes; interruptions just retry the wait.
                while (!deferred.isCompleted()) {
                    try {
                        // The first wait that ends without interruption supplies the return value
                        // directly.
                        value = CoroutineBuilders.runBlocking(job, AwaitingLambda(deferred, null, 26))
                    } catch (e: InterruptedException) {
                        continue
                    }
                    return value
                }
                // If deferred is already complete when the loop is reached, no runBlocking wait
                // happens and getCompleted supplies the result.
                value = deferred.getCompleted()
                return value
            }
            14 -> {
                Results.throwOnFailure(result)
                val registry = requestCode as SessionRegistry
                val key = (data as SessionWorker).k
                // The nullable cast lets a key with no session come back as null.
                return registry.sessions.get(key) as Session?
            }
            else -> {
                Results.throwOnFailure(result)
                val entry = requestCode as RegistryEntry
                // The entry's key is removed from its registry only once no members remain; a
                // non-empty entry stays registered.
                if (entry.members().isEmpty()) {
                    entry.registry.entries.remove(entry.key)
                }
                return Unit
            }
        }
    }
}
