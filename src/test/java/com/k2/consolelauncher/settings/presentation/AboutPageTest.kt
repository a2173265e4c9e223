/*
 * Drives the About page through the shared settings helpers, then answers the create-document
 * request with a content URI whose output stream the shadow content resolver captures. Once bytes
 * appear, the zip is read back for its entry names only. The test therefore fixes which files the
 * export writes and in what order, but not what they contain.
 */
package com.k2.consolelauncher.settings.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.R
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.ZipInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J46/J47: settings -> About -> Export logs asks for a zip document and writes the log export
 * (system info, app log, warnings, logcat) into the picked document.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class AboutPageTest {

    @Test
    fun exportLogsWritesTheZipIntoThePickedDocument() {
        val activity = openSettingsPage("About")
        click(activity, text = activity.getString(R.string.settings_export_logs))

        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        // The suggested name carries eight digits, a dash and then six digits before the .zip
        // ending.
        assertTrue(request.intent.getStringExtra(Intent.EXTRA_TITLE)!!.matches(Regex("console-launcher-logs-\\d{8}-\\d{6}\\.zip")))
        val uri = Uri.parse("content://documents/logs.zip")
        val out = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).registerOutputStream(uri, out)
        // The output stream is registered before the result is delivered, because delivering the
        // result is what starts the write.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Each step sleeps 20 ms and settles the activity once, until the first bytes arrive.
        HomeStart.holdsWithin(step = { Thread.sleep(20); settle(activity, 1) }) { out.size() > 0 }

        val names = ZipInputStream(ByteArrayInputStream(out.toByteArray())).use { zip ->
            generateSequence { zip.nextEntry?.name }.toList()
        }
        // Comparing whole lists checks the order of the entries as well as their names.
        assertEquals(listOf("system-info.txt", "app-log.txt", "warnings.txt", "logcat.txt"), names)
    }
}
