package com.k2.consolelauncher.frontend.presentation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationManager

class RetroArchFolderPickerState(
    val showTutorialDialog: MutableState<Boolean>,
    private val launchPicker: () -> Unit,
    private val context: Context,
) {
    /**
     * Only shows the tutorial; the picker itself is launched later from onContinue.
     */
    fun openFolderPicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)

        // Make sure there's an app that can handle this intent
        if (intent.resolveActivity(context.packageManager) != null) {
            // Let the user read the tutorial before the picker is launched.
            showTutorialDialog.value = true
        } else {
            // Let the user know that no app can open a folder.
            NotificationManager.showError(
                context.getString(R.string.no_file_opener_app_available),
                NotificationDuration.Normal,
            )
        }
    }

    /**
     * The dialog is closed before the picker is launched so it is not left showing behind the
     * system picker.
     */
    fun onContinue() {
        showTutorialDialog.value = false
        launchPicker()
    }

    fun onCancel() {
        showTutorialDialog.value = false
    }
}
