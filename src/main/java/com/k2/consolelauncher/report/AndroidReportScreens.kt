package com.k2.consolelauncher.report

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The report's screenshots: each started app window drawn into a PNG under [dir] when the report
 * asks for them, plus the images added with [addScreenshot].
 */
class AndroidReportScreens(private val windows: AppWindows, private val dir: File) : ReportScreens {
    private val added = ArrayList<String>()

    override suspend fun loadScreenshots(): List<String> {
        val drawn = withContext(Dispatchers.Main) {
            windows.started().mapIndexedNotNull { index, activity ->
                runCatching {
                    val view = activity.window.decorView
                    if (view.width == 0 || view.height == 0) return@runCatching null
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    view.draw(Canvas(bitmap))
                    dir.mkdirs()
                    val file = File(dir, "screen-${index + 1}.png")
                    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    file.path
                }.getOrNull()
            }
        }
        return drawn + synchronized(added) { added.toList() }
    }

    override suspend fun addScreenshot(name: String, pngPath: String) {
        dir.mkdirs()
        val file = withContext(Dispatchers.IO) { File(pngPath).copyTo(File(dir, name), overwrite = true) }
        synchronized(added) { added += file.path }
    }
}
