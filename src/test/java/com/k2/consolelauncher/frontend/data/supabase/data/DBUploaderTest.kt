package com.k2.consolelauncher.frontend.data.supabase.data

import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

/**
 * J54, the LaunchBox DB uploader's `main`: a cached Metadata.zip is read instead of downloaded,
 * its XML files are parsed and merged (every LaunchBox model's element), and a partial data set is
 * refused before any upload. The records are written as attributes: that is how the models (all but
 * File) read them.
 */
class DBUploaderTest {

    @After
    fun removeCache() {
        launchBoxCacheFile.delete()
    }

    @Test
    fun partialMetadataIsRefusedWithTheMergedCount() {
        val game = { id: Int -> """<Game Name="Game $id" DatabaseID="$id" Platform="Nintendo 64" Genres="Action"/>""" }
        val others = """<Platform Name="Nintendo 64" Category="Consoles"/><PlatformAlternateName Name="Nintendo 64" Alternate="N64"/>""" +
            """<GameImage DatabaseID="3" FileName="3.png" Type="Box - Front" CRC32="4294967295"/><GameAlternateName AlternateName="G" DatabaseID="3"/>""" +
            """<MameFile FileName="g3" Name="Game 3"/><File><Platform>Arcade</Platform><FileName>g3.zip</FileName><GameName>Game 3</GameName></File>"""
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use { out ->
            listOf("Metadata.xml" to game(1) + game(2), "Mame.xml" to game(3) + others, "readme.txt" to "<LaunchBox/>").forEach { (name, body) ->
                out.putNextEntry(ZipEntry(name))
                out.write(if (name.endsWith(".xml")) "<LaunchBox>$body</LaunchBox>".toByteArray() else body.toByteArray())
                out.closeEntry()
            }
        }
        launchBoxCacheFile.writeBytes(zip.toByteArray())

        try {
            runBlocking { main(arrayOf("--dry-run")) }
            fail("a partial data set was accepted")
        } catch (refused: IllegalArgumentException) {
            assertEquals("LaunchBox data appears incomplete: found 3 games, expected at least 100000", refused.message)
        }
    }
}
