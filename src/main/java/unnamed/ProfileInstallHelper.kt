/*
 * Implements many unrelated callback and factory interfaces in one class, where the constructor's
 * kind code changes behaviour only in supply and toString. The companion holds preset instances
 * whose kinds choose which configuration flag supply reads. It also holds static helpers that hash
 * the kernel boot id, map numeric TLS version codes to enum values, and create a memory-mapped
 * file whose header records that boot-id hash. The other overrides log profile-installer results,
 * return fixed values or identity mappings, reject every subtitle format, or launch element
 * attachment on a scope. hasActiveWork suspends while it queries work status by tag.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.work.impl.WorkDatabase

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteOrder
import java.nio.channels.FileChannel

/**
 * kind is fixed at construction and supply checks it on every call, so a given instance always
 * reads the same flag.
 */
class ProfileInstallHelper(@JvmField val kind: Int) : ValueSupplier, CoroutineElementFactory, ProfileDiagnostics,
    ScrollProgressCallback, FormatParserFactory, ComponentCreator, NameResolver, LayoutResource, IntTransform,
    ElementKeyProvider, ChangeListener {

    companion object {
        @JvmField
        var sharedInstance: ProfileInstallHelper? = null
        /**
         * Kinds 22 and 29 have no case of their own in supply, so both fall to its else branch and
         * read defaultLongValueFlag.
         */
        @JvmField
        val defaultLongFlagReader = ProfileInstallHelper(22)
        @JvmField
        val booleanFlagReader = ProfileInstallHelper(23)
        @JvmField
        val intFlagReader = ProfileInstallHelper(24)
        @JvmField
        val stringFlagReader = ProfileInstallHelper(25)
        @JvmField
        val otherIntFlagReader = ProfileInstallHelper(26)
        @JvmField
        val longFlagReader = ProfileInstallHelper(27)
        @JvmField
        val otherLongFlagReader = ProfileInstallHelper(28)
        @JvmField
        val fallbackLongFlagReader = ProfileInstallHelper(29)

        /**
         * Returns 0 when the boot-id file cannot be read, since any Throwable becomes a
         * FailureResult and then null. It also returns 0 when the trimmed text is empty. Otherwise
         * it returns the hash of the trimmed text.
         */
        @JvmStatic
        fun getBootIdHash(): Long {
            val result: Any = try {
                StringUtils.trim(FileUtils.readText(File("/proc/sys/kernel/random/boot_id"))).toString()
            } catch (e: Throwable) {
                FailureResult(e)
            }
            val bootId = (if (result is FailureResult) null else result) as String?
            if (bootId != null) {
                val nonEmpty = if (bootId.length > 0) bootId else null
                if (nonEmpty != null) {
                    // 64-bit FNV-1a hash of the boot id
                    val bytes = nonEmpty.toByteArray(CharsetConstants.hashCharset)
                    var hash = -3750763034362895579L
                    // Masking with 0xFF treats each byte as unsigned, so byte -1 adds 255 rather
                    // than sign-extended bits. The multiplication wraps modulo 2^64.
                    for (b in bytes) {
                        hash = (hash xor (b.toLong() and 0xFFL)) * 1099511628211L
                    }
                    return hash
                }
            }
            return 0L
        }

        /**
         * Accepts only codes 768 through 771 (0x0300 to 0x0303) and indexes versionsByCode by the
         * code minus 768, so 771 gives element 3. Any other code goes to invalidArgument and, if
         * that returns, yields null.
         */
        @JvmStatic
        fun tlsVersionFromCode(code: Int): TlsProtocolVersion? {
            if (code in 768..771) {
                return TlsProtocolVersion.versionsByCode[code - 768] as TlsProtocolVersion
            }
            CoroutineErrors.invalidArgument("Invalid TLS version code $code")
            return null
        }

        // Creates a memory-mapped file with a 69632-byte header in front of the data area.
        @JvmStatic
        @Throws(IOException::class)
        fun createMappedFile(file: File, capacity: Int, name: String, typeCode: Int): MappedFileHandle {
            val bootIdHash = getBootIdHash()
            val parentFile = file.parentFile
            if (parentFile != null) {
                parentFile.mkdirs()
            }
            // The Int sum stays positive only while capacity is at most Int.MAX_VALUE - 69632.
            val totalSize = capacity + 69632
            val randomAccessFile = RandomAccessFile(file, "rw")
            val buffer = try {
                // Truncating to zero before extending drops the file's old contents before it is
                // resized to totalSize.
                randomAccessFile.setLength(0L)
                val length = totalSize.toLong()
                randomAccessFile.setLength(length)
                randomAccessFile.channel.map(FileChannel.MapMode.READ_WRITE, 0L, length)
                    .order(ByteOrder.LITTLE_ENDIAN)
            } catch (e: IOException) {
                randomAccessFile.close()
                throw e
            }
            // The header is little-endian: 8 magic bytes, ints at offsets 8 and 12 (the second
            // being the header size), capacity as a long at 16, a clock offset at 24, and typeCode
            // at 32. It continues with an int at 36, the name from offset 40, an int at 144 and
            // the boot-id hash at 168.
            for (index in 0 until 8) {
                buffer.put(index, MappedFileFormat.magic[index])
            }
            buffer.putInt(8, 1)
            buffer.putInt(12, 69632)
            buffer.putLong(16, capacity.toLong())
            // Stores wall-clock nanoseconds minus System.nanoTime, so adding a later nanoTime
            // reading converts it to wall-clock time. For example, millis 1000 and nanoTime 500
            // store 999999500.
            buffer.putLong(24, System.currentTimeMillis() * 1000000L - System.nanoTime())
            buffer.putInt(32, typeCode)
            buffer.putInt(36, 1)
            var bytes = name.toByteArray(CharsetConstants.headerCharset)
            // The name field holds at most 31 bytes
            if (bytes.size >= 32) {
                bytes = bytes.copyOf(31)
            }
            for (index in bytes.indices) {
                buffer.put(index + 40, bytes[index])
            }
            buffer.putInt(144, 65536)
            buffer.putLong(168, bootIdHash)
            return MappedFileHandle(file, capacity, randomAccessFile, buffer)
        }
    }

    /**
     * Each branch evaluates registeredFlags and a provider's get() before reading currentValue,
     * and discards both results. Kind 23 uses BooleanConfigProvider, while every other kind uses
     * SingletonProvider.
     */
    override fun supply(): Any? {
        return when (kind) {
            23 -> {
                FlagInitializer.registeredFlags
                BooleanConfigProvider.INSTANCE.get()
                BooleanConfigFlags.booleanValueFlag.currentValue() as Boolean
            }
            // Kinds 24 and 26 read Long flags and narrow them with toInt, which keeps only the low
            // 32 bits.
            24 -> {
                FlagInitializer.registeredFlags
                SingletonProvider.INSTANCE.get()
                (ConfigFlags.intValueFlag.currentValue() as Long).toInt()
            }
            25 -> {
                FlagInitializer.registeredFlags
                SingletonProvider.INSTANCE.get()
                ConfigFlags.stringValueFlag.currentValue() as String
            }
            26 -> {
                FlagInitializer.registeredFlags
                SingletonProvider.INSTANCE.get()
                (ConfigFlags.otherIntValueFlag.currentValue() as Long).toInt()
            }
            27 -> {
                FlagInitializer.registeredFlags
                SingletonProvider.INSTANCE.get()
                ConfigFlags.longValueFlag.currentValue() as Long
            }
            28 -> {
                FlagInitializer.registeredFlags
                SingletonProvider.INSTANCE.get()
                ConfigFlags.otherLongValueFlag.currentValue() as Long
            }
            else -> {
                FlagInitializer.registeredFlags
                SingletonProvider.INSTANCE.get()
                ConfigFlags.defaultLongValueFlag.currentValue() as Long
            }
        }
    }

    override fun supportsFormat(format: TrackFormat): Boolean {
        return false
    }

    override fun onChanged(changed: Boolean, i: Int, i2: Int, i3: Int) {

    }

    /**
     * Codes 1 to 8, 10 and 11 map to names, while 9 and any unknown code log an empty message.
     * Codes 6 to 8 log at error level with obj cast to Throwable, so callers must pass a Throwable
     * or null for those codes.
     */
    override fun onResultReceived(i: Int, obj: Any?) {
        val str = when (i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, obj as Throwable?)
        } else {
            Log.d("ProfileInstaller", str)
        }
    }

    override fun resourceId(): Int {
        return 2131363004
    }

    override fun lookup(name: String): NameHandler {
        return EmptyNameHandler.INSTANCE
    }

    /**
     * Together with supportsFormat returning false, every format is rejected, and this method
     * throws for any argument.
     */
    override fun create(format: TrackFormat): CueParser {
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    override fun getKey(): ElementKey {
        return ScopedElement.KEY
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun replacementBehavior(format: TrackFormat): Int {
        return 1
    }

    override fun mapIndex(i: Int): Int {
        return i
    }

    override fun createComponent(value: PendingQueue): Any? {
        return AnalyticsConnectorRegistrar.zza(value)
    }

    /**
     * The callback receives InitAction(3) before the new element is created and returned.
     */
    override fun buildElement(block: UnaryCallback): Any? {
        block.invoke(InitAction(3))
        return ScopedElement()
    }

    /**
     * obj must be a ScopedElement, because it is cast before ElementAttachTask is launched on
     * context.scope.
     */
    override fun attach(obj: Any?, context: AppInfoProvider) {
        context.scope.launch(LaunchOptions.standard, ElementAttachTask(obj as ScopedElement, context, null))
    }

    override fun onScrollProgress(i: Int, i2: Int, i3: Int, i4: Int) {

    }

    override fun mapValue(i: Int): Int {
        return i
    }

    /**
     * Loads the statuses for tag on the work runtime's serial executor and suspends until the
     * future completes. It returns true at the first status that is RUNNING or ENQUEUED, and false
     * for an empty list or a list with neither state.
     */
    suspend fun hasActiveWork(context: Context, tag: String): Boolean {
        val runtime = WorkRuntime.getInstance(context)
        val workDatabase: WorkDatabase = runtime.workDatabase
        val taskExecutor = runtime.taskExecutor
        val query = StatusQuery(tag, 1)
        val serialExecutor = taskExecutor.serialExecutor
        val call = DatabaseCall(19, query, workDatabase)
        val future = FutureBuilders.toFuture(NamedExecution(serialExecutor, "loadStatusFuture", call, 3))
        val statuses = CommonUtils.await(future) as List<*>
        for (index in 0 until statuses.size) {
            val status = statuses[index] as WorkStatus
            if (CollectionHelpers.collectionOf(arrayOf(WorkState.RUNNING, WorkState.ENQUEUED)).contains(status.state)) {
                return true
            }
        }
        return false
    }

    /**
     * Only kind 20 replaces the text, giving "CreationExtras.Key@" followed by the hex hash code
     * and "<Application>". Every other kind uses the default toString.
     */
    override fun toString(): String {
        return when (kind) {
            20 -> {
                val hex = hashCode().toString(16)
                "CreationExtras.Key@" + hex + "<" + Application::class.simpleName + ">"
            }
            else -> super.toString()
        }
    }
}
