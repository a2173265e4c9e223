/*
 * Renders one platform as a settings row that flags a setup problem before letting the user into
 * its shortcut menu. PlatformConfig works out at most one readiness issue from the platform
 * metadata and the player flag, builds a live tile view of the shortcut, and passes both, with
 * navigation callbacks, to PlatformSettingsRow. That row shows the issue as a badge icon and, when
 * tapped, opens a warning dialog whose confirm button jumps to the tab meant to resolve it. Rows
 * without an issue open the menu directly. Every callback PlatformConfig supplies plays the
 * secondary sound effect, including cancel.
 */
package com.k2.consolelauncher.frontend.presentation

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.ShortcutLocation
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.core.presentation.LocalSoundEffectsPlayer
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.core.presentation.settings.SettingsRow
import com.k2.consolelauncher.shortcuts.domain.BuildShortcutViewStateUseCase
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata
import com.k2.consolelauncher.shortcuts.domain.PlatformUriDataHelper
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.presentation.ShortcutIcon
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab
import com.k2.consolelauncher.shortcuts.presentation.openShortcutMenu
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons
import org.koin.compose.koinInject

@Composable
fun PlatformConfig(
    data: ShortcutData,
    playerMissing: Boolean,
    subtitle: String? = null,
    checked: Boolean? = null,
    onFixClick: (Boolean) -> Unit = {},
) {
    val entity = data.entity
    val platformName = data.runtimeInfo.displayTitle
    val navigator = LocalAppNavigator.current
    val player = LocalSoundEffectsPlayer.current
    val buildViewState = koinInject<BuildShortcutViewStateUseCase>()

    val metadata = data.metadata as? PlatformMetadata
    // The branches are checked in order, so a platform with both an empty decoded URI list and a
    // missing player reports only the ROM-source issue. The player issue shows up once a source
    // has been set.
    val readinessIssue: PlatformReadinessIssue? = when {
        PlatformUriDataHelper.decode(metadata?.uriDataJson).isEmpty() -> PlatformReadinessIssue(
            badgeText = stringResource(R.string.platform_issue_romsource),
            badgeIcon = ClIcons.toImageVector(ClIcon.Folder),
            dialogIssues = listOf(stringResource(R.string.issue_romsource, platformName)),
            fixButtonLabel = stringResource(R.string.issue_open_shortcut_fix),
            fixTab = ShortcutMenuTab.PlatformSettings,
        )
        playerMissing -> PlatformReadinessIssue(
            badgeText = stringResource(R.string.platform_issue_player),
            badgeIcon = ClIcons.toImageVector(ClIcon.Gamepad),
            dialogIssues = listOf(stringResource(R.string.issue_player, platformName)),
            fixButtonLabel = stringResource(R.string.issue_open_player_fix),
            fixTab = ShortcutMenuTab.PlayerInstall,
        )
        else -> null
    }

    // Live view state of the platform shortcut, shown as the row's trailing content.
    val viewFlow = remember(entity.id) {
        // Keying remember on entity.id builds the flow once per shortcut. Without the key, each
        // recomposition would create a new flow, and collectAsState would restart its collection.
        buildViewState(
            id = entity.id,
            viewType = ShortcutViewType.Tile,
            imageLocation = ShortcutLocation.AppDrawer,
            imageSortType = SortType.Default,
            badgeDepth = 1,
        )
    }
    // Stays null until the first emission, and the trailing slot renders nothing until then.
    val viewState by viewFlow.collectAsState(initial = null)

    // PlatformSettingsRow calls onClick only when issue is null, so this lambda opens
    // PlatformSettings in practice. The fix tab reaches the menu through onTap from the dialog's
    // confirm button. onFix is wired to cancel and only plays the sound.
    PlatformSettingsRow(
        label = platformName,
        issue = readinessIssue,
        onClick = {
            player.playSecondary()
            navigator.openShortcutMenu(entity.id, readinessIssue?.fixTab ?: ShortcutMenuTab.PlatformSettings)
        },
        onTap = { tab ->
            player.playSecondary()
            navigator.openShortcutMenu(entity.id, tab)
        },
        onFix = { player.playSecondary() },
        trailing = { viewState?.let { ShortcutIcon(it, Modifier) } },
        description = subtitle,
        checked = checked,
        onFixLinked = onFixClick,
    )
}

@Composable
fun PlatformSettingsRow(
    label: String,
    issue: PlatformReadinessIssue?,
    onClick: () -> Unit,
    onTap: (ShortcutMenuTab) -> Unit,
    onFix: () -> Unit,
    trailing: (@Composable () -> Unit)?,
    description: String?,
    checked: Boolean?,
    onFixLinked: ((Boolean) -> Unit)?,
) {
    // Saved across configuration changes and reset to false whenever label or issue changes, so a
    // dialog for an old issue does not reappear.
    var showDialog by rememberSaveable(label, issue) { mutableStateOf(false) }

    // When there is neither an issue badge nor a switch, the end content stays null and only the
    // caller's trailing content is drawn.
    val endContent: (@Composable () -> Unit)? = if (issue == null && checked == null) {
        null
    } else {
        {
            if (issue != null) {
                Icon(imageVector = issue.badgeIcon, contentDescription = issue.badgeText)
            }
            if (checked != null) {
                // If onFixLinked is null, the Material3 Switch still shows the checked value but
                // cannot be toggled.
                Switch(checked = checked, onCheckedChange = onFixLinked)
            }
        }
    }

    // A checked value adds a switch to the end slot; the row itself still opens.
    SettingsRow(
        title = label,
        description = description,
        onClick = {
            // Rows with a readiness issue explain it first instead of opening directly.
            if (issue != null) showDialog = true else onClick()
        },
        trailing = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The caller's trailing content (the shortcut tile) comes first, then the badge
                // and switch, in one vertically centred row.
                trailing?.invoke()
                endContent?.invoke()
            }
        },
    )

    // Checking issue again smart-casts it for the lambdas below and hides the dialog if the issue
    // disappears while showDialog is still true.
    if (showDialog && issue != null) {
        // Both buttons close the dialog before running their callback: confirm navigates to
        // issue.fixTab, and cancel calls onFix. Dismissing outside the buttons only closes it. The
        // issue texts are shown one per line.
        ClAlertDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showDialog = false
                    onTap(issue.fixTab)
                }) { Text(issue.fixButtonLabel) }
            },
            dismissButton = {
                TextButton(onClick = {
                    showDialog = false
                    onFix()
                }) { Text(stringResource(android.R.string.cancel)) }
            },
            icon = { Icon(Icons.Outlined.Warning, contentDescription = null) },
            title = { Text(stringResource(R.string.platform_issue_title)) },
            text = { Text(issue.dialogIssues.joinToString("\n")) },
        )
    }
}
