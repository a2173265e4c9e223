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
import com.k2.consolelauncher.core.domain.observeLifecycle
import com.k2.consolelauncher.core.domain.onLifecycleEvents
import com.k2.consolelauncher.core.presentation.access.RestrictedAccessPrompt
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog
import com.k2.consolelauncher.core.presentation.notifications.NotificationAccessPrompt
import com.k2.consolelauncher.core.presentation.notifications.rememberAccessPrompt
import com.k2.consolelauncher.core.presentation.settings.ButtonSettingItem
import com.k2.consolelauncher.core.presentation.settings.SubGroupTitle
import com.k2.consolelauncher.core.presentation.settings.SwitchSettingItem
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.settings.R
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
    observeLifecycle("NotificationsPage")
    val state by model.uiState.collectAsState()
    val accessPrompt = rememberAccessPrompt(gateway)
    val restrictedAccessPrompt = remember { RestrictedAccessPrompt() }
    NotificationsContent(
        state = state,
        actions =
        NotificationsActions(
            onTurnOnAskNotifications = accessPrompt::onTurnOn,
            onSetShowText = { enabled ->
                // Without privacy-guard support the user has to allow restricted settings in app info first.
                if (enabled && !state.couldUsePrivacyGuard) {
                    // openAppInfo is passed as the action so the prompt, not this page, decides
                    // when to leave for the app info screen.
                    restrictedAccessPrompt.show(model::openAppInfo)
                } else {
                    model.setShowAppNames(enabled)
                }
            },
            onSetAutoHide = model::setShowText,
            onSetHidden = model::setHidden,
        ),
    )
    // Re-check state whenever the page resumes.
    onLifecycleEvents(Lifecycle.Event.ON_RESUME) {
        model.refresh()
    }
    // Both prompts are drawn after the content so their dialogs appear above the settings list.
    accessPrompt.Content()
    restrictedAccessPrompt.Content()
}

@Composable
fun NotificationsContent(
    state: NotificationsUiState,
    actions: NotificationsActions,
) {
    val access = state.access
    val apps = state.apps
    // rememberSaveable keeps the dialog open across configuration changes and process recreation;
    // a plain remember would close it on rotation.
    var showHidden by rememberSaveable { mutableStateOf(false) }
    val granted = access == NotificationAccess.Granted

    SubGroupTitle(
        stringResource(R.string.settings_subgroup_stay_informed),
        searchKey = SettingsCatalog.Notifications.StayInformed.key,
    )
    // Any access value other than Granted, including denied or unknown, shows the default text.
    val permissionText = when (access) {
        NotificationAccess.Granted -> stringResource(R.string.notifications_access_granted)
        else -> stringResource(R.string.notifications_access_default)
    }
    SwitchSettingItem(
        titleText = stringResource(R.string.notifications_grant_access_title),
        checked = granted,
        onCheckedChange = { actions.onTurnOnAskNotifications() },
        modifier = Modifier.searchTarget(SettingsCatalog.Notifications.TurnOn),
        descriptionText = permissionText,
    )

    SubGroupTitle(
        stringResource(R.string.settings_subgroup_guard),
        searchKey = SettingsCatalog.Notifications.Guard.key,
    )
    SwitchSettingItem(
        titleText = stringResource(R.string.notifications_show_names_title),
        checked = state.showText,
        onCheckedChange = actions.onSetShowText,
        modifier = Modifier.searchTarget(SettingsCatalog.Notifications.ShowAppNames),
        descriptionText = buildString {
            append(stringResource(R.string.notifications_show_names_description))
            // The suffix explains why enabling app names leads to the restricted-settings prompt
            // instead of taking effect.
            if (!state.couldUsePrivacyGuard) {
                append("\n")
                append(stringResource(R.string.notifications_show_names_unavailable_suffix))
            }
        },
        enabled = granted,
        greyedOut = true,
    )
    SwitchSettingItem(
        titleText = stringResource(R.string.notifications_autohide_title),
        checked = state.autoHide,
        onCheckedChange = actions.onSetAutoHide,
        modifier = Modifier.searchTarget(SettingsCatalog.Notifications.AutoHide),
        descriptionText = stringResource(R.string.notifications_autohide_description),
        enabled = granted,
        greyedOut = true,
    )

    ButtonSettingItem(
        titleText = stringResource(R.string.notifications_hide_from_apps_title),
        buttonText = if (apps.isEmpty()) {
            stringResource(R.string.notifications_hide_from_apps_empty)
        } else {
            stringResource(R.string.notifications_hide_from_apps_count, apps.size)
        },
        onClick = { showHidden = true },
        modifier = Modifier.searchTarget(SettingsCatalog.Notifications.HideFromApps),
        descriptionText = stringResource(R.string.notifications_hide_from_apps_description),
        enabled = granted,
        greyedOut = true,
    )
    if (showHidden) {
        HiddenAppsDialog(
            apps = state.hidable,
            hiddenPackages = state.apps,
            onHiddenChanged = actions.onSetHidden,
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
    val closeFocus = remember { FocusRequester() }
    // Keyed on apps, so a new list gets a fresh requester; the old one may have been attached to
    // an item that no longer exists.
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
                items(apps) { app ->
                    SwitchSettingItem(
                        titleText = app.label,
                        checked = app.packageName !in hiddenPackages,
                        onCheckedChange = { include -> onHiddenChanged(app.packageName, !include) },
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
