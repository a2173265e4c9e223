package com.k2.consolelauncher.core.presentation.components.dialogs

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.documentfile.provider.DocumentFile
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.takePersistableUri
import com.k2.consolelauncher.core.presentation.components.settingsMenu
import com.k2.consolelauncher.shortcuts.domain.PlatformUriDataHelper

/**
 * Lists the folders of [currentPath] (folder uri -> folder name) and lets the user add one through
 * the system folder picker or remove one. Both hand on the whole new folder map, encoded as the
 * platform's uri data: [onPathSelected] with the picked folder added under its name,
 * [onPathCleared] with the removed one left out.
 */
@Composable
fun PathPickerDialog(
    currentPath: Map<Uri, String>,
    onDismissRequest: () -> Unit,
    onPathSelected: (String) -> Unit,
    onPathCleared: (String) -> Unit,
) {
    val context = LocalContext.current
    val openFolderPicker = rememberFolderPicker { uri: Uri? ->
        // A cancelled pick returns null and changes nothing.
        if (uri != null) {
            context.takePersistableUri(uri)
            val name = DocumentFile.fromTreeUri(context, uri)?.name ?: ""
            onPathSelected(PlatformUriDataHelper.encode(currentPath + (uri to name)))
        }
    }
    ClAlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(stringResource(R.string.shortcut_labelDirectory)) },
        content = {
            Column {
                currentPath.forEach { (uri, name) ->
                    settingsMenu(
                        title = name.ifEmpty { uri.toString() },
                        subtitle = uri.lastPathSegment,
                        trailing = {
                            IconButton(onClick = { onPathCleared(PlatformUriDataHelper.encode(currentPath - uri)) }) {
                                Icon(Icons.Filled.Delete, contentDescription = null)
                            }
                        },
                    )
                }
                settingsMenu(
                    title = stringResource(R.string.settings_path_add),
                    onClick = openFolderPicker,
                )
            }
        },
        confirmButton = { ClDialogButton(stringResource(R.string.close), onDismissRequest, ClDialogButtonKind.Text) },
    )
}
