/*
 * Loads the native game-metadata library and wraps its calls, which pass results as Long handles.
 * The initializer picks the library and checks its ABI, so no external function runs against a
 * mismatched build. Handles from the read and id calls go through invokeChecked: values from -255
 * to 0 carry a status, and any other handle is decoded from flat string and number arrays, then
 * freed. Scene, GLES and hasher handles are passed back raw, and the caller frees them with the
 * matching free or destroy call. Image calls return a byte array with an eight-byte size header,
 * which imageFromBytes splits.
 */
package callaza

import unnamed.Extent
import unnamed.GameInfo
import unnamed.TitleInfo
import java.io.File
import java.io.IOException
import java.nio.file.Files

/**
 * Bindings to the native game-metadata library.
 */
object CallaZa {
    /**
     * nativeAbiVersion must return this value, or initialization fails.
     */
    private const val BINDING_ABI = 1

    /**
     * A non-empty callaza.library property loads that exact file in place of the system library.
     * A failed system load falls back to the bundled copy, and the original UnsatisfiedLinkError
     * is rethrown only when nothing is bundled.
     */
    init {
        // An empty property counts as unset, so the system library is tried.
        val override = System.getProperty("callaza.library")
        if (override != null && override.isNotEmpty()) {
            // System.load requires an absolute path name, so a relative override is resolved
            // against the working directory first.
            System.load(File(override).absolutePath)
        } else {
            try {
                System.loadLibrary("callaza_jni")
            } catch (e: UnsatisfiedLinkError) {
                // Only the system load's UnsatisfiedLinkError is caught here; a failure while
                // copying or loading the bundled copy propagates in place of e.
                if (!unpackBundledLibrary()) throw e
            }
        }
        // The ABI check runs after whichever load succeeded. A mismatch throws from the
        // initializer, so every later use of CallaZa fails.
        val binding = nativeAbiVersion()
        if (binding != BINDING_ABI) error("game-metadata: native ABI $binding, bindings expect $BINDING_ABI")
    }

    /**
     * Copies the library bundled for this platform out of the resources into a temporary
     * directory and loads it; false when none is bundled.
     */
    private fun unpackBundledLibrary(): Boolean {
        // Lowercasing lets names such as "Mac OS X" or "Windows 11" match. An unknown OS returns
        // false straight out of the when.
        val osName = System.getProperty("os.name").lowercase()
        val os = when {
            "linux" in osName -> "linux"
            "mac" in osName -> "macos"
            "windows" in osName -> "windows"
            else -> return false
        }
        // Both spellings of each architecture map to one directory name; any other value, such as
        // "x86", means nothing is bundled.
        val arch = when (System.getProperty("os.arch")) {
            "aarch64", "arm64" -> "aarch64"
            "x86_64", "amd64" -> "x86_64"
            else -> return false
        }
        // Adds the platform prefix and suffix, giving libcallaza_jni.so on Linux,
        // libcallaza_jni.dylib on macOS and callaza_jni.dll on Windows.
        val name = System.mapLibraryName("callaza_jni")
        // For example, on Linux x86_64 this is /callaza/native/linux-x86_64/libcallaza_jni.so.
        val bundled = "/callaza/native/$os-$arch/$name"
        // The leading slash resolves the path from the classpath root rather than relative to this
        // package.
        val resource = CallaZa::class.java.getResourceAsStream(bundled) ?: return false
        // Each load gets a new directory, so the file can keep the exact mapped name.
        val dir = Files.createTempDirectory("game-metadata-1-").toFile()
        val temp = File(dir, name)
        // use closes both streams even when the copy throws.
        resource.use { input -> temp.outputStream().use { output -> input.copyTo(output) } }
        // deleteOnExit deletes in reverse order of registration, so the file goes before the
        // directory, which must be empty to be removed.
        temp.deleteOnExit()
        dir.deleteOnExit()
        System.load(temp.absolutePath)
        return true
    }

    @JvmStatic private external fun nativeAbiVersion(): Int
    /**
     * Takes a scene handle and returns a GLES handle that destroyGles releases.
     */
    @JvmStatic private external fun nativeGlesCreate(handle: Long, glLibrary: String): Long
    @JvmStatic private external fun nativeGlesDestroy(gles: Long)
    @JvmStatic private external fun nativeGlesDraw(gles: Long, frame: Float, x: Int, y: Int, width: Int, height: Int)
    @JvmStatic private external fun nativeRenderFrames(handle: Long): Float
    @JvmStatic private external fun nativeRenderSoft(handle: Long, frame: Float, width: Int, height: Int): ByteArray
    /**
     * Scene handles from bytes or a descriptor are released with nativeSceneFree.
     */
    @JvmStatic private external fun nativeSceneBytes(bytes: ByteArray): Long
    @JvmStatic private external fun nativeSceneFd(fd: Int): Long
    @JvmStatic private external fun nativeSceneFree(handle: Long)
    @JvmStatic private external fun nativeSceneNumbers(handle: Long): LongArray?
    @JvmStatic private external fun nativeSceneStrings(handle: Long): Array<String?>?
    @JvmStatic private external fun nativeSceneTexture(handle: Long, index: Int): ByteArray?

    @JvmStatic private external fun nativeStrings(handle: Long): Array<String?>?
    @JvmStatic private external fun nativeNumbers(handle: Long): LongArray?
    @JvmStatic private external fun nativeIcon(handle: Long, which: Int): ByteArray?
    @JvmStatic private external fun nativeReadBytes(bytes: ByteArray, fileName: String): Long
    /**
     * Read handles follow the status convention checked in invokeChecked.
     */
    @JvmStatic private external fun nativeReadFd(fd: Int, fileName: String): Long
    @JvmStatic private external fun nativeReadTitle(files: TitleFiles): Long
    @JvmStatic private external fun nativeFree(handle: Long)

    /**
     * The opener lets the native side reach other files by path; it may be null.
     */
    @JvmStatic private external fun nativeIdsBytes(bytes: ByteArray, fileName: String, opener: FileOpener?): Long
    @JvmStatic private external fun nativeIdsFd(fd: Int, fileName: String, opener: FileOpener?): Long
    @JvmStatic private external fun nativeIdsStrings(handle: Long): Array<String?>?
    @JvmStatic private external fun nativeIdsFree(handle: Long)
    /**
     * A negative size becomes null in decodeIds.
     */
    @JvmStatic private external fun nativeIdsZipSize(handle: Long): Long

    @JvmStatic private external fun nativeWiiBannerBytes(bytes: ByteArray): Long
    @JvmStatic private external fun nativeWiiBannerFd(fd: Int): Long
    @JvmStatic private external fun nativeWiiBannerRender(handle: Long, frame: Float, scale: Float): ByteArray?
    @JvmStatic private external fun nativeWiiBannerSize(handle: Long, scale: Float): IntArray?
    @JvmStatic private external fun nativeWiiBannerFree(handle: Long)
    @JvmStatic private external fun nativeWiiBannerMissing(handle: Long): Array<String?>?
    @JvmStatic private external fun nativeWiiBannerNumbers(handle: Long): LongArray?

    @JvmStatic private external fun nativeWuaImageBytes(bytes: ByteArray, kind: Int): ByteArray?
    @JvmStatic private external fun nativeWuaImageFd(fd: Int, kind: Int): ByteArray?
    @JvmStatic private external fun nativeTitleImage(files: TitleFiles, kind: Int): ByteArray?

    @JvmStatic private external fun nativeRaNew(fileName: String, size: Long): Long
    @JvmStatic private external fun nativeRaUpdate(handle: Long, bytes: ByteArray, length: Int)
    @JvmStatic private external fun nativeRaFinish(handle: Long): String
    @JvmStatic private external fun nativeRaFree(handle: Long)
    @JvmStatic private external fun nativeVersion(handle: Long): Long
    @JvmStatic private external fun nativeDiscIdFd(fd: Int): LongArray?
    @JvmStatic private external fun nativeDiscIdBytes(header: ByteArray): LongArray?

    fun titleImage(files: TitleFiles): GameImage? = imageFromBytes(nativeTitleImage(files, 3))

    /**
     * Like titleImage, passes kind 3 and returns null when the native side returns no bytes.
     */
    fun wuaImageFd(fd: Int): GameImage? = imageFromBytes(nativeWuaImageFd(fd, 3))

    fun wuaImageBytes(bytes: ByteArray): GameImage? = imageFromBytes(nativeWuaImageBytes(bytes, 3))

    /** Width and height as big-endian ints, followed by the pixels. */
    private fun imageFromBytes(bytes: ByteArray?): GameImage? {
        // No bytes from the native side means no image.
        if (bytes == null) return null
        // Pixels are copied from offset 8 onward, so a 108-byte result yields 100 pixel bytes.
        return GameImage(readInt(0, bytes), readInt(4, bytes), bytes.copyOfRange(8, bytes.size))
    }

    /**
     * Big-endian: bytes 00 00 01 2C give 300. Masking with 0xff stops bytes of 0x80 and above from
     * sign-extending. offset+3 must be inside the array.
     */
    private fun readInt(offset: Int, bytes: ByteArray): Int {
        var value = 0
        for (k in 0..3) {
            value = (value shl 8) or (bytes[k + offset].toInt() and 0xff)
        }
        return value
    }

    fun readFd(fd: Int, fileName: String): GameInfo? = decodeInfo(nativeReadFd(fd, fileName))

    /**
     * The result is the value decode returned, or null for status 1.
     */
    fun decodeInfo(handle: Long): GameInfo? = invokeChecked(
        handle,
        ::decode,
        ::nativeFree
    ) as GameInfo?

    fun readBytes(fileName: String, bytes: ByteArray): GameInfo? =
        decodeInfo(nativeReadBytes(bytes, fileName))

    fun createGles(scene: Long, library: String): Long = nativeGlesCreate(scene, library)

    @JvmStatic fun destroyGles(gles: Long) {
        nativeGlesDestroy(gles)
    }

    /**
     * Always draws at the origin, filling width by height.
     */
    fun drawGles(gles: Long, time: Float, width: Int, height: Int) {
        nativeGlesDraw(gles, time, 0, 0, width, height)
    }

    fun renderSoft(scene: Long, time: Float, width: Int, height: Int): ByteArray =
        nativeRenderSoft(scene, time, width, height)

    fun renderFrames(scene: Long): Float = nativeRenderFrames(scene)

    fun sceneFromBytes(bytes: ByteArray): Long = nativeSceneBytes(bytes)

    fun raNew(consoleId: Long, path: String): NativeHasher? {
        // The arguments are swapped here: path is sent as the native file name and consoleId as its
        // size. A zero handle means failure.
        val native = nativeRaNew(path, consoleId)
        return if (native == 0L) null else NativeHasher().also { it.handle = native }
    }

    /**
     * length limits how much of bytes is hashed, so a larger buffer can be reused.
     */
    fun raUpdate(hasher: Long, bytes: ByteArray, length: Int) {
        nativeRaUpdate(hasher, bytes, length)
    }

    fun raFinish(hasher: Long): String = nativeRaFinish(hasher)

    fun raFree(hasher: Long) {
        nativeRaFree(hasher)
    }

    fun sceneFree(scene: Long) {
        nativeSceneFree(scene)
    }

    /**
     * Reads the disc id out of a header. A non-zero status ends here; otherwise the region and
     * platform indices are looked up in their enums.
     */
    fun checkDiscId(header: ByteArray) {
        // A null result throws IllegalStateException.
        val discId = nativeDiscIdBytes(header) ?: error("game-metadata: no disc id")
        // Element 0 is the status; a non-zero value returns with nothing checked.
        if (discId[0] != 0L) return
        var shift = 56
        while (shift >= 0) {
            discId[3]
            shift -= 8
        }
        // An index outside either enum throws IndexOutOfBoundsException.
        DiscRegion.entries[discId[1].toInt()]
        DiscPlatform.entries[discId[2].toInt()]
    }

    fun invokeChecked(handle: Long, block: (Long) -> Any?, free: (Long) -> Unit): Any? {
        // For example, handle 42 has no status and is decoded; -1 gives status 1 and a null
        // result; -3 throws IOException; 0 gives status 0 and throws IllegalStateException.
        val status = statusOf(handle)
        return when {
            status == null -> {
                try {
                    block(handle)
                } finally {
                    // The handle is freed even when block throws, so block must not keep it.
                    free(handle)
                }
            }
            status == 1 -> null
            status == 3 -> throw IOException("game-metadata: the file could not be read")
            else -> error("game-metadata: native status $status")
        }
    }

    /** Handles from -255 to 0 carry a status instead of a result. */
    fun statusOf(v: Long): Int? = if (v in -255L..<1L) (-v).toInt() else null

    private fun decodeIds(handle: Long): Ids {
        // Strings sit at fixed positions, and the array needs at least ten entries.
        val strings = nativeIdsStrings(handle) ?: error("game-metadata: no id strings")

        // A negative size means none and becomes null.
        val zip = nativeIdsZipSize(handle)

        return Ids(
            strings.get(0),
            strings.get(1),
            strings.get(2),
            strings.get(3),
            strings.get(4),
            if (zip >= 0) zip else null,
            strings.get(5),
            strings.get(6),
            strings.get(7),
            strings.get(9)
        )
    }

    /**
     * The handle is decoded and freed by invokeChecked; status 1 yields null.
     */
    fun readIdsFd(fd: Int, fileName: String, opener: FileOpener?): Ids? {
        val handle = nativeIdsFd(fd, fileName, opener)
        return invokeChecked(
            handle,
            ::decodeIds,
            ::nativeIdsFree
        ) as Ids?
    }

    fun readIdsBytes(bytes: ByteArray, fileName: String, opener: FileOpener?): Ids? {
        val handle = nativeIdsBytes(bytes, fileName, opener)
        return invokeChecked(
            handle,
            ::decodeIds,
            ::nativeIdsFree
        ) as Ids?
    }

    /**
     * Strings hold three entries per Language by ordinal, followed by six more. Numbers hold the
     * platform id, region bits, sizes, ratings and an icon frame table starting at 29.
     */
    private fun decode(handle: Long): GameInfo {
        val strings = nativeStrings(handle) ?: error("game-metadata: no strings")
        val numbers = nativeNumbers(handle) ?: error("game-metadata: no numbers")

        val titles = mutableListOf<Pair<Language, TitleInfo>>()
        for (field in Language.entries) {
            // Language ordinal 2 reads strings 6, 7 and 8. A missing text skips that language; a
            // missing romanized form becomes "".
            val text = strings.get(field.ordinal * 3) ?: continue
            val romanized = strings.get(field.ordinal * 3 + 1) ?: ""
            titles.add(field to TitleInfo(text, romanized, strings.get(field.ordinal * 3 + 2)))
        }
        // The remaining strings follow the three kept for each title field.
        val rest = Language.entries.size * 3
        val regions = mutableListOf<Pair<RatingBoard, Int>>()
        for (region in RatingBoard.entries) {
            // Board index 3 reads numbers[13]; a negative value means that board has no rating.
            val bitset = numbers[region.index + 10]
            if (bitset < 0) continue
            regions.add(region to bitset.toInt())
        }

        // A negative age means no rating range; otherwise Extent pairs numbers[4] with numbers[5].
        val ratingAge = numbers[4]
        // numbers[29] is the frame count. Frame 0 reads numbers 30 to 32 with icon 2, frame 1
        // reads 33 to 35 with icon 3. A frame whose icon bytes are null is dropped.
        val icons = (0 until numbers[29].toInt())
            .mapNotNull {
                val at = 30 + it * 3
                val width = numbers[at]
                val height = numbers[at + 1]
                nativeIcon(handle, it + 2)
                    ?.let { bytes -> GameImage(width.toInt(), height.toInt(), bytes) }
                    ?.let { icon -> IconFrame(icon, numbers[at + 2].toInt()) }
            }

        // Only the entry whose id equals numbers[0] builds a result.
        for (platform in Platform.entries) {
            if (platform.id != numbers[0].toInt()) continue
            val flags = buildSet {
                for (flag in Region.entries) {
                    // Region ordinals are bit positions: numbers[1] of 5 selects ordinals 0 and 2.
                    if ((numbers[1] and (1L shl flag.ordinal)) != 0L) {
                        add(flag)
                    }
                }
            }
            // Icons 0 and 1 take their sizes from numbers 6 to 9. Numbers 27 and 28 and the
            // version become null when negative.
            return GameInfo(
                platform,
                titles.toMap(),
                nativeIcon(handle, 0)?.let {
                    GameImage(numbers[6].toInt(), numbers[7].toInt(), it)
                },
                nativeIcon(handle, 1)?.let {
                    GameImage(numbers[8].toInt(), numbers[9].toInt(), it)
                },
                strings.get(rest),
                strings.get(rest + 1),
                strings.get(rest + 2),
                strings.get(rest + 3),
                flags,
                numbers[2] == 1L,
                regions.toMap(),
                if (ratingAge >= 0) Extent(ratingAge, numbers[5]) else null,
                ArrayList(icons),
                buildSet {
                    for (feature in ImageKind.entries) {
                        // Each ImageKind is set by its bit in numbers[26].
                        if ((numbers[26] and (1L shl feature.bit)) != 0L) {
                            add(feature)
                        }
                    }
                },
                if (numbers[27] >= 0) numbers[27] else null,
                if (numbers[28] >= 0) numbers[28] else null,
                strings.get(rest + 4),
                nativeVersion(handle).let { if (it < 0) null else it.toInt() },
                strings.get(rest + 5)
            )
        }
        // Reached when no Platform id matches; invokeChecked still frees the handle.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /**
     * The native side reads the title's files through the given TitleFiles.
     */
    fun readTitle(files: TitleFiles): GameInfo? = decodeInfo(nativeReadTitle(files))

}
