/*
 * Composables that draw the onboarding wizard's steps: granting permissions, a notice when no
 * platform was created, setting up players, RetroAchievements sign-in and the final loading
 * screen. Each step hands its title, subtitle, icon and buttons to StepLayout, and most steps map
 * the controller's primary and secondary keys through onboardingKeys to the same callbacks as the
 * on-screen buttons. The list steps build their rows with StepRow: text on the left and an action
 * slot on the right. The sections keep no state of their own, so all data comes in as parameters
 * and every choice goes out through a callback.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.EmojiEvents
import androidx.compose.material.icons.rounded.FolderOff
import androidx.compose.material.icons.rounded.SportsEsports
import androidx.compose.material.icons.rounded.VerifiedUser
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.PermissionState
import com.k2.consolelauncher.feature.home.onboarding.domain.CoreDownloadState
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingPermissionRow
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingPlatformInstallItem
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingState
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingButton
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingButtonStyle
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingColumn
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingIcon
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingNavButtons
import com.k2.consolelauncher.feature.home.onboarding.presentation.StepLayout
import com.k2.consolelauncher.feature.home.onboarding.presentation.onboardingKeys

/** A row of a step's list: its label and line on the left, its action on the right. */
@Composable
internal fun StepRow(title: String, line: String?, action: @Composable () -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // The weight makes the text column take all width left over after the action, so the
        // action keeps its natural size at the right edge and long titles wrap instead of pushing
        // it off.
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            // A null line draws the title alone; the players step passes null for rows with no
            // core download recorded.
            if (line != null) Text(line, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        action()
    }
}

/**
 * The permissions step: each permission that still needs granting offers its grant button (by its
 * index in [items]); the help dialog shows for [helpPermissionId] while one is set.
 */
@Composable
internal fun PermissionsSection(
    items: List<OnboardingPermissionRow>,
    helpPermissionId: String?,
    onGrant: (Int) -> Unit,
    onContinue: () -> Unit,
    onSkip: () -> Unit,
    onHelpContinue: () -> Unit,
    onHelpOpenAppInfo: () -> Unit,
    onHelpDismiss: () -> Unit,
) {
    // The primary key continues and the secondary key skips, matching the nav buttons below.
    StepLayout(
        title = stringResource(R.string.onboarding_permissions_title),
        modifier = onboardingKeys(onPrimary = onContinue, onSecondary = onSkip),
        subtitle = stringResource(R.string.onboarding_permissions_subtitle),
        icon = { OnboardingIcon(Icons.Rounded.VerifiedUser) },
        secondaryAction = { OnboardingNavButtons(onNext = onContinue, onSecondary = onSkip) },
        extra = {
            OnboardingColumn {
                // The index given to onGrant is the row's position in items, so the caller must
                // resolve it against the same list it passed in.
                items.forEachIndexed { index, row ->
                    StepRow(stringResource(row.title), stringResource(row.description)) {
                        // Only Granted shows the label; every other permission state offers the
                        // grant button.
                        if (row.state == PermissionState.Granted) {
                            Text(stringResource(R.string.onboarding_permission_granted), color = MaterialTheme.colorScheme.primary)
                        } else {
                            // The test tag is built from the row id, so it stays stable even if
                            // the rows change order.
                            OnboardingButton(stringResource(R.string.onboarding_permission_grant), { onGrant(index) }, Modifier.testTag("onboarding-permission-${row.id}"))
                        }
                    }
                }
            }
        },
    )
    // When helpPermissionId is null or matches no row, helpRow is null and no dialog shows; with
    // duplicate ids the first row wins.
    val helpRow = items.firstOrNull { it.id == helpPermissionId }
    if (helpRow != null) {
        // The dialog is drawn after the step layout so it sits on top of it. Tapping outside it
        // calls onHelpDismiss, while its two buttons continue or open the app info.
        AlertDialog(
            onDismissRequest = onHelpDismiss,
            title = { Text(stringResource(helpRow.permissionName)) },
            text = { Text(stringResource(R.string.onboarding_permission_help)) },
            confirmButton = { TextButton(onHelpContinue) { Text(stringResource(R.string.onboarding_continue)) } },
            dismissButton = { TextButton(onHelpOpenAppInfo) { Text(stringResource(R.string.onboarding_permission_app_info)) } },
        )
    }
}

/** Shown when no platform was created: setup goes on, folders can be added later. */
@Composable
internal fun PlatformsSkippedSection(onContinue: () -> Unit) {
    // Only the primary key is mapped here, so this step has no skip.
    StepLayout(
        title = stringResource(R.string.onboarding_platforms_skipped_title),
        modifier = onboardingKeys(onPrimary = onContinue),
        subtitle = stringResource(R.string.onboarding_platforms_skipped_subtitle),
        icon = { OnboardingIcon(Icons.Rounded.FolderOff) },
        primaryEnabled = true,
        secondaryAction = { OnboardingNavButtons(onNext = onContinue) },
    )
}

/**
 * The players step: each platform without a player offers to install one, or to download its
 * RetroArch core (showing that download's state); RetroArch's folder access is asked for first when
 * it is missing.
 */
@Composable
internal fun InstallEmulatorsSection(
    missingPlatformIds: List<OnboardingPlatformInstallItem>,
    onSkip: () -> Unit,
    onInstallClick: (String) -> Unit,
    coreDownloads: Map<String, CoreDownloadState>,
    onDownloadCore: (String) -> Unit,
    onDownloadAllCores: () -> Unit,
    needsRetroArchAccess: Boolean,
    onGiveRetroArchAccess: () -> Unit,
) {
    // Only the secondary key is mapped, and Next also calls onSkip, so leaving this step is the
    // same action whether or not any player is ready.
    StepLayout(
        title = stringResource(R.string.onboarding_players_title),
        modifier = onboardingKeys(onSecondary = onSkip),
        subtitle = stringResource(R.string.onboarding_players_subtitle),
        icon = { OnboardingIcon(Icons.Rounded.SportsEsports) },
        secondaryAction = { OnboardingNavButtons(onNext = onSkip) },
        extra = {
            OnboardingColumn {
                // The access button takes precedence: download-all appears only once access is no
                // longer needed and at least one row has a core name.
                if (needsRetroArchAccess) {
                    OnboardingButton(stringResource(R.string.onboarding_players_retroarch_access), onGiveRetroArchAccess, style = OnboardingButtonStyle.Filled)
                } else if (missingPlatformIds.any { it.coreName != null }) {
                    OnboardingButton(stringResource(R.string.onboarding_players_download_all), onDownloadAllCores)
                }
                missingPlatformIds.forEach { item ->
                    val core = item.coreName
                    // Rows without a core, or whose core has no entry in coreDownloads, get a null
                    // download.
                    val download = core?.let { coreDownloads[it] }
                    // The row's second line is the download state's name, and it is absent when no
                    // download is recorded.
                    StepRow(item.shortName, download?.name) {
                        // Branch order matters. An installed row whose core is still Downloading
                        // shows ready, and a running download shows the spinner in place of a
                        // second download button.
                        when {
                            item.installed || download == CoreDownloadState.Done -> Text(stringResource(R.string.onboarding_players_ready), color = MaterialTheme.colorScheme.primary)
                            download == CoreDownloadState.Downloading -> CircularProgressIndicator()
                            // The local core is used because the click lambda needs a value
                            // already known to be non-null.
                            core != null -> OnboardingButton(stringResource(R.string.onboarding_players_download), { onDownloadCore(core) })
                            else -> OnboardingButton(stringResource(R.string.onboarding_players_install), { onInstallClick(item.id) })
                        }
                    }
                }
            }
        },
    )
}

/** The RetroAchievements step: sign in, read how it works, or skip. */
@Composable
internal fun RetroAchievementsSection(onShowLogin: () -> Unit, onShowTutorial: () -> Unit, onSkip: () -> Unit) {
    // The primary key signs in, the same as Next, which is labelled sign-in here; the tutorial is
    // reachable only through its text button.
    StepLayout(
        title = stringResource(R.string.onboarding_ra_title),
        modifier = onboardingKeys(onPrimary = onShowLogin, onSecondary = onSkip),
        subtitle = stringResource(R.string.onboarding_ra_subtitle),
        icon = { OnboardingIcon(Icons.Rounded.EmojiEvents) },
        primaryAction = { OnboardingButton(stringResource(R.string.onboarding_ra_tutorial), onShowTutorial, style = OnboardingButtonStyle.Text) },
        secondaryAction = { OnboardingNavButtons(onNext = onShowLogin, onSecondary = onSkip, nextLabel = R.string.onboarding_ra_sign_in) },
    )
}

/** The last step: the startup work's progress text under a spinner. */
@Composable
internal fun LoadingSection(state: OnboardingState) {
    // This step maps no keys and offers no buttons; it only shows the loading progress text.
    StepLayout(
        title = stringResource(R.string.startup_queued),
        subtitle = state.loading.progressText,
        icon = { CircularProgressIndicator() },
        primaryEnabled = true,
    )
}
