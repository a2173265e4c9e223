package unnamed

/** Cancels and joins every child of [source] one after another, then finishes [upstream]. */
class SequentialCollector(
    val upstream: Sink,
    val source: DeferredJob,
) : Producer {
    override fun getFlow(): JobHandle = source

    suspend fun collect() {
        CoroutineUtils.checkJob(source)
        // Each child is cancelled and joined before the next one, so upstream finishes only after
        // all children have ended.
        for (item in source.children()) {
            val child = item as JobHandle
            child.cancel(null)
            child.join()
        }
        upstream.finish()
    }
}
