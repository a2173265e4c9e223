@file:JvmName("ApkInstallSessionKt")

package com.k2.consolelauncher.core.data.install

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import com.k2.consolelauncher.core.model.ClLog
import io.ktor.client.HttpClient
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.File
import com.k2.consolelauncher.core.model.LogCategory
/**
 * Downloads [url] to [destination] and returns the problem, or null for success.
 *
 * When the response is not a successful APK download, nothing is written to [destination].
 */
suspend fun HttpClient.downloadApkTo(url: String, destination: File): String? {
    return prepareGet(url).execute { res ->
        val problem = when {
            // Checked before the body is read, so a failed response leaves destination untouched.
            !res.status.isSuccess() -> "Download failed: HTTP ${res.status.value}"
            // A server error or login page can return 200 with HTML; matching text/html catches
            // that without reading the body.
            res.contentType()?.match(ContentType.Text.Html) == true -> "Download is a web page, not an APK"
            else -> null
        }
        // Returning here skips the body entirely, which keeps destination unwritten on any
        // problem.
        if (problem != null) return@execute problem
        res.bodyAsChannel().toInputStream().use { input ->
            destination.outputStream().use { output -> input.copyTo(output) }
        }
        null
    }
}

/**
 * Handles the status the [PackageInstaller] reports back for a session, and returns it.
 *
 * A pending user action starts the system's confirm activity; anything else short of
 * SUCCESS is logged.
 *
 * [tag] names the installer that owned the session.
 */
internal fun handleInstallStatus(context: Context, intent: Intent, tag: String): Int {
    // Int.MIN_VALUE marks a missing extra; it is neither pending nor success, so it is logged as a
    // failure.
    val status = intent.getIntExtra(
        PackageInstaller.EXTRA_STATUS,
        Int.MIN_VALUE,
    )
    if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
        // With no confirm intent the pending status is returned without starting anything.
        val confirm = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        if (confirm != null) {
            // NEW_TASK is needed because context may not be an Activity.
            confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(confirm)
        }
    } else if (status != PackageInstaller.STATUS_SUCCESS) {
        ClLog.warn(
            LogCategory.Storage,
            tag,
            "Install failed (status=$status): ${intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)}",
            null,
        )
    }
    return status
}
