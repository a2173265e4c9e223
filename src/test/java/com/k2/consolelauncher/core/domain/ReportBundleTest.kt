/*
 * Calls ReportBundle.writeBundle directly on a temp directory, with no Android runtime. A return
 * of 0L marks a refused write, and after an accepted write the test reads the zip's entry names
 * and manifest text.
 */
package com.k2.consolelauncher.core.domain

import java.io.File
import java.nio.file.Files
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** J48's bundle rules: a bad code or an unsafe entry name writes nothing; empty sections are left out. */
class ReportBundleTest {

    @Test
    fun refusesBadCodesAndUnsafeNamesAndDropsEmptySections() {
        val dir = Files.createTempDirectory("bundle").toFile()
        val file = File(dir, "KR-ABCD-EFGH.kdreport")
        val logs = BundleSection("logs", listOf(BundleEntry("logs/app-log.txt", "x".toByteArray())))
        fun write(code: String, vararg sections: BundleSection) =
            ReportBundle.writeBundle(file, code, ReportCategory.BUG, emptyMap(), emptyMap(), sections.toList(), 0L)

        // This code differs from the accepted one only in its last character, and the test expects
        // it to be refused.
        assertEquals(0L, write("KR-ABCD-EFG1", logs))
        assertEquals(0L, write("KR-ABCD-EFGH", BundleSection("logs", listOf(BundleEntry("../evil.txt", ByteArray(1))))))
        // Neither refused call leaves a file behind.
        assertFalse(file.exists())

        write("KR-ABCD-EFGH", logs, BundleSection("note", emptyList()))
        val names = ZipFile(file).use { zip -> zip.entries().toList().map { it.name } }
        // manifest.json comes first, then the section entries. The empty note section adds no
        // entry.
        assertEquals(listOf("manifest.json", "logs/app-log.txt"), names)
        val manifest = ZipFile(file).use { zip -> zip.getInputStream(zip.getEntry("manifest.json")).readBytes().decodeToString() }
        assertFalse("note" in manifest)
    }
}
