/*
 * Builds what the General settings menu needs in Compose. It takes two view models from Koin and
 * merges the menu view model's state with the folder migration status and the app's package name.
 * It wraps view model calls and system intents into one GeneralMenuActions, and bundles the result
 * with the settings screen model in GeneralMenuWiring. Each resume bumps the menu view model's
 * refresh trigger, so gateway values that no flow reports are read again.
 */
package com.k2.consolelauncher.settings.presentation.general

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import com.k2.consolelauncher.activityOrientation
import com.k2.consolelauncher.core.domain.AppBuildInfo
import com.k2.consolelauncher.core.domain.observeLifecycle
import com.k2.consolelauncher.core.domain.startActivityOrNotify
import com.k2.consolelauncher.core.model.OrientationSetting
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Single carrier for the General category's state, actions and screen model.
 */
@Stable
internal class GeneralMenuWiring(
    val state: GeneralMenuState,
    val actions: GeneralMenuActions,
    val screenModel: GeneralSettingsViewModel,
)

/**
 * A new wiring and state copy is built on every recomposition, but each action lambda is
 * remembered and keyed on the objects it captures, so its identity stays the same while those
 * objects do.
 */
@Composable
internal fun rememberGeneralMenuWiring(): GeneralMenuWiring {
    val settingsViewModel: GeneralSettingsViewModel = koinViewModel()
    val migrationStatus by settingsViewModel.migrationState
    val viewModel: GeneralMenuViewModel = koinViewModel()
    val context = LocalContext.current
    /**
     * Until the view model's combine first emits, this holds GeneralMenuState(), the StateFlow's
     * initial value.
     */
    val viewModelState by viewModel.state.collectAsState()
    val buildInfo = koinInject<AppBuildInfo>()
    val scope = rememberCoroutineScope()
    /**
     * After the user comes back from the home settings opened by onSetDefaultLauncher, this resume
     * bump makes the state re-read isDefaultLauncher from the gateway.
     */
    observeLifecycle(Lifecycle.Event.ON_RESUME, onEvent = remember(viewModel) { { viewModel.refreshTrigger.update { it + 1 } } })

    /**
     * Fills fields the view model never sets: isMigrating is true whenever a migration status
     * exists, progress falls back to NaN without one, and isDebug is always false here.
     */
    val uiState = viewModelState.copy(
        isMigrating = migrationStatus != null,
        isDebug = false,
        applicationId = context.packageName,
        migrationMessage = migrationStatus?.message,
        migrationProgress = migrationStatus?.progress ?: Float.NaN
    )

    val uiActions = GeneralMenuActions(
        onSetDefaultLauncher = remember(context) {
            { context.startActivityOrNotify(Intent(Settings.ACTION_HOME_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        },
        onDexChange = remember(viewModel) { viewModel::setDexEnabled },
        onSecondScreenModeChange = remember(viewModel) { viewModel::setSecondScreenMode },
        onAutoLaunchModeChange = remember(viewModel) { viewModel::setAutoLaunchMode },
        onDimSecondaryDisplaysChange = remember(viewModel) { viewModel::setDimSecondaryDisplays },
        onClearCache = remember(scope, settingsViewModel) {
            { scope.launch { settingsViewModel.cacheResetter.clearAndRestart() } }
        },
        onRestart = remember(viewModel) { viewModel::restart },
        onResetOnboarding = remember(viewModel) { viewModel::resetOnboarding },
        onPublicStorageToggle = remember(settingsViewModel) {
            { export: Boolean ->
                // Only starts when no folder migration is in progress; true exports, false imports.
                if (settingsViewModel.migrationState.value == null) {
                    if (export) settingsViewModel.onExportPublicFolder() else settingsViewModel.onImportPublicFolder()
                }
            }
        },
        onOrientationChange = remember(viewModel, context) {
            { selected: Int ->
                // The setting is saved through the gateway before the activity's orientation is
                // changed.
                val mode = OrientationSetting.entries[selected]
                viewModel.gateway.setDisplayType(mode)
                // If the composition's context has no activity, findActivity throws an
                // IllegalStateException after the setting has already been saved.
                context.findActivity().requestedOrientation = mode.activityOrientation
            }
        },
        onTvModeChange = remember(viewModel) { viewModel::setOpenTvActivities },
        onProVersionChange = remember(viewModel) { viewModel::setPaid },
        onShowAdvancedChange = remember(viewModel) { viewModel::setShowAdvancedSettings }
    )

    return GeneralMenuWiring(uiState, uiActions, settingsViewModel)
}

/** The activity hosting this context, found by unwrapping context wrappers. */
private fun Context.findActivity(): Activity {
    var context = this
    // Activity is itself a ContextWrapper, so it is checked before unwrapping, and each pass steps
    // to baseContext until a context that is not a wrapper is reached.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    // Reached only when the chain ends without an activity; error throws an IllegalStateException
    // with this message.
    error("No activity in the context chain")
}
