/*
 * Holds the dialog flag, the picker launch action and a Context. openFolderPicker checks that some
 * activity can handle the document-tree intent before it shows the tutorial dialog. If none can,
 * it shows a message.
 */
package com.k2.consolelauncher.settings.presentation.media

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationManager

class EsdeMediaFolderPickerState(
    val showTutorialDialog: MutableState<Boolean>,
    val launchPicker: () -> Unit,
    val context: Context
) {
    fun openFolderPicker() {
        val intent = Intent("android.intent.action.OPEN_DOCUMENT_TREE")
        // If no activity resolves, the dialog never opens, so launchPicker is not reached.
        if (intent.resolveActivity(context.packageManager) != null) showTutorialDialog.value = true
        else NotificationManager.showMessage(context.getString(R.string.browser_not_found))
    }
}
