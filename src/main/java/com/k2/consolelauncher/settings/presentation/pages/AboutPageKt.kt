/*
 * Builds the About settings page in Compose: AboutPage resolves the view models and injected
 * services, wraps export and updater state into LogExportPanel and UpdatesPanel bundles, and
 * passes everything to AboutPageContent. AboutPageContent keeps the open sub-page in saveable
 * state and shows either the hub (AboutContent) or one covered sub-page for What's new, credits or
 * the problem report. A predictive back gesture clears the open sub-page. Log export runs from a
 * document picker through LogExportViewModel, and a LaunchedEffect turns each finished result into
 * a notification. While settings indexing is on, the hub, What's new and credits are composed
 * together and every CreditNotice is forced open.
 */
@file:JvmName("AboutPageKt")

package com.k2.consolelauncher.settings.presentation.pages

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.AppBuildInfo
import com.k2.consolelauncher.core.domain.AppUpdater
import com.k2.consolelauncher.core.domain.LicensesLauncher
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.ProblemReports
import com.k2.consolelauncher.core.github.Changelog
import com.k2.consolelauncher.core.presentation.predictiveBackPopModifier
import com.k2.consolelauncher.core.presentation.rememberPredictiveBackPop
import com.k2.consolelauncher.core.presentation.report.ReportPanel
import com.k2.consolelauncher.core.presentation.settings.SettingsButtonRow
import com.k2.consolelauncher.core.presentation.settings.SettingsCoveredContainer
import com.k2.consolelauncher.core.presentation.settings.SettingsRow
import com.k2.consolelauncher.core.presentation.settings.SettingsSectionHeader
import com.k2.consolelauncher.core.presentation.settings.SettingsSubPageTitle
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.logexport.LogExport
import com.k2.consolelauncher.settings.logexport.LogExportState
import com.k2.consolelauncher.settings.logexport.LogExportViewModel
import com.k2.consolelauncher.settings.presentation.about.AboutState
import com.k2.consolelauncher.settings.presentation.about.AboutViewModel
import java.time.Year
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.context.GlobalContext
import com.k2.consolelauncher.ui.theme.LocalThemeTokens

/**
 * Each entry pairs a string-resource title with a URL; CreditsPage renders one button row per
 * entry, in this list order.
 */
val credits = listOf(
    Credit(R.string.about_credit_icons, "https://icon-artist.example/"),
    Credit(R.string.about_credit_wallpapers, "https://wallpaper-artist.example/"),
    Credit(R.string.about_credit_phosphor_icons, "https://phosphoricons.com/"),
    Credit(R.string.about_credit_pixel_art, "https://pixel-artist.example/"),
    Credit(R.string.about_credit_button_icons, "https://button-artist.example/ps4-buttons"),
    Credit(R.string.about_credit_video_tutorial, "https://video-tutorial.example/"),
    Credit(R.string.about_credit_launchbox_db, "https://gamesdb.launchbox-app.com/"),
    Credit(
        R.string.about_credit_console_logos,
        "https://archive.org/details/console-logos-professionally-redrawn-plus-official-versions",
    ),
)

/**
 * The About hub's rows: version (opens What's new), links, report problem, optional log export,
 * credits, the optional Updates section, local device info and the copyright caption.
 */
@Composable
fun AboutContent(
    state: AboutState,
    version: String,
    year: Int,
    onOpenUri: (String) -> Unit,
    onOpenSubPage: (AboutSubPage) -> Unit,
    updatesPanel: UpdatesPanel?,
    logExportPanel: LogExportPanel?,
    onReport: () -> Unit,
) {
    // The header carries the catalog section key, and each row below is tagged with its own
    // catalog entry through searchTarget.
    SettingsSectionHeader(stringResource(R.string.about_section_title), key = SettingsCatalog.About.consoleLauncherSection.key)
    // Tapping the version row sets the What's new sub-page; AboutPageContent then stops showing
    // the hub unless indexing is on.
    SettingsButtonRow(
        title = stringResource(R.string.setting_settings_about_version),
        modifier = Modifier.searchTarget(SettingsCatalog.About.version),
        onClick = { onOpenSubPage(AboutSubPage.WhatsNew) },
        value = version,
    )
    SettingsButtonRow(
        title = stringResource(R.string.settings_row_changelog),
        value = stringResource(R.string.about_community_value),
        modifier = Modifier.searchTarget(SettingsCatalog.About.discordServer),
        onClick = { onOpenUri("https://github.com/") },
    )
    SettingsButtonRow(
        title = stringResource(R.string.about_report_problem_title),
        value = stringResource(R.string.about_report_problem_value),
        modifier = Modifier.searchTarget(SettingsCatalog.About.submitIssue),
        onClick = onReport,
    )
    // AboutPage always passes a panel, so this row is left out only when another caller passes
    // null.
    if (logExportPanel != null) {
        val working = logExportPanel.working
        // While an export is working, the row is disabled so a second tap cannot start another
        // export, and a spinner fills the trailing slot; otherwise that slot is empty.
        SettingsRow(
            title = stringResource(R.string.settings_export_logs),
            description = stringResource(R.string.about_export_logs_desc),
            onClick = logExportPanel.onExport,
            modifier = Modifier.searchTarget(SettingsCatalog.About.exportLogs),
            enabled = !working,
            trailing = if (working) { { CircularProgressIndicator() } } else null,
        )
    }
    // This extra row appears only when the view model reports isSwitchRoot.
    if (state.isSwitchRoot) {
        SettingsButtonRow(
            title = stringResource(R.string.settings_row_report),
            onClick = { onOpenUri("https://github.com/") },
        )
    }
    // The credits row opens the Licenses sub-page, which AboutPageContent renders as CreditsPage
    // rather than opening the licenses screen directly.
    SettingsButtonRow(
        title = stringResource(R.string.settings_row_credits),
        value = stringResource(R.string.settings_row_credits_value),
        modifier = Modifier.searchTarget(SettingsCatalog.About.licenses),
        onClick = { onOpenSubPage(AboutSubPage.Licenses) },
    )

    // Updates: a titled section built from the live [UpdatesPanel] (see UpdatesSection.kt).
    updatesPanel?.let { UpdatesSection(it) }

    // Local device info - a titled section just above the copyright line.
    if (state.deviceInfoLines.isNotEmpty()) {
        // The device info lines are joined with newlines into a single caption, one line per
        // entry.
        SettingsSectionHeader(stringResource(R.string.about_local_info_title))
        Text(
            text = state.deviceInfoLines.joinToString("\n"),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            color = LocalThemeTokens.current.colors.textSecondary,
            style = LocalThemeTokens.current.typography.caption,
        )
    }

    // Copyright: a plain caption at the very end of About (not a section card).
    Text(
        text = stringResource(R.string.about_copyright, year),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        color = LocalThemeTokens.current.colors.textSecondary,
        style = LocalThemeTokens.current.typography.caption,
    )
}

/**
 * About settings page: resolves the view models, injected services and the optional updater and
 * hands them to [AboutPageContent].
 */
@Composable
fun AboutPage() {
    val vm: AboutViewModel = koinViewModel()
    val buildInfo: AppBuildInfo = koinInject()
    val licenses: LicensesLauncher = koinInject()
    val problemReports: ProblemReports = koinInject()
    // The state is collected lifecycle-aware, so the page recomposes whenever AboutViewModel emits
    // a new AboutState.
    val state by vm.stateFlow.collectAsStateWithLifecycle()
    // The updater is only resolved when a Koin context exists and LocalIsDebugQA is off.
    val isDebugQA = LocalIsDebugQA.current
    // The getOrNull check keeps koinInject from running without a started Koin context. With no
    // updater, updaterState and updatesPanel both end up null and the Updates section is omitted.
    val appUpdater: AppUpdater? =
        if (!isDebugQA && GlobalContext.getOrNull() != null) koinInject() else null
    // This is a snapshot of the updater's current state, and it is null whenever appUpdater is
    // null.
    val updaterState = appUpdater?.state?.collectAsStateWithLifecycle()?.value
    val context = LocalContext.current
    val uri = LocalUriHandler.current

    val logExport: LogExportViewModel = koinViewModel()
    val exportState by logExport.state.collectAsStateWithLifecycle()
    // The logs are written into the document the user creates; a cancelled picker (no uri)
    // exports nothing.
    val fileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/zip")) { uri ->
        if (uri != null) logExport.export(uri.toString())
    }
    // Resources are captured during composition so the effect and the onExport lambda can resolve
    // strings outside it.
    val resources = LocalResources.current
    // Reports the export outcome as a notification, then resets the export state.
    LaunchedEffect(exportState) {
        // The effect restarts on each exportState change. Done posts a save notice and Failed
        // posts an error that includes its message. Any other state returns early and skips
        // clearResult, so only finished results are reset.
        when (val s = exportState) {
            LogExportState.Done -> NotificationManager.show(
                NotificationIcon.Save,
                resources.getString(R.string.about_export_logs_done),
            )

            is LogExportState.Failed -> NotificationManager.showError(
                resources.getString(R.string.about_export_logs_failed, s.message),
                NotificationDuration.Normal,
            )

            else -> return@LaunchedEffect
        }
        // Clearing the result after notifying means a later restart of this effect does not post
        // the same outcome again.
        logExport.clearResult()
    }
    val onOpenUri = uri::openUri
    // The row counts as working only in the Working state; Done and Failed re-enable it.
    val logExportPanel = LogExportPanel(
        working = exportState == LogExportState.Working,
        onExport = {
            // The picker is offered a time-stamped zip name; a failure to name it or open the
            // picker is shown as an error notice.
            runCatching {
                // The suggested name is the fixed prefix, the injected clock's time formatted by
                // LogExport.fileNameFormatter, and ".zip"; the picker creates an application/zip
                // document.
                fileLauncher.launch("console-launcher-logs-" + logExport.clock().format(LogExport.fileNameFormatter) + ".zip")
            }.onFailure { NotificationManager.showError(resources.getString(R.string.about_export_logs_open_failed)) }
        },
    )
    // Each opening of the report sub-page gets its own report flow (a flow starts only once).
    var reportOpenings by rememberSaveable { mutableStateOf(0) }
    // Each tap on report bumps the saveable counter and clears the stored problem-report drafts.
    // The counter keys the report view model in reportContent, so every opening gets a fresh one.
    val onReport = { reportOpenings++; problemReports.clearDrafts() }
    // The Updates section needs both an updater and a state snapshot; if either is missing, the
    // panel is null.
    val updatesPanel = if (appUpdater != null && updaterState != null) {
        UpdatesPanel(
            state = updaterState,
            onChannel = appUpdater::setChannel,
            onAutoUpdate = appUpdater::setAutoCheck,
            onCheckNow = appUpdater::checkNow,
            onInstall = appUpdater::installNow,
            onOptimise = appUpdater::optimiseNow,
            onInstallPermissionDismissed = appUpdater::dismissInstallPermission,
            onInstallPermissionResumed = appUpdater::recheckInstallPermission,
        )
    } else {
        null
    }
    AboutPageContent(
        state = state,
        version = buildInfo.versionName,
        year = Year.now().value,
        onOpenUri = onOpenUri,
        onLicenses = { licenses.open(context) },
        whatsNewContent = { Changelog() },
        logExportPanel = logExportPanel,
        updatesPanel = updatesPanel,
        onReport = onReport,
        reportContent = { ReportPanel(koinViewModel(key = "report$reportOpenings"), true, Modifier) },
    )
}

/**
 * The About hub plus its sub-pages (What's new, credits, report problem). A predictive back pop
 * closes the open sub-page; while [LocalSettingsIndexing] is set, the hub and the What's new and
 * credits sub-pages are composed together.
 */
@Composable
fun AboutPageContent(
    state: AboutState,
    version: String,
    year: Int,
    onOpenUri: (String) -> Unit,
    onLicenses: () -> Unit,
    whatsNewContent: @Composable () -> Unit,
    logExportPanel: LogExportPanel?,
    updatesPanel: UpdatesPanel?,
    onReport: () -> Unit,
    reportContent: @Composable () -> Unit,
) {
    // The sub-page is kept saveable so the open sub-page survives recreation; null means the hub
    // is showing.
    var subPage by rememberSaveable { mutableStateOf<AboutSubPage?>(null) }
    val indexing = LocalSettingsIndexing.current
    // The back pop is armed only while a sub-page is open; running it sets subPage back to null,
    // which shows the hub again.
    val backPop = rememberPredictiveBackPop(subPage != null) { subPage = null }
    if (subPage == null || indexing) {
        // The report callback runs the outer onReport first (counter bump and draft clearing) and
        // only then opens the Report sub-page, so the new view model key is in place when
        // reportContent composes.
        AboutContent(
            state = state,
            version = version,
            year = year,
            onOpenUri = onOpenUri,
            onOpenSubPage = { subPage = it },
            updatesPanel = updatesPanel,
            logExportPanel = logExportPanel,
            onReport = {
                onReport()
                subPage = AboutSubPage.Report
            },
        )
    }
    // While indexing, this sub-page is composed even when it is not the open one.
    if (subPage == AboutSubPage.WhatsNew || indexing) {
        SettingsCoveredContainer(Modifier.predictiveBackPopModifier(backPop)) { whatsNewContent() }
    }
    if (subPage == AboutSubPage.Licenses || indexing) {
        SettingsCoveredContainer(Modifier.predictiveBackPopModifier(backPop)) { CreditsPage(onOpenUri, onLicenses) }
    }
    // Unlike What's new and credits, the report sub-page is never composed for indexing; it shows
    // only when it is actually open.
    if (subPage == AboutSubPage.Report) {
        SettingsCoveredContainer(Modifier.predictiveBackPopModifier(backPop)) { reportContent() }
    }
}

/**
 * A collapsible notice: a header row that toggles [body] and [content] below it. Always expanded
 * while [LocalSettingsIndexing] is set.
 */
@Composable
fun CreditNotice(
    title: String,
    body: String,
    content: @Composable () -> Unit = {},
) {
    // Each notice keeps its own saveable flag and starts collapsed.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // Tapping the header flips the flag. The arrow points up whenever the body is shown, including
    // when indexing forces it open.
    SettingsRow(
        title = title,
        onClick = { expanded = !expanded },
        trailing = {
            Icon(
                if (expanded || LocalSettingsIndexing.current) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
            )
        },
    )
    // Indexing forces the body and content visible whatever expanded holds, so a tap changes
    // nothing on screen while it is set.
    if (expanded || LocalSettingsIndexing.current) {
        Text(
            text = body,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = LocalThemeTokens.current.colors.textSecondary,
            style = LocalThemeTokens.current.typography.caption,
        )
        // The content slot defaults to empty; only the source notice below fills it, with a link
        // row.
        content()
    }
}

/**
 * "Credits" sub-page: a title, a link row per [credits] entry (a tap opens the URL directly), the
 * collapsible notices and a row that opens the licenses screen.
 */
@Composable
fun CreditsPage(
    onOpenUri: (String) -> Unit,
    onLicenses: () -> Unit,
) {
    SettingsSubPageTitle(stringResource(R.string.settings_row_credits))
    SettingsSectionHeader(stringResource(R.string.settings_credits_intro))
    // Each credit becomes a row whose tap passes that credit's URL to onOpenUri.
    credits.forEach { credit ->
        SettingsButtonRow(
            title = stringResource(credit.title),
            onClick = { onOpenUri(credit.url) },
        )
    }
    SettingsSectionHeader(stringResource(R.string.settings_credits_missing))
    CreditNotice(stringResource(R.string.about_notice_trademarks_title), stringResource(R.string.about_notice_trademarks_body))
    CreditNotice(stringResource(R.string.about_notice_artwork_title), stringResource(R.string.about_notice_artwork_body))
    // The trailing lambda becomes the notice's content, so this link row appears only while the
    // notice is expanded or indexing is on.
    CreditNotice(stringResource(R.string.about_notice_source_title), stringResource(R.string.about_notice_source_body)) {
        SettingsButtonRow(
            title = stringResource(R.string.about_notice_source_title),
            onClick = { onOpenUri("https://github.com/") },
        )
    }
    // The last row calls onLicenses, which AboutPage wires to licenses.open with the current
    // context.
    SettingsButtonRow(
        title = stringResource(R.string.about_open_source_licences),
        onClick = onLicenses,
    )
}
