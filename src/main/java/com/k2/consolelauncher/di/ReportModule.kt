/*
 * Registers the problem reporting pieces in Koin: an install id and a provider for it, a window
 * tracker started with the app, stored screen captures, an anonymous uploader, and the
 * ClProblemReports that gathers logs, settings, screens and app and device details.
 * ReportViewModel sits on top of this and takes the resulting ProblemReports.
 */
package com.k2.consolelauncher.di

import android.os.Build
import com.k2.consolelauncher.core.data.report.AnonymousReportGateway
import com.k2.consolelauncher.core.data.supabase.SuperClient
import com.k2.consolelauncher.core.domain.AppBuildInfo
import com.k2.consolelauncher.core.domain.ProblemReports
import com.k2.consolelauncher.core.presentation.report.ReportViewModel
import com.k2.consolelauncher.report.AndroidReportScreens
import com.k2.consolelauncher.report.AnonymousReportUploader
import com.k2.consolelauncher.report.AppWindows
import com.k2.consolelauncher.report.ClProblemReports
import com.k2.consolelauncher.report.ExportReportLogSource
import com.k2.consolelauncher.report.GatewayReportSettingsSource
import com.k2.consolelauncher.report.InstallId
import com.k2.consolelauncher.report.ReportScreens
import com.k2.consolelauncher.settings.logexport.LogExport
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/** Report wiring; the install id is exposed as a provider that reads it on demand. */
val reportModule: Module = module {
    single { InstallId(androidContext()) }
    // Binds the bound reference InstallId::get, so each call of the provider reads the id again;
    // any consumer that asks the container for a () -> String gets this function.
    single<() -> String> { get<InstallId>()::get }
    // Created with the app, so the launcher's first window is seen starting.
    single(createdAtStart = true) { AppWindows(androidApplication()) }
    // Screen captures get their own cache subfolder, apart from the "reports" folder used below.
    single<ReportScreens> { AndroidReportScreens(get(), File(androidContext().cacheDir, "report-screens")) }
    // The app's backend (its Supabase project) takes the anonymous reports.
    single { AnonymousReportUploader(AnonymousReportGateway(SuperClient.BACKEND_URL, SuperClient.PUBLIC_KEY, get()), Dispatchers.IO) }
    // appInfo and deviceInfo are lambdas, so their values are read when ClProblemReports calls
    // them, not at wiring time. uploader and playerReports use getOrNull and are null when no
    // module binds them, while the anonymous uploader must be bound. The SupervisorJob keeps one
    // failed child from cancelling the scope's other work.
    single<ProblemReports> {
        val context = androidContext()
        // Resolved once here and captured by the appInfo lambda below.
        val buildInfo = get<AppBuildInfo>()
        ClProblemReports(
            // Report files go under the cache directory, so the system may clear them when space is low.
            dir = File(context.cacheDir, "reports"),
            logs = ExportReportLogSource(LogExport(get())),
            settings = GatewayReportSettingsSource(get(), get(), get()),
            screens = get(),
            appInfo = {
                listOf(
                    "package" to context.packageName,
                    "version" to buildInfo.versionName,
                    "build_type" to buildInfo.buildKind,
                    "process" to "launcher",
                )
            },
            deviceInfo = {
                mapOf(
                    "manufacturer" to Build.MANUFACTURER,
                    "model" to Build.MODEL,
                    "android" to Build.VERSION.RELEASE,
                    "sdk" to Build.VERSION.SDK_INT.toString(),
                    "hardware" to Build.HARDWARE,
                )
            },
            resolver = context.contentResolver,
            dispatcher = Dispatchers.Default,
            scope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
            anonymousUploader = get(),
            uploader = getOrNull(),
            playerReports = getOrNull(),
        )
    }
    viewModel { ReportViewModel(get()) }
}
