package com.k2.consolelauncher.report

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.k2.consolelauncher.core.domain.BuiltReport
import com.k2.consolelauncher.core.domain.BundleEntry
import com.k2.consolelauncher.core.domain.BundleSection
import com.k2.consolelauncher.core.domain.PlayerReportSource
import com.k2.consolelauncher.core.domain.ProblemReports
import com.k2.consolelauncher.core.domain.ReportBundle
import com.k2.consolelauncher.core.domain.ReportImage
import com.k2.consolelauncher.core.domain.ReportMeta
import com.k2.consolelauncher.core.domain.ReportRequest
import com.k2.consolelauncher.core.domain.ReportRow
import com.k2.consolelauncher.core.domain.ReportRows
import com.k2.consolelauncher.core.domain.ReportScrub
import com.k2.consolelauncher.core.domain.ReportSendResult
import com.k2.consolelauncher.settings.logexport.LogExport
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.SecureRandom
import java.util.Random
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app's problem reports: collects the sections (logs, device, settings, session), the window
 * screenshots and picked photos, packs them as `KR-XXXX-XXXX.kdreport` bundles under [dir], and
 * sends a bundle through the uploader or writes it into a picked document.
 */
class ClProblemReports(
    private val dir: File,
    private val logs: ReportLogSource,
    private val settings: ReportSettingsSource,
    private val screens: ReportScreens,
    private val appInfo: () -> List<Pair<String, String>>,
    private val deviceInfo: () -> Map<String, String>,
    private val resolver: ContentResolver,
    private val dispatcher: CoroutineDispatcher,
    private val scope: CoroutineScope,
    private val anonymousUploader: AnonymousReportUploader,
    private val uploader: ReportUploader? = null,
    private val playerReports: PlayerReportSource? = null,
    private val random: Random = SecureRandom(),
) : ProblemReports {
    /** The window capture begun by [clearDrafts], taken by the next [listReports]. */
    @Volatile
    private var pending: Deferred<List<String>>? = null

    /** The sections the report can carry, with their size. */
    override suspend fun loadDrafts(): List<ReportRow> = withContext(dispatcher) {
        collect(ReportRows.rowIds).filterNotNull().filter { it.entries.isNotEmpty() }
            .map { section -> ReportRow(section.name, section.entries.sumOf { it.bytes.size.toLong() }) }
    }

    /** Sends a built bundle: through a bound uploader that can upload, else anonymously. */
    override suspend fun saveReport(report: BuiltReport): ReportSendResult {
        val bytes = withContext(dispatcher) { File(report.path).readBytes() }
        return (uploader?.takeIf { it.canUpload } ?: anonymousUploader).upload(report, bytes)
    }

    /** The screenshots of the app's windows (those begun by [clearDrafts], else taken now), as JPEG images. */
    override suspend fun listReports(): List<ReportImage> =
        (pending?.also { pending = null }?.await() ?: screens.loadScreenshots()).mapNotNull { path ->
        withContext(dispatcher) { jpeg(File(path).readBytes()) }?.let { ReportImage(path, File(path).name, it, false) }
    }

    /** Builds the bundle for [request]; throws when nothing could be written. */
    override suspend fun submitReport(request: ReportRequest): BuiltReport = withContext(dispatcher) {
        val code = "KR-" + ReportBundle.randomCode(random) + "-" + ReportBundle.randomCode(random)
        val sections = collect(request.contentSets, request.note) +
            BundleSection(
                ReportRows.SCREENSHOTS,
                request.images.mapIndexed { index, image -> BundleEntry("screenshots/${index + 1}.jpg", image.jpeg) },
            ).takeIf { ReportRows.SCREENSHOTS in request.contentSets }
        val kept = sections.filterNotNull().filter { it.entries.isNotEmpty() }
        val app = appInfo().toMap()
        val device = if (ReportRows.DEVICE in request.contentSets) deviceInfo() else emptyMap()
        val file = File(dir, "$code.kdreport")
        val length = ReportBundle.writeBundle(file, code, request.category, app, device, kept, System.currentTimeMillis())
        check(length > 0L) { "report not written" }
        val meta = ReportMeta(
            code = code,
            category = request.category.key,
            appVersion = app["version"].orEmpty(),
            deviceModel = device["model"].orEmpty(),
            buildType = app["build_type"].orEmpty(),
            note = scrub(request.note),
            sections = kept.map { it.name },
        )
        BuiltReport(code, file.path, length, meta)
    }

    /** Writes a built bundle into the document at [code] (a picked uri). */
    override suspend fun uploadReport(report: BuiltReport, code: String): Boolean = withContext(dispatcher) {
        resolver.openOutputStream(Uri.parse(code))?.use { out ->
            File(report.path).inputStream().use { it.copyTo(out) }
            true
        } ?: false
    }

    /** A picked photo (a content uri) as a JPEG image, or null when it can't be read. */
    override suspend fun deleteReport(code: String): ReportImage? = withContext(dispatcher) {
        val uri = Uri.parse(code)
        resolver.openInputStream(uri)?.use { it.readBytes() }?.let(::jpeg)
            ?.let { ReportImage(code, uri.lastPathSegment ?: code, it, true) }
    }

    /**
     * Drops the bundles and half-written files left under [dir] and begins the capture of the
     * windows, while they still show what is reported (called before the report panel opens).
     */
    override fun clearDrafts() {
        scope.launch(dispatcher) {
            dir.listFiles()?.filter { ReportFiles.reportFileNamePattern.matches(it.name) }?.forEach { it.delete() }
        }
        pending = scope.async { screens.loadScreenshots() }
    }

    private fun collect(ids: List<String>, note: String = ""): List<BundleSection?> {
        val read = if (ReportRows.LOGS in ids || ReportRows.DEVICE in ids) logs.load() else null
        return ids.map { id ->
            when (id) {
                ReportRows.LOGS -> read?.let {
                    BundleSection(
                        id,
                        listOf(
                            text("logs/app-log.txt", it.appLog),
                            text("logs/warnings.txt", it.warnings),
                            text("logs/logcat.txt", it.logcat),
                        ),
                    )
                }
                ReportRows.DEVICE -> read?.let { BundleSection(id, listOf(text("device/system-info.txt", it.system))) }
                ReportRows.SETTINGS -> BundleSection(id, listOf(text("settings.txt", settings.describe())))
                ReportRows.SESSION -> playerReports?.let { BundleSection(id, listOf(text("session.txt", it.build().toString()))) }
                ReportRows.NOTE -> BundleSection(id, if (note.isBlank()) emptyList() else listOf(text("note.txt", note)))
                else -> null
            }
        }
    }

    private fun text(name: String, value: String) = BundleEntry(name, scrub(value).toByteArray())

    /** The report's redaction rules: addresses, paths, file names and token-like strings. */
    private fun scrub(text: String): String =
        listOf(ReportScrub.emailPattern, ReportScrub.unixPathPattern, ReportScrub.windowsPathPattern, ReportScrub.fileNamePattern, ReportScrub.secretTokenPattern)
            .fold(text) { acc, pattern -> pattern.replace(acc, LogExport.REDACTED) }

    /** Re-encodes an image as JPEG with its longest edge at most 1600 pixels. */
    private fun jpeg(bytes: ByteArray): ByteArray? {
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
        val (width, height) = ReportImages.scaledSize(bitmap.width, bitmap.height)
        val out = ByteArrayOutputStream()
        Bitmap.createScaledBitmap(bitmap, width, height, true).compress(Bitmap.CompressFormat.JPEG, 85, out)
        return out.toByteArray()
    }
}
