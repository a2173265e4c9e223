package com.k2.consolelauncher.settings.presentation.frontend

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.slots.RetroArchAccess
import com.k2.consolelauncher.core.presentation.slots.RetroArchGrantResult
import com.k2.consolelauncher.frontend.presentation.RetroArchFolderTutorialDialog
import com.k2.consolelauncher.frontend.presentation.rememberRetroArchFolderPickerState
import com.k2.consolelauncher.settings.data.PlatformFileFolderSource
import com.k2.consolelauncher.settings.domain.PlayerInstallGateway
import com.k2.consolelauncher.settings.domain.grantRetroArchFolder
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * The RetroArch import for the Settings slot: a folder picker with its tutorial dialog.
 * The picked folder is granted through [PlayerInstallGateway] and the outcome is handed to onResult.
 */
class SettingsRetroArchAccess : RetroArchAccess {

    @Composable
    override fun rememberLauncher(onResult: (RetroArchGrantResult?) -> Unit): (() -> Unit)? {
        val gateway = koinInject<PlayerInstallGateway>()
        val scope = rememberCoroutineScope()
        val notFoundUi = stringResource(R.string.error_retroarch_not_found)
        // Holding the latest callback lets the remembered picker lambda stay the same across
        // recompositions while still reporting to the current onResult.
        val currentOnResult = rememberUpdatedState(onResult)
        val picker = rememberRetroArchFolderPickerState(
            remember(scope, currentOnResult, gateway, notFoundUi) {
                { folder ->
                    scope.launch {
                        currentOnResult.value(
                            grantRetroArchFolder(gateway, PlatformFileFolderSource(folder), notFoundUi)
                        )
                    }
                }
            }
        )
        RetroArchFolderTutorialDialog(picker)
        // The trigger is recreated only when the picker or gateway changes, so callers get a
        // stable function to invoke.
        return remember(picker, gateway) { { picker.launchPicker() } }
    }
}
