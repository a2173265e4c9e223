package com.k2.consolelauncher.core.presentation.components.dialogs

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Remembers a system folder picker; calling the returned function opens it, and [onResult] gets
 * the chosen folder's tree uri, or null when the pick is cancelled.
 */
@Composable
fun rememberFolderPicker(onResult: (Uri?) -> Unit): () -> Unit {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree(), onResult)
    return remember(launcher) { { launcher.launch(null) } }
}
