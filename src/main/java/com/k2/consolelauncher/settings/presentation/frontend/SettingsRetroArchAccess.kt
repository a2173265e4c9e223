package com.k2.consolelauncher.settings.presentation.frontend

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.slots.RetroArchAccess
import com.k2.consolelauncher.frontend.presentation.RetroArchFolderTutorialDialog
import com.k2.consolelauncher.frontend.presentation.rememberRetroArchFolderPickerState
import com.k2.consolelauncher.settings.data.PlatformFileFolderSource
import com.k2.consolelauncher.settings.domain.PlayerInstallGateway
import com.k2.consolelauncher.settings.domain.grantRetroArchFolder
import io.github.vinceglb.filekit.PlatformFile
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * The RetroArch import for the Settings slot: a folder picker with its tutorial dialog.
 * The picked folder is granted through [PlayerInstallGateway] and the outcome is handed to status.
 */
class SettingsRetroArchAccess : RetroArchAccess {

    @Composable
    override fun createLauncher(status: (Boolean) -> Unit): () -> Unit {
        val gateway = koinInject<PlayerInstallGateway>()
        val scope = rememberCoroutineScope()
        val notFoundUi = stringResource(R.string.error_retroarch_not_found)
        // Holding the latest callback lets the remembered picker lambda stay the same across
        // recompositions while still reporting to the current status callback.
        val currentOnResult = rememberUpdatedState(status)
        val picker = rememberRetroArchFolderPickerState(
            remember(scope, currentOnResult, gateway, notFoundUi) {
                { folder ->
                    // A null folder means the picker was dismissed: nothing is granted or reported.
                    if (folder != null) scope.launch {
                        currentOnResult.value(
                            grantRetroArchFolder(gateway, PlatformFileFolderSource(PlatformFile(folder)), notFoundUi)
                        )
                    }
                }
            }
        )
        RetroArchFolderTutorialDialog(picker)
        // The trigger is recreated only when the picker or gateway changes, so callers get a
        // stable function to invoke.
        return remember(picker, gateway) { { picker.openFolderPicker() } }
    }
}
