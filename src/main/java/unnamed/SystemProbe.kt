/*
 * Gathers several small behaviours in one class. The type given at construction picks what
 * checkUnsupported, ensureSupported, createSampler and readConfigValue do; the other instance
 * methods ignore it. The companion holds one preset instance per flag branch of readConfigValue.
 * It also holds static helpers for the main-thread check, for file locking with retry, and for
 * parsing size strings. isAvailable caches its answer in WatchLimiter's shared fields under a
 * single lock.
 */
package unnamed

import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileLock
import kotlinx.coroutines.delay

class SystemProbe(@JvmField val type: Int) : ProbeSource, ItemFilter, ByteSource2, ClockSource, SamplerFactory, TimeSource, ConfigSource {
    constructor(source: Any?, type: Int) : this(type)

    private fun reset() {
    }

    private fun discard(seekmap: SeekMap) {
    }

    /**
     * Type 0 rejects with UnsupportedOperationException; every other type returns without doing
     * anything.
     */
    public final override fun checkUnsupported(seekmap: SeekMap) {
        when (this.type) {
            0 -> throw UnsupportedOperationException()
            else -> return
        }
    }

    /**
     * Other types get a new DefaultSampler on each call.
     */
    override fun createSampler(index: Int, kind: Int): Sampler = when (this.type) {
        0 -> throw UnsupportedOperationException()

        else -> DefaultSampler()
    }

    /**
     * Types 23 to 28 each read one flag. Any other type, such as the 29 used by intProvider, reads
     * intFlag and narrows it to Int, so a value outside the Int range keeps only its low 32 bits.
     */
    override fun readConfigValue(): Any? = when (this.type) {
        23 -> {
            val boolFlags = BooleanFlagSupplier.instance.holder.value as BooleanFlag
            BooleanFlag.flag.get() as Boolean
        }

        24 -> {
            val flags = FlagRegistry.flags
            val flagStore = BooleanFlagStoreSupplier.instance.holder.value as BooleanFlagStore
            BooleanFlagStore.flag.get() as Boolean
        }

        25 -> {
            val flags = FlagRegistry.flags
            ConfigFlagsSupplier.instance.get()
            ConfigFlags.textFlag.get() as String?
        }

        26 -> {
            val flags = FlagRegistry.flags
            ConfigFlagsSupplier.instance.get()
            ConfigFlags.longFlag.get() as Long
        }

        27 -> {
            val flags = FlagRegistry.flags
            ConfigFlagsSupplier.instance.get()
            ConfigFlags.elapsedFlag.get() as Long
        }

        28 -> {
            val flags = FlagRegistry.flags
            ConfigFlagsSupplier.instance.get()
            ConfigFlags.timeoutFlag.get() as Long
        }

        else -> {
            val flags = FlagRegistry.flags
            ConfigFlagsSupplier.instance.get()
            (ConfigFlags.intFlag.get() as Long).toInt()
        }
    }

    override fun isAvailable(): Boolean {
        synchronized(WatchLimiter.allFirstEmissions) {
            // The directory is listed again only every 30 calls or after 30 seconds.
            if (WatchLimiter.accumulatedCount++ >= 30 || SystemClock.uptimeMillis() > WatchLimiter.emitState + 30000L) {
                WatchLimiter.accumulatedCount = 0
                WatchLimiter.emitState = SystemClock.uptimeMillis()
                val names = WatchLimiter.directory.list()
                // A null listing, which File.list returns for a missing directory, counts as zero
                // entries and so yields true.
                WatchLimiter.isCancelled = (names ?: arrayOf<String>()).size < 800
            }
            return WatchLimiter.isCancelled
        }
    }

    /**
     * Returns true only when both weights exceed 100. A side that is not a WeightedCall counts as
     * Int.MAX_VALUE and so passes. Weights 150 and 101 give true; a first weight of 100 gives
     * false.
     */
    override fun accepts(loadsuggestactions1: LoadSuggestActions): Boolean {
        val loadsuggestactions2 = loadsuggestactions1.first
        val i1 = if (loadsuggestactions2 is WeightedCall) loadsuggestactions2.weight else Int.MAX_VALUE
        if (i1 <= 100) {
            return false
        }
        val loadsuggestactions3 = loadsuggestactions1.second
        val i2 = if (loadsuggestactions3 is WeightedCall) loadsuggestactions3.weight else Int.MAX_VALUE
        return i2 > 100
    }

    override fun createClock(): SeekMap = FixedClock(-9223372036854775807L)

    override fun onTick(position: Long) {
    }

    override fun ensureSupported() {
        when (this.type) {
            0 -> throw UnsupportedOperationException()
            else -> return
        }
    }

    // Collapses repeated runs of frames, copying only a limited number of repetitions.
    @Suppress("UNCHECKED_CAST")
    override fun collapseRepeatedFrames(array: Array<StackTraceElement>): Array<StackTraceElement> {
        // i is the write position in array1. i2 counts the kept copies of the current repeated
        // block. hashMap records the last index where each frame began a step.
        var i = 0
        val hashMap = HashMap<StackTraceElement, Int>()
        val array1 = arrayOfNulls<StackTraceElement>(array.size)
        var i1 = 0
        var i2 = 1
        while (i1 < array.size) {
            var z = false
            val stacktraceelement2 = array[i1]
            val notCancel = hashMap[stacktraceelement2]
            var intValue = 0
            var next = i1
            // A frame seen before at index p gives a candidate block of length i1 - p. It counts
            // as a repeat only if that block fits in the array and the frames from p match the
            // frames from i1.
            if (notCancel != null) {
                val intValue3: Int = notCancel
                intValue = i1 - intValue3
                if (i1 + intValue <= array.size) {
                    z = true
                    var j = 0
                    while (j < intValue) {
                        if (array[intValue3 + j] != array[i1 + j]) {
                            z = false
                            break
                        }
                        j += 1
                    }
                }
            }
            if (z) {
                val intValue4 = intValue
                // Because i2 starts at 1, nine repeats are copied after the first occurrence and
                // later repeats are skipped; any non-repeating frame resets the count. For A B A B
                // A B every block is kept, and the input array comes back unchanged.
                if (i2 < 10) {
                    System.arraycopy(array, i1, array1, i, intValue4)
                    i += intValue4
                    i2 += 1
                }
                next = i1 + intValue4 + -1
            } else {
                array1[i] = array[i1]
                i += 1
                i2 = 1
            }
            hashMap[stacktraceelement2] = i1
            i1 = next + 1
        }
        val array2 = arrayOfNulls<StackTraceElement>(i)
        System.arraycopy(array1, 0, array2, 0, i)
        // When nothing was dropped, the input array itself is returned; otherwise a trimmed copy
        // is returned.
        return if (i >= array.size) array else array2 as Array<StackTraceElement>
    }

    override fun getRetryDelay(ip1: RetryState): Long {
        return -1
    }

    companion object {
        @JvmField
        val boxedBoolProvider: SystemProbe = SystemProbe(24)
        @JvmField
        val boolProvider: SystemProbe = SystemProbe(23)
        @JvmField
        val elapsedProvider: SystemProbe = SystemProbe(27)
        @JvmField
        val intProvider: SystemProbe = SystemProbe(29)
        @JvmField
        val stringProvider: SystemProbe = SystemProbe(25)
        @JvmField
        val timeoutProvider: SystemProbe = SystemProbe(28)
        @JvmField
        val longProvider: SystemProbe = SystemProbe(26)
        @JvmField
        var sharedInstance: SystemProbe? = null

        /**
         * A thread with no Looper gets null here and so returns false.
         */
        @JvmStatic
        fun isMainThread(): Boolean {
            return Looper.myLooper() == Looper.getMainLooper()
        }

        // Retries with a doubling delay while locking reports a deadlock.
        @JvmStatic
        suspend fun lockFileWithRetry(fileoutputstream1: FileOutputStream): FileLock {
            // The delays run 10, 20, 40 ms and so on up to 40960 ms, thirteen waits in all. One
            // last attempt follows, and its failure propagates.
            var j2 = 10L
            while (j2 <= 60000L) {
                try {
                    return fileoutputstream1.channel.lock(0L, Long.MAX_VALUE, false)
                } catch (e: IOException) {
                    val message = e.message
                    // Any other IOException, or one without a message, is rethrown at once.
                    if (message == null || !message.contains("Resource deadlock would occur", false)) {
                        throw e
                    }
                    delay(j2)
                    j2 *= 2L
                }
            }
            return fileoutputstream1.channel.lock(0L, Long.MAX_VALUE, false)
        }

        @JvmStatic
        fun parseSizeValue(str1: String?): SizeValue? {
            // TextUtils.isEmpty covers both null and empty; the explicit null test gives str1 a
            // non-null type below.
            if (TextUtils.isEmpty(str1) || str1 == null) {
                return null
            }
            val length = str1.length
            val last = length - 1
            var i = last
            // Scans from the end for the last digit. Everything up to it is the number and the
            // rest is the unit, so "12.5dp" gives 12.5 with "dp", "16" gives 16 with a null unit,
            // and a string with no digit gives null.
            while (i > -1) {
                if (Character.isDigit(str1[i])) {
                    val end = i + 1
                    return try {
                        val value = str1.substring(0, end).toFloat()
                        val substring4 = if (i == last) null else str1.substring(end, length)
                        SizeValue(substring4, value)
                    } catch (unused: NumberFormatException) {
                        null
                    }
                }
                i -= 1
            }
            return null
        }
    }
}
