package com.k2.consolelauncher.frontend.domain

import android.os.Environment
import android.provider.DocumentsContract.Document
import com.k2.consolelauncher.ConsoleLauncherApplication
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J24, the launch FileProvider: the graph's LaunchService hands an emulator a content URI of the app's
 * provider (`<package>.provider`, declared in the manifest) for a ROM on shared storage, and the
 * emulator reads the ROM and its document columns through it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class LaunchFileProviderTest {

    @Test
    fun anEmulatorReadsTheRomThroughTheProvider() {
        val context = RuntimeEnvironment.getApplication()
        val bytes = ByteArray(4096) { it.toByte() }
        val rom = File(Environment.getExternalStorageDirectory(), "roms/gba/Advance Wars.gba")
            .apply { parentFile!!.mkdirs(); writeBytes(bytes) }

        val uri = GlobalContext.get().get<LaunchService>().getFileUri(context, rom)!!

        assertEquals("content://com.k2.consolelauncher.provider/external/roms/gba/Advance%20Wars.gba", uri.toString())
        val columns = arrayOf(Document.COLUMN_DISPLAY_NAME, Document.COLUMN_SIZE, Document.COLUMN_DOCUMENT_ID, Document.COLUMN_FLAGS)
        context.contentResolver.query(uri, columns, null, null, null)!!.use { row ->
            row.moveToFirst()
            assertEquals("Advance Wars.gba", row.getString(0))
            assertEquals(bytes.size.toLong(), row.getLong(1))
            assertEquals("/external/roms/gba/Advance Wars.gba", row.getString(2))
            assertEquals(0, row.getInt(3))
        }
        assertArrayEquals(bytes, context.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
    }
}
