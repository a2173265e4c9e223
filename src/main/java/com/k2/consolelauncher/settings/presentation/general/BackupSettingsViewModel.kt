package com.k2.consolelauncher.settings.presentation.general

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.AppRestarter
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.shortcuts.data.BackupArchiveManager
import kotlinx.coroutines.launch

/**
 * Backs the backup & restore rows: exports to a picked document, or restores from one and then
 * relaunches the app through [AppRestarter].
 */
class BackupSettingsViewModel(
    private val context: Context,
    private val backupArchiveManager: BackupArchiveManager,
    private val appRestarter: AppRestarter,
) : ViewModel() {

    /**
     * Compose state, so the rows recompose when it changes. It is true from the start of an
     * operation until it fails, or, for export, until it finishes.
     */
    internal var busy by mutableStateOf(false)

    fun onExportBackup(uri: Uri, includeSettings: Boolean, includeCache: Boolean) {
        // A request while another export or restore runs is dropped.
        if (busy) return
        // Busy is set before the coroutine launches, so the rows disable right away rather than
        // after the first suspension, and a second call arriving meanwhile is dropped.
        busy = true
        viewModelScope.launch {
            // Any exception from the export becomes a failure notification. A missing message is
            // shown as an empty string.
            runCatching { backupArchiveManager.exportTo(uri, includeSettings, includeCache) }
                .onSuccess {
                    NotificationManager.show(NotificationIcon.Save, context.getString(R.string.settings_backup_exported))
                }
                .onFailure { e ->
                    NotificationManager.showError(
                        context.getString(R.string.settings_backup_export_failed, e.message.orEmpty()),
                        NotificationDuration.Normal,
                    )
                }
            // Busy is reset after both success and failure, letting the user export again.
            busy = false
        }
    }

    fun onRestoreBackup(uri: Uri) {
        if (busy) return
        busy = true
        viewModelScope.launch {
            // A successful staged restore goes straight to a restart, and busy stays true until
            // the process relaunches.
            runCatching { backupArchiveManager.stageRestore(uri) }
                .onSuccess { appRestarter.restart() }
                .onFailure { e ->
                    // Only a failed restore re-enables the rows; a successful one relaunches the app.
                    busy = false
                    NotificationManager.showError(
                        context.getString(R.string.settings_backup_restore_failed, e.message.orEmpty()),
                        NotificationDuration.Normal,
                    )
                }
        }
    }
}
