/*
 * Renders the notifications settings page: an access row, two display switches and a per-app hide
 * list, all driven by one NotificationsUiState. NotificationsPage collects the view model's state
 * and builds NotificationsActions. That object sends the access switch to the remembered access
 * prompt and every other control to a view-model setter. Both are passed into
 * NotificationsContent, whose only local state is whether the hidden-apps dialog is open. The view
 * model is refreshed on each resume. HiddenAppsDialog shows one switch per app and reports each
 * change as a package name plus a hidden flag.
 */
package com.k2.consolelauncher.settings.presentation.pages

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import com.k2.consolelauncher.core.domain.NotificationAccess
import com.k2.consolelauncher.core.domain.NotificationsGateway
import com.k2.consolelauncher.core.domain.LogOnLaunch
import com.k2.consolelauncher.core.domain.observeLifecycle
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog
import com.k2.consolelauncher.core.presentation.notifications.NotificationAccessPrompt
import com.k2.consolelauncher.core.presentation.notifications.rememberAccessPrompt
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.settings.SettingsButtonRow
import com.k2.consolelauncher.core.presentation.settings.SettingsSectionHeader
import com.k2.consolelauncher.core.presentation.settings.SettingsSwitchRow
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.settings.domain.LaunchableApp
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.notifications.NotificationsActions
import com.k2.consolelauncher.settings.presentation.notifications.NotificationsUiState
import com.k2.consolelauncher.settings.presentation.notifications.NotificationsViewModel
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * Leaf notifications page. The notification-access permission flow is
 * delegated to [rememberAccessPrompt] + [NotificationAccessPrompt]; this page
 * just wires the settings UI on top.
 */
@Composable
fun NotificationsPage(
    model: NotificationsViewModel = koinViewModel(),
    gateway: NotificationsGateway = koinInject(),
) {
    LogOnLaunch("NotificationsPage")
    val state by model.uiState.collectAsState()
    // The prompt is remembered with the gateway, so its step survives recomposition; only the
    // access switch talks to it, while the page's other actions go straight to the view model.
    val accessPrompt = rememberAccessPrompt(gateway)
    NotificationsContent(
        state = state,
        actions =
        NotificationsActions(
            onTurnOn = accessPrompt::updateStep,
            // Turning popups on without the overlay grant asks for it (the view model opens the
            // overlay permission screen).
            onPopupsChange = model::onNotificationsToggled,
            onShowTextChange = model::setShowText,
            onHiddenChange = model::setHidden,
        ),
    )
    // Re-check state whenever the page resumes.
    observeLifecycle(Lifecycle.Event.ON_RESUME) {
        // Runs on every ON_RESUME event, not just the first, so the state is re-read each time the
        // page comes back to the foreground.
        model.refresh()
    }
    // The prompt is drawn after the content so its dialog appears above the settings list.
    accessPrompt.Content()
}

@Composable
fun NotificationsContent(
    state: NotificationsUiState,
    actions: NotificationsActions,
) {
    val access = state.access
    val apps = state.apps
    // rememberSaveable keeps the dialog's open or closed state when the screen is recreated, so an
    // open dialog reappears after a configuration change.
    var showHidden by rememberSaveable { mutableStateOf(false) }
    // Any access value other than Granted counts as not granted, which disables the three rows
    // after the access row.
    val granted = access == NotificationAccess.Granted

    SettingsSectionHeader(
        stringResource(R.string.settings_subgroup_stay_informed),
        key = SettingsCatalog.Notifications.accessSection.key,
    )
    // Only Granted gets its own text; every other access state falls back to the default
    // description.
    val permissionText = when (access) {
        NotificationAccess.Granted -> stringResource(R.string.notifications_access_granted)
        else -> stringResource(R.string.notifications_access_default)
    }
    // The new checked value from the switch is ignored: every tap, on or off, calls onTurnOn. The
    // switch's position comes only from state.access, so it moves only after the state changes.
    SettingsSwitchRow(
        title = stringResource(R.string.notifications_grant_access_title),
        checked = granted,
        onCheckedChange = { actions.onTurnOn() },
        modifier = Modifier.searchTarget(SettingsCatalog.Notifications.access),
        description = permissionText,
    )

    SettingsSectionHeader(
        stringResource(R.string.settings_subgroup_guard),
        key = SettingsCatalog.Notifications.displaySection.key,
    )
    // checked mirrors state.popups and changes are passed unchanged to the view model; the row can
    // be used only while access is granted.
    SettingsSwitchRow(
        title = stringResource(R.string.notifications_show_names_title),
        checked = state.popups,
        onCheckedChange = actions.onPopupsChange,
        modifier = Modifier.searchTarget(SettingsCatalog.Notifications.popups),
        description = buildString {
            append(stringResource(R.string.notifications_show_names_description))
            // The suffix explains why turning popups on leads to the overlay permission screen
            // instead of taking effect.
            if (!state.overlayGranted) {
                // The newline puts the unavailable suffix on its own line under the main
                // description; it is added only while the overlay grant is missing.
                append("\n")
                append(stringResource(R.string.notifications_show_names_unavailable_suffix))
            }
        },
        enabled = granted,
    )
    SettingsSwitchRow(
        title = stringResource(R.string.notifications_autohide_title),
        checked = state.showText,
        onCheckedChange = actions.onShowTextChange,
        modifier = Modifier.searchTarget(SettingsCatalog.Notifications.showText),
        description = stringResource(R.string.notifications_autohide_description),
        enabled = granted,
    )

    // With no hidden packages the value shows the empty text; otherwise it shows the count string,
    // for example three hidden packages give the count text filled with 3.
    SettingsButtonRow(
        title = stringResource(R.string.notifications_hide_from_apps_title),
        value = if (state.hidden.isEmpty()) {
            stringResource(R.string.notifications_hide_from_apps_empty)
        } else {
            stringResource(R.string.notifications_hide_from_apps_count, state.hidden.size)
        },
        onClick = { showHidden = true },
        modifier = Modifier.searchTarget(SettingsCatalog.Notifications.hiddenApps),
        description = stringResource(R.string.notifications_hide_from_apps_description),
        enabled = granted,
    )
    // The dialog reads apps and hidden packages from the current state, so toggles it sends
    // through onHiddenChange show up once the view model publishes a new state.
    if (showHidden) {
        HiddenAppsDialog(
            apps = apps,
            hiddenPackages = state.hidden,
            onHiddenChanged = actions.onHiddenChange,
            onDismiss = { showHidden = false },
        )
    }
}

// One switch per app; switching an app off hides its notifications.
@Composable
fun HiddenAppsDialog(
    apps: List<LaunchableApp>,
    hiddenPackages: Set<String>,
    onHiddenChanged: (String, Boolean) -> Unit,
    onDismiss: () -> Unit,
) {
    // closeFocus is attached to the OK button; lastAppFocus is recreated whenever the apps list
    // changes and is attached to the last app row.
    val closeFocus = remember { FocusRequester() }
    val lastAppFocus = remember(apps) { FocusRequester() }
    ClAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onDismiss,
                modifier = Modifier.focusRequester(closeFocus),
            ) {
                Text(stringResource(android.R.string.ok))
            }
        },
        title = { Text(stringResource(R.string.notifications_hide_from_apps_title)) },
        text = {
            LazyColumn {
                // A switch is on when its package is not hidden, and the reported flag is the
                // inverse of the switch. For example, if "a" is hidden its switch is off, and
                // turning it on calls onHiddenChanged("a", false).
                items(apps) { app ->
                    SettingsSwitchRow(
                        title = app.label,
                        checked = app.packageName !in hiddenPackages,
                        onCheckedChange = { include: Boolean -> onHiddenChanged(app.packageName, !include) },
                        modifier = if (app == apps.lastOrNull()) {
                            Modifier.focusRequester(lastAppFocus)
                        } else {
                            Modifier
                        },
                    )
                }
            }
        },
    )
}
