/*
 * Encodes an RGBA image as PNG bytes in memory. Each pixel row gets a filter byte, the whole raw
 * buffer is deflated into one IDAT chunk, and the signature is followed by IHDR, IDAT and IEND.
 * The private chunk writer frames each chunk as length, type, data and a CRC-32 over type plus
 * data.
 */
package com.k2.consolelauncher.dsmeta.io

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.Deflater

object PngWriter {
    fun encodePng(image: RgbaImage): ByteArray {
        // One filter byte plus 4 bytes per pixel, so a 3-pixel-wide image has 13-byte rows.
        val scanline = 1 + image.width * 4
        val raw = ByteArray(scanline * image.height)
        var p = 0
        for (y in 0 until image.height) {
            // Filter type 0 stores the row bytes unchanged.
            raw[p++] = 0
            System.arraycopy(
                image.pixels,
                y * image.width * 4, raw, p, image.width * 4
            )
            p += image.width * 4
        }
        // Level 6 compression. The default Deflater emits zlib-wrapped data, which is the form
        // IDAT expects.
        val deflater = Deflater(6)
        deflater.setInput(raw)
        deflater.finish()
        val compressed = ByteArrayOutputStream()
        val tmp = ByteArray(8192)
        // Drains output in 8 KB pieces until all input is consumed and flushed.
        while (!deflater.finished()) {
            val n = deflater.deflate(tmp)
            compressed.write(tmp, 0, n)
        }
        // Releases the deflater's native resources.
        deflater.end()

        val png = ByteArrayOutputStream()
        // The fixed 8-byte PNG file signature.
        png.write(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A))
        val ihdr = ByteArrayOutputStream()
        val ihdrData = DataOutputStream(ihdr)
        ihdrData.writeInt(image.width)
        ihdrData.writeInt(image.height)
        // Bit depth 8, then colour type 6 for RGBA, followed by compression, filter and interlace
        // methods, all 0.
        ihdrData.writeByte(8)
        ihdrData.writeByte(6)
        ihdrData.writeByte(0)
        ihdrData.writeByte(0)
        ihdrData.writeByte(0)
        writeChunk(png, "IHDR", ihdr.toByteArray())
        writeChunk(png, "IDAT", compressed.toByteArray())
        writeChunk(png, "IEND", ByteArray(0))
        return png.toByteArray()
    }

    private fun writeChunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        val dos = DataOutputStream(out)
        // The length counts only data, not the type or CRC.
        dos.writeInt(data.size)
        val typeBytes = type.toByteArray(Charsets.US_ASCII)
        val chunk = typeBytes + data
        dos.write(chunk)

        val crc = CRC32()
        crc.update(chunk)
        // CRC32.value is unsigned in a Long; toInt keeps its low 32 bits, and writeInt writes them
        // big-endian.
        dos.writeInt(crc.value.toInt())
    }
}
