/*
 * Builds a plain-text summary of the user's setup from three settings gateways, read once per
 * describe call. Home, system and display values become labelled lines, with a blank line between
 * the three groups. Each display profile gets one indented line.
 */
package com.k2.consolelauncher.report

import com.k2.consolelauncher.core.domain.DisplaySettingsGateway
import com.k2.consolelauncher.core.domain.HomeSettingsGateway
import com.k2.consolelauncher.core.domain.SystemSettingsGateway

/** Describes the user's theme, display, drawer and display-profile setup. */
class GatewayReportSettingsSource(
    private val homeSettings: HomeSettingsGateway,
    private val displaySettings: DisplaySettingsGateway,
    private val systemSettings: SystemSettingsGateway,
) : ReportSettingsSource {

    override fun describe(): String {
        // Each value is read at call time, so the text is a snapshot, and later setting changes do
        // not alter a string already returned.
        val home = homeSettings.homeFlow.value
        val display = displaySettings.display.value
        val system = systemSettings.loadSettings().value
        val builder = StringBuilder()
        builder.append("Home theme (landscape): ").append(home.currentHomeTheme.name).append('\n')
        builder.append("Home theme (portrait): ").append(home.portraitHome.name).append('\n')
        builder.append("Portrait layout: ").append(home.portraitLayout.name).append('\n')
        builder.append("Portrait top screen: ").append(home.portraitTopScreen.name).append('\n')
        builder.append(
            "Home sort: ${home.homeSortType.name}; drawer sort: ${home.drawerSortType.name}; " +
                "folder sort: ${home.folderSortType.name}; folder view: ${home.folderViewType.name}",
        ).append('\n')
        // Shortcuts and dock buttons appear only as counts; their contents are left out.
        builder.append("Home shortcuts: ${home.homeShortcuts.size}; dock buttons: ${home.dockButtons.size}")
        // This line ends the home group and leaves one blank line before the system group.
        builder.append("\n\n")
        builder.append("Orientation: ").append(system.orientation.name).append('\n')
        builder.append("Open TV activities: ").append(system.openTVActivities)
        builder.append("\n\n")
        builder.append("Auto launch on a new display: ").append(display.autoLaunchOnNewDisplay).append('\n')
        builder.append("Dim other displays on launch: ").append(display.dimSecondaryDisplaysOnLaunch).append('\n')
        builder.append("Apps with their own launch display: ").append(display.appLaunchDisplays.size).append('\n')
        val profiles = display.displayProfiles
        builder.append("Display profiles: ").append(profiles.size).append('\n')
        // Profiles are numbered from 1, so the first entry reads profile 1.
        profiles.forEachIndexed { index, profile ->
            val content = profile.displayContent.values.map { it.name }
                .distinct()
                .joinToString(", ")
            builder.append(
                "  profile ${index + 1}: ${profile.screenConfiguration.size} screens, " +
                    "launch mode ${profile.launchMode}, follows home ${profile.followsHome}, " +
                    "content $content",
            ).append('\n')
        }
        return builder.toString()
    }
}
