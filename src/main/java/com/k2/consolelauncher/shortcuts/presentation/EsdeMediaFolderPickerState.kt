/*
 * Opens the tutorial dialog only when some activity can handle a document-tree request, and
 * otherwise shows an error notification. The dialog's MutableState and launchPicker are shared
 * with the composable that shows the dialog and launches the picker.
 */
package com.k2.consolelauncher.shortcuts.presentation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationManager

class EsdeMediaFolderPickerState(
        val showTutorialDialog: MutableState<Boolean>,
        val launchPicker: () -> Unit,
        private val context: Context,
) {
    fun openFolderPicker() {
        // A null result from resolveActivity means no installed activity handles
        // ACTION_OPEN_DOCUMENT_TREE.
        val hasPicker =
                Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).resolveActivity(context.packageManager) !=
                        null
        if (hasPicker) showTutorialDialog.value = true
        else
                NotificationManager.showError(
                        message = context.getString(R.string.video_preview_browse_unavailable),
                        duration = NotificationDuration.Normal,
                )
    }
}
