package callaza

/** A native RetroAchievements hasher made by [CallaZa.raNew]; closing frees it once. */
class NativeHasher : AutoCloseable {
    @JvmField var handle: Long = 0L

    fun nativeHandle(): Long {
        check(handle != 0L) { "closed" }
        return handle
    }

    override fun close() {
        val value = handle
        if (value != 0L) CallaZa.raFree(value)
        handle = 0L
    }
}
