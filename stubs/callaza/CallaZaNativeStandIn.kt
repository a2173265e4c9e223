// Stand-in for the native library callaza_jni (the `external fun`s of callaza.CallaZa), whose
// source is not available. The same functions, in Kotlin, with the same handle and status
// conventions (a handle in -255..0 is a status: -1 = no result). What callers need results from
// is done for real: DS/DSi header and banner reading (platform, titles, icon, banner range, game
// code), zip entry CRC-32 and size, CHD SHA-1, and a RetroAchievements hash as the MD5 of the
// bytes fed (the generic rule; console-specific header skipping is not done). Everything else
// (3D banner scenes and GL, Wii/Wii U/3DS titles, disc ids) answers "no result".
// It is reached from tests through a Robolectric shadow of CallaZa (src/test/.../ShadowCallaZa).
package callaza

import java.io.ByteArrayInputStream
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.ZipInputStream

object CallaZaNativeStandIn {
    private const val NO_RESULT = -1L
    private val nextHandle = AtomicLong(1)
    private val handles = ConcurrentHashMap<Long, Any>()

    private class Info(val strings: Array<String?>, val numbers: LongArray, val icons: Map<Int, ByteArray>, val version: Long)

    private class IdsResult(val strings: Array<String?>, val zipSize: Long)

    private fun keep(value: Any): Long = nextHandle.getAndIncrement().also { handles[it] = value }

    private fun bytesOfFd(fd: Int): ByteArray = File("/proc/self/fd/$fd").readBytes()

    fun nativeAbiVersion(): Int = 1

    fun nativeGlesCreate(handle: Long, glLibrary: String): Long = 0L
    fun nativeGlesDestroy(gles: Long) {}
    fun nativeGlesDraw(gles: Long, frame: Float, x: Int, y: Int, width: Int, height: Int) {}
    fun nativeRenderFrames(handle: Long): Float = 0f
    fun nativeRenderSoft(handle: Long, frame: Float, width: Int, height: Int): ByteArray = ByteArray(width * height * 4)
    fun nativeSceneBytes(bytes: ByteArray): Long = 0L
    fun nativeSceneFd(fd: Int): Long = 0L
    fun nativeSceneFree(handle: Long) {}
    fun nativeSceneNumbers(handle: Long): LongArray? = null
    fun nativeSceneStrings(handle: Long): Array<String?>? = null
    fun nativeSceneTexture(handle: Long, index: Int): ByteArray? = null

    fun nativeStrings(handle: Long): Array<String?>? = (handles[handle] as? Info)?.strings
    fun nativeNumbers(handle: Long): LongArray? = (handles[handle] as? Info)?.numbers
    fun nativeIcon(handle: Long, which: Int): ByteArray? = (handles[handle] as? Info)?.icons?.get(which)
    fun nativeVersion(handle: Long): Long = (handles[handle] as? Info)?.version ?: -1L
    fun nativeReadBytes(bytes: ByteArray, fileName: String): Long = readNds(bytes)?.let(::keep) ?: NO_RESULT
    fun nativeReadFd(fd: Int, fileName: String): Long = nativeReadBytes(bytesOfFd(fd), fileName)
    fun nativeReadTitle(files: TitleFiles): Long = NO_RESULT
    fun nativeFree(handle: Long) { handles.remove(handle) }

    fun nativeIdsBytes(bytes: ByteArray, fileName: String, opener: FileOpener?): Long = readIds(bytes)?.let(::keep) ?: NO_RESULT
    fun nativeIdsFd(fd: Int, fileName: String, opener: FileOpener?): Long = nativeIdsBytes(bytesOfFd(fd), fileName, opener)
    fun nativeIdsStrings(handle: Long): Array<String?>? = (handles[handle] as? IdsResult)?.strings
    fun nativeIdsFree(handle: Long) { handles.remove(handle) }
    fun nativeIdsZipSize(handle: Long): Long = (handles[handle] as? IdsResult)?.zipSize ?: -1L

    fun nativeWiiBannerBytes(bytes: ByteArray): Long = 0L
    fun nativeWiiBannerFd(fd: Int): Long = 0L
    fun nativeWiiBannerRender(handle: Long, frame: Float, scale: Float): ByteArray? = null
    fun nativeWiiBannerSize(handle: Long, scale: Float): IntArray? = null
    fun nativeWiiBannerFree(handle: Long) {}
    fun nativeWiiBannerMissing(handle: Long): Array<String?>? = null
    fun nativeWiiBannerNumbers(handle: Long): LongArray? = null

    fun nativeWuaImageBytes(bytes: ByteArray, kind: Int): ByteArray? = null
    fun nativeWuaImageFd(fd: Int, kind: Int): ByteArray? = null
    fun nativeTitleImage(files: TitleFiles, kind: Int): ByteArray? = null

    fun nativeRaNew(fileName: String, size: Long): Long = keep(MessageDigest.getInstance("MD5"))
    fun nativeRaUpdate(handle: Long, bytes: ByteArray, length: Int) {
        (handles[handle] as MessageDigest).update(bytes, 0, length)
    }
    fun nativeRaFinish(handle: Long): String = hex((handles[handle] as MessageDigest).digest())
    fun nativeRaFree(handle: Long) { handles.remove(handle) }

    fun nativeDiscIdFd(fd: Int): LongArray? = null
    fun nativeDiscIdBytes(header: ByteArray): LongArray? = null

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

    private fun u16(b: ByteArray, at: Int) = (b[at].toInt() and 0xff) or ((b[at + 1].toInt() and 0xff) shl 8)
    private fun u32(b: ByteArray, at: Int) = u16(b, at).toLong() or (u16(b, at + 2).toLong() shl 16)

    /** A DS/DSi rom: header at 0, banner offset at 0x68, banner version at its start. */
    private fun readNds(rom: ByteArray): Info? {
        if (rom.size < 0x200) return null
        val bannerAt = u32(rom, 0x68).toInt()
        if (bannerAt <= 0 || bannerAt + 0x840 > rom.size) return null
        val bannerSize = when (u16(rom, bannerAt)) {
            1 -> 0x840; 2 -> 0x940; 3 -> 0xA40; 0x103 -> 0x23C0
            else -> return null
        }
        val platform = if ((rom[0x12].toInt() and 0x03) == 3) Platform.DSi else Platform.DS
        val languages = Language.entries
        val strings = arrayOfNulls<String>(languages.size * 3 + 6)
        val titleCount = minOf(languages.size, 6 + (bannerSize - 0x840) / 0x100)
        for (lang in 0 until titleCount) {
            val at = bannerAt + 0x240 + lang * 0x100
            if (at + 0x100 > rom.size) break
            val text = String(rom, at, 0x100, Charsets.UTF_16LE).substringBefore('\u0000')
            if (text.isBlank()) continue
            val lines = text.split('\n')
            strings[lang * 3] = (if (lines.size > 1) lines.dropLast(1) else lines).joinToString(" ")
            strings[lang * 3 + 1] = lines.first()
            strings[lang * 3 + 2] = if (lines.size > 1) lines.last() else null
        }
        val i = languages.size * 3
        strings[i + 2] = String(rom, 0x0C, 4, Charsets.US_ASCII).trimEnd('\u0000')
        strings[i + 3] = String(rom, 0x10, 2, Charsets.US_ASCII).trimEnd('\u0000')
        strings[i + 4] = String(rom, 0, 12, Charsets.US_ASCII).trimEnd('\u0000', ' ')
        val numbers = LongArray(30) { -1L }
        numbers[0] = platform.id.toLong()
        numbers[1] = 0
        numbers[2] = 0
        numbers[4] = bannerAt.toLong()
        numbers[5] = bannerSize.toLong()
        numbers[6] = 32; numbers[7] = 32
        numbers[26] = 0
        numbers[29] = 0
        return Info(strings, numbers, mapOf(0 to ndsIcon(rom, bannerAt)), (rom[0x1E].toInt() and 0xff).toLong())
    }

    /** The 32x32 4bpp icon, in 8x8 tiles, with its 16 BGR555 colours; colour 0 is transparent. */
    private fun ndsIcon(rom: ByteArray, bannerAt: Int): ByteArray {
        val out = ByteArray(32 * 32 * 4)
        val palette = IntArray(16) { u16(rom, bannerAt + 0x220 + it * 2) }
        for (tile in 0 until 16) for (p in 0 until 64) {
            val byte = rom[bannerAt + 0x20 + tile * 32 + p / 2].toInt() and 0xff
            val index = if (p % 2 == 0) byte and 0x0f else byte shr 4
            val x = (tile % 4) * 8 + p % 8
            val y = (tile / 4) * 8 + p / 8
            val colour = palette[index]
            val o = (y * 32 + x) * 4
            out[o] = (((colour and 0x1f) * 255) / 31).toByte()
            out[o + 1] = ((((colour shr 5) and 0x1f) * 255) / 31).toByte()
            out[o + 2] = ((((colour shr 10) and 0x1f) * 255) / 31).toByte()
            out[o + 3] = if (index == 0) 0 else 0xff.toByte()
        }
        return out
    }

    /** Zip: the first entry's CRC-32 and size. CHD (v3-v5): the SHA-1 from its header. */
    private fun readIds(bytes: ByteArray): IdsResult? {
        val strings = arrayOfNulls<String>(10)
        if (bytes.size >= 4 && bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte()) {
            ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
                val entry = zip.nextEntry ?: return null
                val size = zip.readBytes().size.toLong()
                strings[4] = "%08x".format(entry.crc)
                return IdsResult(strings, size)
            }
        }
        if (bytes.size >= 16 && String(bytes, 0, 8, Charsets.US_ASCII) == "MComprHD") {
            val version = ((bytes[12].toInt() and 0xff) shl 24) or ((bytes[13].toInt() and 0xff) shl 16) or
                ((bytes[14].toInt() and 0xff) shl 8) or (bytes[15].toInt() and 0xff)
            val at = when (version) { 5 -> 84; 4 -> 48; 3 -> 80; else -> return null }
            if (bytes.size < at + 20) return null
            strings[5] = hex(bytes.copyOfRange(at, at + 20))
            return IdsResult(strings, -1L)
        }
        return null
    }
}
