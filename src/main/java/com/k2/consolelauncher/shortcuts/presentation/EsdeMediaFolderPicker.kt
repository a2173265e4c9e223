package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.rememberFolderPicker

@Composable
fun EsdeMediaFolderPicker(state: EsdeMediaFolderPickerState) {
    // Nothing is composed until the tutorial flag is set, so the scope below only exists while the
    // dialog shows.
    if (!state.showTutorialDialog.value) return
    val scope = rememberCoroutineScope()
    ClAlertDialog(
            onDismiss = { state.showTutorialDialog.value = false },
            title = {
                folderPickerContent(
                        onLaunchPicker = {
                            state.showTutorialDialog.value = false
                            scope.launch {
                                // The dialog is closed first and the picker waits 300 ms, so it
                                // does not open while the dialog is still going away.
                                delay(300) // Brief pause before picker
                                state.launchPicker()
                            }
                        }
                )
            },
            content = {
                folderPickerEmptyContent(
                        onLaunchPicker = {
                            state.showTutorialDialog.value = false
                            state.launchPicker()
                        }
                )
            }
    )
}

@Composable
fun rememberEsdeMediaFolderPickerState(
        onFolderPicked: (Unit) -> Unit
): EsdeMediaFolderPickerState {
    val context = LocalContext.current
    // rememberSaveable keeps the tutorial flag across configuration changes such as rotation.
    val showTutorialDialog = rememberSaveable { mutableStateOf(false) }
    // Remembered per callback so the picker only gets a new result handler when onFolderPicked
    // changes.
    val onResult = remember(onFolderPicked) { { result: Unit -> onFolderPicked(result) } }
    val picker = rememberFolderPicker(onResult)
    // The state is rebuilt when the context or picker changes, but the same saved flag is shared.
    return remember(context, picker) {
        EsdeMediaFolderPickerState(
                showTutorialDialog = showTutorialDialog,
                launchPicker = { picker.launch() },
                context = context,
        )
    }
}
