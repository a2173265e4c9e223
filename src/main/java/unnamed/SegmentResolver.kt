/*
 * Tracks scroll deltas for a TaskRunner through one shared queue. needsRedraw fills the queue from
 * an action's change entries, and updateRange drains it. updateRange also feeds the event into the
 * velocity trackers, runs an ActionBlock and reports the final velocity through onStopped.
 */
package unnamed

class SegmentResolver(scrollTarget : ScrollTarget, options : ResolverOptions, segment : Segment) : TaskRunner(scrollTarget, options, segment) {

	var pendingTask : TaskHandle? = null
	val pending : EventQueue

	init {
		pending = ComposedModifier.create(Int.MAX_VALUE, 6, null)
	}

	suspend fun updateRange(target : ScrollTarget, event : ScrollDelta) {
		val tracker = velocityTracker
		val latest = TextNavigator()
		latest.value = event
		val time = event.time
		val packed = event.delta
		val horizontal = tracker.horizontal as AxisVelocityTracker
		val vertical = tracker.vertical as AxisVelocityTracker
		// Each delta packs two floats into one Long: the high 32 bits hold the horizontal value
		// and the low 32 bits hold the vertical value.
		horizontal.addSample(java.lang.Float.intBitsToFloat((packed shr 32).toInt()), time)
		vertical.addSample(java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt()), time)
		// Deltas queued since the last call become one extra sample at the merged delta's time and
		// are folded into latest.
		val firstRange = findFirstRange(pending)
		if (firstRange != null) {
			val pendingTime = firstRange.time
			val pendingPacked = firstRange.delta
			val pendingHorizontal = tracker.horizontal as AxisVelocityTracker
			val pendingVertical = tracker.vertical as AxisVelocityTracker
			pendingHorizontal.addSample(java.lang.Float.intBitsToFloat((pendingPacked shr 32).toInt()), pendingTime)
			pendingVertical.addSample(java.lang.Float.intBitsToFloat((pendingPacked and 0xFFFFFFFFL).toInt()), pendingTime)
			latest.value = (latest.value as ScrollDelta).merge(firstRange)
		}
		val action = ActionBlock(this, target, latest, null, 17)
		runSuspending(action)
		// Both axes are read with Float.MAX_VALUE as the argument and packed into one value for
		// onStopped.
		val velocity = CursorUtil.pack(
			(tracker.horizontal as AxisVelocityTracker).velocity(Float.MAX_VALUE),
			(tracker.vertical as AxisVelocityTracker).velocity(Float.MAX_VALUE)
		)
		onStopped.invoke(VelocityValue(velocity))
	}

	fun needsRedraw(action : ActionList) : Boolean {
		val e = ListAppender.firstOrNull(action.entries) as ChangeEntry?
		var result = false
		if (e != null) {
			val history = e.history()
			val size = history.size
			var c = 0
			val queue = pending
			val scroll = this.target
			while (c < size) {
				val entry = history[c] as HistoricalEntry
				// flips the sign bit of both packed floats
				val k = entry.position xor -0x7fffffff80000000L
				val x = scroll.adjust(k)
				if (scroll.project(x) != 0.0f) {
					val delta = ScrollDelta(false, k, entry.uptime)
					val lookup = queue.offer(delta)
					// Once any offer has succeeded, result stays true; a FailedResult leaves it
					// false only when no earlier offer succeeded.
					if (lookup is FailedResult && !result) {
						result = false
					} else {
						result = true
					}
				}
				c++
			}
			val l = e.position xor -0x7fffffff80000000L
			// An action of type 12 queues the final entry even when its projected value is zero,
			// and it flags that delta.
			val z = action.type == 12
			val x = scroll.adjust(l)
			val i = scroll.project(x)
			if (i != 0.0f || z) {
				val delta = ScrollDelta(z, l, e.uptime)
				val lookup = queue.offer(delta)
				if (lookup !is FailedResult || result) {
					result = true
				}
			}
		}
		// Returns true when any delta was queued or when handledByDefault is set.
		return result || handledByDefault
	}

	companion object {
		// Drains the queue and merges every queued delta into one
		fun findFirstRange(queue : EventQueue) : ScrollDelta? {
			val reader = QueueReader(queue, 1)
			val block = SequenceBlock(reader, null, 3)
			val iterator = TextFactory.iteratorOf(block)
			var result : ScrollDelta? = null
			while (iterator.hasNext()) {
				val range = iterator.next() as ScrollDelta
				if (result != null) {
					result = result.merge(range)
				} else {
					result = range
				}
			}
			return result
		}
	}
}
