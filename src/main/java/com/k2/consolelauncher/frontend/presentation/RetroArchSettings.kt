/*
 * Lets the user grant the launcher access to a RetroArch folder from settings, and clear that
 * access again. RetroArchAccessButton gets the repository, suppressor and RetroArch from Koin and
 * reads retroArchFolderBytes from the integrations flow. It also wires up a folder-picker state
 * whose callback checks the chosen folder, turns it into bookmark data and stores it
 * Base64-encoded. RetroArchSettingsRows only draws the rows: the clear row appears only while a
 * value is stored, and clearing sets that value back to null.
 */
package com.k2.consolelauncher.frontend.presentation

import android.util.Base64
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.core.presentation.settings.SettingsButtonRow
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.frontend.domain.RetroArch
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.compose.koinInject
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.bookmarkData

@Composable
fun RetroArchAccessButton() {
    val suppressor: ResumeResetSuppressor = koinInject()
    val repo: SettingsRepository = koinInject()
    val arch: RetroArch = koinInject()
    // Recomposes whenever the integrations flow emits, and any non-null stored value counts as
    // configured.
    val integrationsData: String? = repo.integrationsFlow.collectAsState().value.retroArchFolderBytes
    // Resolved during composition because stringResource is composable and cannot be called inside
    // the coroutine launched below.
    val errorMsg: String = stringResource(2131886730)
    val scope = rememberCoroutineScope()
    val tutorialState: RetroArchFolderPickerState = rememberRetroArchFolderPickerState { uri ->
        scope.launch {
            // A null uri ends the callback with nothing verified, stored or shown.
            if (uri == null) return@launch
            val directory = PlatformFile(uri)
            if (!RetroArch.verifyFolder(directory)) {
                NotificationManager.showError(errorMsg, NotificationDuration.Long)
                return@launch
            }
            // The picked folder is turned into its stored form off the main thread.
            val bytes: ByteArray = withContext(Dispatchers.IO) { directory.bookmarkData() }.bytes
            // NO_WRAP keeps the encoded bookmark on one line, with no line breaks inside the
            // stored string.
            repo.updateIntegrations { it.copy(retroArchFolderBytes = Base64.encodeToString(bytes, Base64.NO_WRAP)) }
        }
    }
    RetroArchFolderTutorialDialog(tutorialState)

    RetroArchSettingsRows(
        configured = integrationsData != null,
        onAccessClick = {
            suppressor.setSuppressed(true)
            tutorialState.openFolderPicker()
        },
        onClearClick = { repo.updateIntegrations { it.copy(retroArchFolderBytes = null) } },
    )
}

@Composable
internal fun RetroArchSettingsRows(
    configured: Boolean,
    onAccessClick: () -> Unit,
    onClearClick: () -> Unit,
) {
    val access = SettingsCatalog.Library.retroArchAccess

    // Only this row is tagged with the catalog entry through searchTarget; the clear row below
    // carries no such modifier.
    SettingsButtonRow(
        title = stringResource(access.title),
        onClick = onAccessClick,
        modifier = Modifier.searchTarget(access),
        description = stringResource(2131888155),
    )
    if (configured) {
        SettingsButtonRow(
            title = stringResource(2131886272),
            onClick = onClearClick,
        )
    }
}
