package com.k2.consolelauncher.settings.presentation.general

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.k2.consolelauncher.core.domain.AppBuildInfo
import com.k2.consolelauncher.core.domain.observeLifecycle
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import unnamed.DispatchLambda
import unnamed.EventMarker
import unnamed.MultiCaseAction
import unnamed.SystemQueryTask

@Composable
fun rememberGeneralMenuWiring(): GeneralMenuWiring {
    val settingsViewModel: GeneralSettingsViewModel = koinViewModel()
    val migrationStatus by settingsViewModel.migrationStatus
    val viewModel: GeneralMenuViewModel = koinViewModel()
    val context = LocalContext.current
    val viewModelState by viewModel.state.collectAsState()
    val buildInfo = koinInject<AppBuildInfo>()
    val scope = rememberCoroutineScope()
    // Refreshes the menu state on every ON_RESUME; remembered per viewModel so the observer is not
    // rebuilt on each recomposition.
    observeLifecycle(arrayOf(EventMarker.ON_RESUME), remember(viewModel) { MultiCaseAction(viewModel, 22) })

    // Migration fields come from the settings view model, not the menu view model, so they
    // override whatever the collected state holds.
    val uiState = viewModelState.copy(
        migratingToExternalPublic = migrationStatus != null,
        isDebugBuild = false,
        version = "com.k2.consolelauncher",
        migrationStatus = migrationStatus?.message,
        migrationProgress = migrationStatus?.progress ?: Float.NaN
    )

    // Each handler is wrapped in remember keyed on its owner, so the same instance survives
    // recomposition and the actions object does not change identity needlessly.
    val uiActions = GeneralMenuActions(
        onSetDefaultLauncher = remember(context) { SystemQueryTask(context, 5) },
        onDexChange = remember(viewModel) { viewModel::setDexEnabled },
        onSecondScreenModeChange = remember(viewModel) { viewModel::setSecondScreenMode },
        onAutoLaunchModeChange = remember(viewModel) { viewModel::setAutoLaunchMode },
        onDimSecondaryDisplaysChange = remember(viewModel) { viewModel::setDimSecondaryDisplays },
        onClearCache = remember(scope, settingsViewModel) {
            { scope.launch { settingsViewModel.cacheResetter.reset() } }
        },
        onRestart = remember(viewModel) { viewModel::restart },
        onResetOnboarding = remember(viewModel) { viewModel::resetOnboarding },
        onToggleExternalPublicStorage = remember(settingsViewModel) {
            BackupRestoreOrFolderHandler(settingsViewModel, 1)
        },
        onSetOrientationOrdinal = remember(viewModel, context) {
            DispatchLambda(19, viewModel, context)
        },
        onSetOpenTVActivities = remember(viewModel) { viewModel::setOpenTvActivities },
        onSetPaidVersion = remember(viewModel) { viewModel::setPaid },
        onSetShowAdvancedSettings = remember(viewModel) { viewModel::setShowAdvancedSettings }
    )

    return GeneralMenuWiring(uiState, uiActions, settingsViewModel)
}
