/*
 * ServiceHolder is one class that serves many unrelated roles. The constructor picks the role and
 * records it in tag. The three untyped slots first, second and third hold different objects for
 * each role, and each method casts them to the types its role stored there. A method therefore
 * works only on an instance built by the matching constructor; otherwise its casts throw
 * ClassCastException. Only get and toString switch on tag themselves. Several roles also need
 * calls in order, such as attachTrackOutput before writeSample, or accept paired with
 * onBundleResult.
 */
package unnamed

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.os.PersistableBundle
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.work.impl.WorkDatabase_Impl
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import java.io.EOFException
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.zip.Adler32
import kotlin.coroutines.coroutineContext

class ServiceHolder : EventLogger, EventReceiver, SectionReader, InstanceProvider, NetworkMonitor, ExtractorAdapter {
	/**
	 * Selects the branch taken by get and toString. The String constructor's fallback branch
	 * overwrites it with 2.
	 */
	@JvmField var tag: Int = 0

	@JvmField var first: Any? = null

	@JvmField var second: Any? = null

	@JvmField var third: Any? = null

	/**
	 * Tag 17 builds a named list head for toString. Tag 19 builds a format with container type
	 * video/mp2t and sample type str, for writeSample. Tag 26 builds a session store keyed by str.
	 * Any other tag builds a single-thread loader executor.
	 */
	constructor(str: String, tagValue: Int) {
		this.tag = tagValue
		when (tagValue) {
			17 -> {
				// The same head node goes into both second and third. toString starts printing
				// from third's next, so the head's own value is never printed.
				val head = LinkedValueNode(14, false)
				this.third = head
				this.second = head
				this.first = str
			}
			19 -> {
				val builder = MediaFormatBuilder()
				builder.containerMimeType = MimeTypeUtils.normalize("video/mp2t")
				builder.sampleMimeType = MimeTypeUtils.normalize(str)
				this.first = MediaFormat(builder)
			}
			26 -> {
				val settings = SettingsFactory.create()
				val json = JsonDefaults.instance
				this.first = str
				this.third = json
				// Move a value stored under the shared "session" key to this key.
				if (str != "session") {
					val legacyValue = settings.getString("session")
					val currentValue = settings.getString(str)
					// Values move only when the old key has a value and str has none, so an
					// existing value under str is never overwritten. For example, session=abc with
					// user unset ends as user=abc, with session removed.
					if (legacyValue != null && currentValue == null) {
						settings.putString(str, legacyValue)
						settings.remove("session")
					}
				}
				this.second = SessionStore(settings, DispatcherDefaults.io)
			}
			else -> {
				val threadName = "ExoPlayer:Loader:" + str
				val service = Executors.newSingleThreadExecutor(NamedThreadFactory(threadName, 1))
				val shutdownAction = ShutdownAction(13)
				// The tag passed in is replaced by 2, so get and toString take their default
				// branches for this instance.
				this.tag = 2
				this.first = ExecutorHandle(service, shutdownAction)
			}
		}
	}

	/**
	 * value2 is stored in third and value3 in second. For example, get for tag 24 passes (context,
	 * database, config, 14), which puts the database in third and the config in second, where
	 * scheduleUpload reads them.
	 */
	constructor(value1: Any?, value2: Any?, value3: Any?, tagValue: Int) {
		this.tag = tagValue
		this.first = value1
		this.third = value2
		this.second = value3
	}

	/**
	 * Used by fetchWithRetry. third caps concurrent requests at permits, and second holds one lock
	 * per key.
	 */
	constructor(engine: HttpEngine, permits: Int) {
		this.tag = 8
		this.first = engine
		this.third = PermitPools.create(permits)
		this.second = LockRegistry()
	}

	/**
	 * Used by addDependency. second holds nodes currently being visited, and third receives the
	 * ordered result.
	 */
	constructor(list: ArrayList<*>) {
		this.tag = 22
		this.first = list
		this.third = ArrayList<Any>(list.size)
		this.second = HashSet<Any>(3)
	}

	constructor(executor: TaskExecutor) {
		this.tag = 18
		this.first = TaskQueue(0)
		this.third = ValueSlot(0)
		this.second = TaskRunner(24, this, executor)
	}

	/**
	 * Used by postFrameCallback. first dispatches frames, third posts to the main thread, and
	 * second later holds the last posted task.
	 */
	constructor(listener: FrameListener) {
		this.tag = 25
		this.first = FrameDispatcher(listener, true)
		this.third = Handler(Looper.getMainLooper())
	}

	constructor(database: WorkDatabase_Impl) {
		this.tag = 0
		this.first = database
		EntityAdapter(database, 4)
		this.third = StatementAdapter(database, 2)
		this.second = StatementAdapter(database, 3)
	}

	/**
	 * Tag 10 creates the three node buckets read by enqueue, isExclusivelyInGroup and
	 * hasAnyEntries. Tag 23 sets nothing. Tags other than 10, 20 and 23 create the lock token that
	 * getLocales synchronizes on.
	 */
	constructor(marker: Byte, tagValue: Int) {
		this.tag = tagValue
		when (tagValue) {
			10 -> {
				this.first = NodeBucket(29)
				this.third = NodeBucket(29)
				this.second = NodeBucket(29)
			}
			20 -> {
				this.first = FrameValue()
			}
			23 -> {
			}
			else -> {
				this.second = SyncToken(17)
			}
		}
	}

	constructor(bucket: NodeBucket) {
		this.tag = 5
		// accept synchronizes on third, so this fresh Object gives each instance its own monitor.
		this.third = Any()
		this.first = bucket
	}

	constructor(storage: StorageProvider) {
		this.tag = 1
		this.third = null
		this.second = null
		this.first = storage
	}

	constructor(view: View) {
		this.tag = 13
		this.first = view

		val initializer = ViewInitializer(this, 10)

		this.third = SharedHelpers.lazyOf(LazyMode.NONE, initializer)
		this.second = ViewInsetsHelper(view)
	}

	constructor(runnable: Runnable) {
		this.tag = 16
		this.third = CopyOnWriteArrayList<Any>()
		this.second = HashMap<Any, Any>()
		this.first = runnable
	}

	/**
	 * Registers at construction for networks with capability 12 (internet). shutdown unregisters
	 * the same callback held in second.
	 */
	constructor(manager: ConnectivityManager, registry: CallbackRegistry) {
		this.tag = 21
		this.first = manager
		this.third = registry
		val callback = ConnectivityCallback(this, 1)
		this.second = callback
		manager.registerNetworkCallback(NetworkRequest.Builder().addCapability(12).build(), callback)
	}

	constructor(stages: Array<AudioStage>) {
		this.tag = 9
		// The trimmer and speed changer are appended after the caller's stages, so the array has
		// stages.size + 2 entries with the speed changer last. For example, two stages give an
		// array of four.
		val trimmer = SilenceTrimmer()

		val speedChanger = SpeedChanger()
		// Speed and pitch of 1.0 leave audio unchanged. Formats start unset and buffers start
		// empty until the chain is configured.
		speedChanger.speed = 1.0F
		speedChanger.pitch = 1.0F
		val unset = AudioFormatSpec.unset
		speedChanger.pendingInputFormat = unset
		speedChanger.pendingOutputFormat = unset
		speedChanger.inputFormat = unset
		speedChanger.outputFormat = unset
		speedChanger.outputBuffer = AudioStage.emptyBuffer
		speedChanger.buffer = AudioStage.emptyBuffer
		speedChanger.pendingOutputSampleRate = -1

		val allStages = arrayOfNulls<AudioStage>(stages.size + 2)
		this.first = allStages
		System.arraycopy(stages, 0, allStages, 0, stages.size)
		this.third = trimmer
		this.second = speedChanger
		allStages[stages.size] = trimmer
		allStages[stages.size + 1] = speedChanger
	}

	constructor(state: ObservableState, parent: ServiceHolder?) {
		this.tag = 29
		this.first = state
		this.third = parent
		// Snapshots the current value so hasChanged can later compare it by identity. parent links
		// instances into a chain.
		this.second = state.value
	}

	constructor(value: Any?, tagValue: Int) {
		this.tag = tagValue
		this.first = value
	}

	constructor(capacity: Int) {
		this.tag = 27
		// A capacity of exactly 1 leaves first null instead of creating a pool.
		this.first = if (capacity != 1) BoundedPool(capacity) else null
	}

	constructor(output: AudioOutput) {
		this.tag = 4
		this.second = output

		val handler = PlatformUtil.createHandler(null)
		this.first = handler

		val callback = StreamEventHandler(this)
		this.third = callback

		// Stream events from the track are delivered through the handler kept in first, to the
		// callback kept in third.
		output.audioTrack.registerStreamEventCallback(HandlerExecutor(handler, 1), callback)
	}

	constructor(session: PlaybackSession, context: Context) {
		this.tag = 11
		this.second = session
		// The context is held only weakly. Device id changes are delivered on a handler built from
		// the session's clock and looper.
		this.first = WeakReference(context)

		val listener = DeviceIdListener(this)
		this.third = listener

		val handler = session.clock.createHandler(session.looper, null)
		context.registerDeviceIdChangeListener(HandlerExecutorAdapter(handler, 0), listener)
	}

	override fun writeSample(data: ByteReader) {
		// Requires attachTrackOutput to have set third and second. The timestamp is the last
		// unadjusted timestamp plus the offset once one has been seen, otherwise the adjuster's
		// first sample timestamp.
		val adjuster = third as SampleTimestampAdjuster
		val timestampUs = synchronized(adjuster) {
			val lastTimestamp = adjuster.lastUnadjustedTimestamp
			if (lastTimestamp != -9223372036854775807L) {
				lastTimestamp + adjuster.offset
			} else {
				adjuster.firstSampleTimestamp()
			}
		}

		val offsetAdjuster = third as SampleTimestampAdjuster
		val offset = synchronized(offsetAdjuster) {
			offsetAdjuster.offset
		}

		// The sample is dropped whenever the timestamp or the offset still equals the unset
		// sentinel -9223372036854775807.
		if (timestampUs != -9223372036854775807L && offset != -9223372036854775807L) {
			val format = first as MediaFormat
			// A changed offset rebuilds the format and resends it before the sample data, so the
			// track gets the new format first. For example, a move from offset 0 to 1000 sends one
			// format update.
			if (offset != format.subsampleOffset) {
				val builder = format.buildUpon()
				builder.subsampleOffset = offset
				val updated = MediaFormat(builder)
				first = updated
				(second as SampleOutput).format(updated)
			}

			// All bytes left in data are written as a single sample at the computed timestamp.
			val size = data.bytesLeft()
			(this.second as SampleOutput).sampleData(size, data)
			(this.second as SampleOutput).sampleMetadata(timestampUs, 1, size, 0, null)
		}
	}

	override fun isActive(): Boolean {
		val manager = first as ConnectivityManager
		// Returns true at the first network with capability 12, and false when no network has it,
		// including when there are no networks.
		for (network in manager.allNetworks) {
			val networkCapabilities = manager.getNetworkCapabilities(network)
			if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
				return true
			}
		}
		return false
	}

	override fun attachTrackOutput(adjuster: SampleTimestampAdjuster, output: OutputSink, idSource: TrackIdSource) {
		// Must run before writeSample. It stores the adjuster, creates a track of type 5 under a
		// freshly generated id, and sends it the current format.
		this.third = adjuster
		idSource.generateNewId()
		idSource.ensureInitialized()
		val track = output.track(idSource.trackId, 5)
		this.second = track
		track.format(first as MediaFormat)
	}

	fun enqueue(node: QueuedNode, state: QueueState) {
		// Local names do not match the slots: secondBucket is the third slot and thirdBucket is
		// the second slot. States 0 and 1 add the node to the first or third slot and also to the
		// second slot. States 2 and 3 use the second slot when the node has an owner, otherwise
		// the first or third slot respectively.
		val firstBucket = first as NodeBucket
		val secondBucket = third as NodeBucket
		val thirdBucket = second as NodeBucket
		when (state.ordinal) {
			0 -> {
				firstBucket.add(node)
				thirdBucket.add(node)
			}
			1 -> {
				secondBucket.add(node)
				thirdBucket.add(node)
			}
			2 -> {
				if (node.owner != null) {
					thirdBucket.add(node)
				} else {
					firstBucket.add(node)
				}
			}
			3 -> {
				if (node.owner != null) {
					thirdBucket.add(node)
				} else {
					secondBucket.add(node)
				}
			}
			else -> RuntimeHelper.noWhenBranchMatched()
		}
	}

	fun addDependency(node: DependencyNode) {
		// Depth-first ordering. The node is marked as visiting while collectDependencies calls
		// back into this method, so its dependencies land in ordered before the node does.
		val visiting = second as HashSet<Any?>
		val ordered = third as ArrayList<Any?>
		if (!ordered.contains(node)) {
			if (!visiting.contains(node)) {
				visiting.add(node)
				node.collectDependencies(this)
				visiting.remove(node)
				if (!ordered.contains(node)) {
					// Priority nodes go to the front instead of the end. For example, ordered [A,
					// B] plus priority node P gives [P, A, B].
					if (PriorityDependency::class.java.isAssignableFrom(node.javaClass)) {
						ordered.add(0, node)
						return
					}
					ordered.add(node)
				}
			} else {
				// Reaching a node that is still being visited means a cycle. The error includes
				// the current visiting chain.
				DependencyErrors.throwCycle(visiting, "Cyclic dependency chain found: ")
			}
		}
	}

	// Limits the number of concurrent requests and runs requests for the same key one at a time.
	suspend fun fetchWithRetry(key: RequestKey, configure: RequestConfigurer): FetchResult {
		val permits = third as PermitPool
		// The permit is taken first and released in the outer finally, so a failing request still
		// frees it. The per-key lock is nested inside it and released first.
		permits.acquire()
		try {
			val registry = second as LockRegistry
			val lockFactory = LockFactory(this, 2)
			val locks = registry.locks
			val adapter = FunctionAdapter(3, lockFactory)
			// computeIfAbsent creates at most one lock per key, so concurrent calls with equal
			// keys share it and run one after another.
			val lock = locks.computeIfAbsent(key, ComputeAdapter(adapter, 0)) as KeyedLock
			(lock as SuspendingLock).acquire()
			try {
				val engine = first as HttpEngine
				val headers = HashMap<Any?, Any?>()
				val headersCopy = HashMap(headers)
				HashMap(headersCopy)

				// The defaults are to follow redirects, a retry limit of -1 and a Long.MAX_VALUE
				// timeout. configure runs afterwards and can override any of them.
				val options = RequestOptions()
				options.followRedirects = true
				options.retryLimit = -1
				options.timeoutMillis = Long.MAX_VALUE
				configure.invoke(options)

				return CoreUtils.executeRequest(engine, key, options) as FetchResult
			} finally {
				(lock as SuspendingLock).release()
			}
		} finally {
			permits.release()
		}
	}

	/**
	 * Tag 12 assembles a service from a context, a dispatcher and a registry. Tag 24 returns a new
	 * tag-14 holder shaped for scheduleUpload. Every other tag builds an upload coordinator with
	 * wall and uptime clocks.
	 */
	override fun get(): Any? = when (this.tag) {
		12 -> {
			val context = (first as ContextHolder).context as Context
			val dispatcher = (third as LazyInstance).get() as DispatcherConfig
			val registry = (second as CachedInstance).get() as ServiceRegistry
			ServiceFactory.create(
				registry,
				SettingsStore(RegistryCallback(registry, 12), 2),
				CoreUtils.adaptDispatcher(dispatcher),
				ContextCallback(context, 4)
			)
		}
		24 -> {
			val context = (first as LazyInstance).get() as Context
			val database = (third as LazyInstance).get() as DatabaseProvider
			val config = (second as FactoryProvider).get() as UploadSchedulerConfig
			ServiceHolder(context, database, config, 14)
		}
		else -> {
			val wallClock = WallClockSource(21)
			val uptimeClock = UptimeClockSource(20)
			val eventStore = (first as ValueSlot).get() as EventStore
			val settings = (third as StorageProvider).get() as SchedulerSettings
			val guard = (second as WorkGuard).get() as WorkGuard
			UploadCoordinator(wallClock, uptimeClock, eventStore, settings, guard)
		}
	}

	fun isExclusivelyInGroup(node: QueuedNode): Boolean {
		// True only when the node has an owner and is in the first- or third-slot bucket. The
		// second-slot bucket is not checked.
		val detached = node.owner == null
		val queued = ((first as NodeBucket).items as NodeSet).contains(node) ||
			((third as NodeBucket).items as NodeSet).contains(node)
		return !detached && queued
	}

	fun getLocales(): LocaleSet {
		// The converted set is rebuilt only when nothing is cached yet or the default LocaleList
		// is a different object from the one last seen. Both slots update together under the lock
		// in second.
		val locales = LocaleList.getDefault()
		synchronized(second as SyncToken) {
			val cached = third as LocaleSet?
			if (cached == null || locales !== first as LocaleList?) {
				val size = locales.size()
				val entries = ArrayList<LocaleEntry>(size)
				for (i in 0 until size) {
					entries.add(LocaleEntry(locales.get(i)))
				}
				val result = LocaleSet(entries)
				this.first = locales
				this.third = result
				return result
			}
			return cached
		}
	}

	override fun onBundleResult(s: String?, bundle: Bundle) {
		// Counts down only for event name _ae, which releases the wait in accept. Outside accept,
		// second is null and the call does nothing.
		val countDownLatch = this.second as CountDownLatch?
		if (countDownLatch != null && ("_ae" == s)) {
			countDownLatch.countDown()
		}
	}

	fun getLastTimestamp(): Long {
		// Returns the current probe position, or -1 before probeExtractors has stored an input.
		val input = this.second as ProbeInput?
		return if (input != null) input.position else -1L
	}

	fun computeCropRect(): SvgBox {
		// Returns (0, 0, width, height), or a box of -1s when width is missing or zero, or when
		// width or height uses unit 9, 2 or 3. A missing height comes from the viewBox ratio, or
		// equals the width when there is no viewBox. For example, width 200 with a 100x50 viewBox
		// gives height 100.
		val root = first as SvgRoot
		val width = root.width
		val height = root.height
		if (width != null && !width.isZero()) {
			val unit = width.unit
			if (unit != 9 && unit != 2 && unit != 3) {
				val widthValue = width.floatValue()
				val heightValue: Float
				if (height != null) {
					if (height.isZero() || height.unit == 9 || height.unit == 2 || height.unit == 3) {
						return SvgBox(-1.0F, -1.0F, -1.0F, -1.0F)
					}
					heightValue = height.floatValue()
				} else {
					val viewBox = (first as SvgRoot).viewBox
					heightValue = if (viewBox != null) viewBox.height * widthValue / viewBox.width else widthValue
				}
				return SvgBox(0.0F, 0.0F, widthValue, heightValue)
			}
		}
		return SvgBox(-1.0F, -1.0F, -1.0F, -1.0F)
	}

	@Throws(UnrecognizedFormatError::class)
	fun probeExtractors(
		reader: DataReader,
		uri: Uri,
		map: Map<*, *>?,
		position: Long,
		length: Long,
		output: ExtractorSink
	) {
		val input = ProbeInput(reader, position, length)
		// The input is replaced on every call. Once an extractor has been chosen, later calls only
		// swap the input and return.
		this.second = input

		if (this.third != null) {
			return
		}

		val extractors = (first as ExtractorFactory).createExtractors(uri, map)
		CoreUtils.checkNonNegative(extractors.size, "expectedSize")
		val sniffFailures = ListBuilder(extractors.size)

		// A single candidate is used without sniffing. Otherwise candidates are tried in order,
		// the first that accepts is kept, and each rejection's details are collected.
		if (extractors.size == 1) {
			this.third = extractors[0]
		} else {
			for (extractor in extractors) {
				try {
					if (extractor.sniff(input)) {
						this.third = extractor
						break
					}
					sniffFailures.add(extractor.sniffFailureDetails())
				} catch (e: EOFException) {
					// Not enough data for this extractor; try the next one.
				} finally {
					// A rejecting extractor must leave the read position where it started. The
					// peek offset is reset so the next candidate sniffs from the start.
					Preconditions.checkState(this.third != null || input.position == position)
					input.peekOffset = 0
				}
			}

			// If no candidate accepts, throws an error naming every candidate, together with the
			// collected failure details.
			if (this.third == null) {
				val joiner = TextJoiner(", ")
				val iterator = SharedHelpers.transform(
					ReadOnlyList.copyOf(extractors),
					RuntimeHelper(27)
				).iterator()
				val sb = StringBuilder()
				joiner.appendTo(sb, iterator)
				val message = "None of the available extractors (" + sb.toString() + ") could read the stream."
				throw UnrecognizedFormatError(message, sniffFailures.build())
			}
		}

		(this.third as MediaExtractor).init(output)
	}

	override fun accept(bundle: Bundle) {
		// Synchronizing on third serializes calls, so the latch in second belongs to one event at
		// a time.
		synchronized(this.third!!) {
			val log = CrashLogger.shared
			log.debug("Logging event _ae to Firebase Analytics with params $bundle")

			this.second = CountDownLatch(1)

			(this.first as NodeBucket).forwardEvent(bundle)

			log.debug("Awaiting app exception callback from Analytics...")

			try {
				// Waits at most 500 ms for onBundleResult. A timeout or an interruption is only
				// logged, and the method then continues.
				if ((this.second as CountDownLatch).await(500L, TimeUnit.MILLISECONDS)) {
					log.debug("App exception callback received from Analytics listener.")
				} else {
					log.warn("Timeout exceeded while awaiting app exception callback from Analytics listener.", null)
				}
			} catch (interruptedException: InterruptedException) {
				Log.e(
					"FirebaseCrashlytics",
					"Interrupted while awaiting app exception callback from Analytics listener.",
					null
				)
			}
			// Cleared so that a callback arriving after the wait finds no latch and does nothing.
			this.second = null
		}
	}

	fun hasPendingRequest() = this.third != null

	fun hasAnyEntries(): Boolean {
		// Checks all three buckets and returns at the first non-empty one.
		if (!((this.first as NodeBucket).items as NodeSet).isEmpty()) {
			return true
		}
		if (!((this.second as NodeBucket).items as NodeSet).isEmpty()) {
			return true
		}
		if (!((this.third as NodeBucket).items as NodeSet).isEmpty()) {
			return true
		}
		return false
	}

	fun hasChanged(): Boolean {
		// True when the value is no longer the same object as the snapshot, or when any parent in
		// the chain reports a change. False only when this instance and all its ancestors are
		// unchanged.
		if ((this.first as ReadableState).value === this.second) {
			val parent = this.third as ServiceHolder?
			if (parent == null || !parent.hasChanged()) {
				return false
			}
		}
		return true
	}

	suspend fun loadSession(): SessionData? {
		val store = this.second as SessionStore
		val key = this.first as String
		// Reads the stored string on the store's dispatcher. A missing value returns null.
		val stored = CoroutineRunner.runIn(store.dispatcher, SessionReadTask(store, key, null, 0)) as String?
		if (stored != null) {
			try {
				val format = this.third as TextFormat
				return format.decode(
					SerializerUtils.nullable(SessionData.Companion.serializer()) as ValueSerializer,
					stored
				) as SessionData?
			} catch (e: Exception) {
				// ensureActive rethrows cancellation if the coroutine was cancelled. Any other
				// decode failure is logged at ERROR when the threshold allows it, then returns
				// null.
				JobUtils.ensureActive(coroutineContext)
				val logger = Logging.defaultLogger
				val threshold = logger.minSeverity as Severity? ?: LogDefaults.minSeverity
				val severity = Severity.ERROR
				if (severity.compareTo(threshold) >= 0) {
					logger.log(severity, e, "Failed to load session")
				}
				return null
			}
		}
		return null
	}

	/**
	 * Unregisters the callback registered by the connectivity constructor.
	 */
	override fun shutdown() = (this.first as ConnectivityManager).unregisterNetworkCallback(this.second as ConnectivityCallback)

	override fun toString(): String = when (this.tag) {
		17 -> {
			// For tag 17, prints the name followed by the node values in braces, for example
			// name{1, [2, 3]}.
			val sb = StringBuilder(32)
			sb.append(this.first as String)
			sb.append('{')
			var node: LinkedValueNode? = (this.third as LinkedValueNode).next as LinkedValueNode?
			var separator = ""
			while (node != null) {
				val value: Any? = node.value
				sb.append(separator)
				if (value != null && value.javaClass.isArray) {
					// Wrapping the array lets deepToString expand nested arrays. Cutting the first
					// and last characters removes the extra outer brackets.
					val text = Arrays.deepToString(arrayOf<Any?>(value))
					sb.append(text, 1, text.length - 1)
				} else {
					sb.append(value)
				}
				node = node.next as LinkedValueNode?
				separator = ", "
			}
			sb.append('}').toString()
		}
		else -> super.toString()
	}

	fun postFrameCallback(event: FrameEvent) {
		// Runs any stored earlier task directly before replacing it. The new task goes to the
		// front of the main thread's queue.
		val pending = this.second as FrameTask?
		pending?.run()

		val task = FrameTask(this.first as FrameDispatcher, event)
		this.second = task
		(this.third as Handler).postAtFrontOfQueue(task)
	}

	fun resolveReference(input: String?): SvgElement? {
		if (input == null) {
			return null
		}

		var s = input

		// Strips one pair of matching quotes and unescapes that quote, removes escaped newlines
		// and turns \A into a newline. Only #id references resolve. For example, "#a" looks up id
		// a.
		if (s.startsWith("\"") && s.endsWith("\"")) {
			s = s.substring(1, s.length - 1).replace("\\\"", "\"")
		} else if (s.startsWith("'") && s.endsWith("'")) {
			s = s.substring(1, s.length - 1).replace("\\'", "'")
		}

		val s2 = s.replace("\\\n", "").replace("\\A", "\n")

		if (s2.length > 1 && s2.startsWith("#")) {
			val substring = s2.substring(1)
			val cache = this.second as HashMap<String, SvgElement?>

			if (substring.isEmpty()) {
				return null
			}

			// A reference to the root's own id returns the root without using the cache.
			if (substring == (this.first as SvgRoot).id) {
				return this.first as SvgRoot
			}

			// containsKey is used instead of a null check so cached misses, stored as null, are
			// not searched again.
			if (cache.containsKey(substring)) {
				return cache[substring]
			}

			val found = findNodeByName(this.first as SvgRoot, substring)
			cache[substring] = found
			return found
		}

		return null
	}

	/**
	 * Encodes with the same serializer loadSession decodes with and writes on the store's
	 * dispatcher, under the key held in first.
	 */
	suspend fun saveSession(session: SessionData) {
		val store = this.second as SessionStore
		val key = this.first as String
		val format = this.third as TextFormat
		val encoded = format.encode(SessionData.Companion.serializer() as ValueSerializer, session)
		CoroutineRunner.runIn(store.dispatcher, SessionWriteTask(store, key, encoded, null, 10))
	}

	fun scheduleUpload(target: TransportTarget, attemptNumber: Int, force: Boolean) {
		val config = this.second as UploadSchedulerConfig
		val context = this.first as Context
		val serviceComponent = ComponentName(context, JobInfoSchedulerService::class.java)
		val scheduler = context.getSystemService("jobscheduler") as JobScheduler

		// The job id is a checksum over the package, backend, priority and extras.
		val checksum = Adler32()
		checksum.update(context.packageName.toByteArray(Charset.forName("UTF-8")))
		val backendName = target.backendName
		checksum.update(backendName.toByteArray(Charset.forName("UTF-8")))
		val buffer = ByteBuffer.allocate(4)
		val priority = target.priority
		checksum.update(buffer.putInt(PriorityCodes.toInt(priority)).array())
		val extras = target.extras
		if (extras != null) {
			checksum.update(extras)
		}
		// The same package, backend, priority and extras always give the same Adler-32 value, so
		// the job id is stable for a target.
		val jobId = checksum.value.toInt()

		// Unless forced, a pending job with this id and an attempt number at least as high means
		// nothing is scheduled. A lower attempt number breaks out and reschedules.
		if (!force) {
			for (info in scheduler.allPendingJobs) {
				val scheduledAttempt = info.extras.getInt("attemptNumber")
				if (info.id == jobId) {
					if (scheduledAttempt >= attemptNumber) {
						TransportLogging.debug("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", target)
						return
					}
					break
				}
			}
		}

		val cursor = (this.third as DatabaseProvider).getDatabase()
			.rawQuery(
				"SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
				arrayOf(backendName, PriorityCodes.toInt(priority).toString())
			)
		val nextRequestMs: Long = try {
			// When no row exists for this backend and priority, the next request time is 0.
			if (cursor.moveToNext()) cursor.getLong(0) else 0L
		} finally {
			cursor.close()
		}

		val builder = JobInfo.Builder(jobId, serviceComponent)
		builder.setMinimumLatency(config.getScheduleDelay(priority, nextRequestMs, attemptNumber))
		val flags = (config.configs.get(priority) as UploadConfigValue).flags
		// JobInfo network type 2 means unmetered and 1 means any network.
		if (flags.contains(UploadFlag.NETWORK_UNMETERED)) {
			builder.setRequiredNetworkType(2)
		} else {
			builder.setRequiredNetworkType(1)
		}
		if (flags.contains(UploadFlag.DEVICE_CHARGING)) {
			builder.setRequiresCharging(true)
		}
		if (flags.contains(UploadFlag.DEVICE_IDLE)) {
			builder.setRequiresDeviceIdle(true)
		}

		// The attemptNumber stored here is what the pending-job check above reads back.
		val bundle = PersistableBundle()
		bundle.putInt("attemptNumber", attemptNumber)
		bundle.putString("backendName", backendName)
		bundle.putInt("priority", PriorityCodes.toInt(priority))
		if (extras != null) {
			bundle.putString("extras", Base64.encodeToString(extras, 0))
		}
		builder.setExtras(bundle)

		val args = arrayOf<Any?>(
			target,
			jobId,
			config.getScheduleDelay(priority, nextRequestMs, attemptNumber),
			nextRequestMs,
			attemptNumber
		)
		val logTag = "TRuntime." + "JobInfoScheduler"
		// Level 3 is DEBUG, so the message is formatted only when debug logging is enabled for the
		// tag.
		if (Log.isLoggable(logTag, 3)) {
			Log.d(
				logTag,
				String.format(
					"Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
					*args
				)
			)
		}
		// Scheduling with an id that is already pending replaces that job.
		scheduler.schedule(builder.build())
	}

	companion object {
		@JvmField val DEFAULT_FILTER = PrefixFilenameFilter(0)

		@JvmField val DEFAULT_COMPARATOR = SortComparator(4)

		@JvmField val UNSET_TIMESTAMP_TYPE_2 = EpochTimestamp(2, -9223372036854775807L)

		@JvmField val UNSET_TIMESTAMP_TYPE_3 = EpochTimestamp(3, -9223372036854775807L)

		/**
		 * The given network counts as online according to isAvailable, and every other network
		 * counts when it has capability 12. If the registry's loader reference has been cleared,
		 * the registry is shut down instead of being updated.
		 */
		@JvmStatic fun notifyNetworkAvailability(holder: ServiceHolder, network: Network?, isAvailable: Boolean) {
			val allNetworks = (holder.first as ConnectivityManager).allNetworks
			var anyOnline = false
			for (candidate in allNetworks) {
				val online: Boolean
				if (candidate == network) {
					online = isAvailable
				} else {
					val networkCapabilities =
						(holder.first as ConnectivityManager).getNetworkCapabilities(candidate)
					online = networkCapabilities != null && networkCapabilities.hasCapability(12)
				}
				if (online) {
					anyOnline = true
					break
				}
			}

			val registry = holder.third as CallbackRegistry
			synchronized(registry) {
				val updated = if (registry.loaderRef.get() != null) {
					registry.isOnline = anyOnline
					Unit
				} else {
					null
				}
				if (updated == null) {
					registry.shutdown()
				}
			}
		}

		@JvmStatic fun findNodeByName(parent: SvgContainer, name: String): SvgElement? {
			// Depth-first search. It checks the parent, then each element child's id before
			// descending into that child, and returns the first match. Non-element children are
			// skipped.
			val element = parent as SvgElement
			if (name == element.id) {
				return element
			}

			for (child in parent.getChildren() as List<SvgNode>) {
				if (child !is SvgElement) {
					continue
				}

				if (name == child.id) {
					return child
				}

				if (child is SvgContainer) {
					val found = findNodeByName(child, name)
					if (found != null) {
						return found
					}
				}
			}

			return null
		}

		@JvmStatic fun persistSessionId(storage: StorageProvider, sessionId: String?, appQualitySessionId: String?) {
			// Creates an empty file named aqs.<id> for the session. Nothing happens if either id
			// is null, and an IOException is only logged.
			if (sessionId != null && appQualitySessionId != null) {
				try {
					storage.sessionFile(sessionId, "aqs.$appQualitySessionId").createNewFile()
				} catch (iOException: IOException) {
					Log.w(
						"FirebaseCrashlytics",
						"Failed to persist App Quality Sessions session id.",
						iOException
					)
				}
			}
		}
	}
}
