package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.core.presentation.components.ButtonType
import com.k2.consolelauncher.core.presentation.components.ClFocusOnOpen
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButton
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.dialogs.compose.rememberDirectoryPickerLauncher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun EsdeMediaFolderPicker(state: EsdeMediaFolderPickerState) {
    // The scope is remembered before the dialog's early return, so it outlives the dialog and the
    // delayed picker launch is not cancelled when the dialog closes.
    val scope = rememberCoroutineScope()
    if (!state.showTutorialDialog.value) return
    val focusRequester = remember { FocusRequester() }
    ClAlertDialog(
            onDismiss = { state.showTutorialDialog.value = false },
            confirmButton = {
                ClDialogButton(
                        text = stringResource(2131886187),
                        onClick = {
                            state.showTutorialDialog.value = false
                            scope.launch {
                                // The dialog is closed first and the picker waits 300 ms, so it
                                // does not open while the dialog is still going away.
                                delay(300) // Brief pause before picker
                                state.launchPicker()
                            }
                        },
                        kind = ClDialogButtonKind.Filled,
                        type = ButtonType.BUTTON_A,
                        modifier = Modifier.focusRequester(focusRequester),
                )
                // The button takes focus when the dialog opens.
                ClFocusOnOpen(focusRequester)
            },
            title = folderPickerContent,
            content = folderPickerEmptyContent,
    )
}

@Composable
fun rememberEsdeMediaFolderPickerState(
        onFolderPicked: (PlatformFile) -> Unit
): EsdeMediaFolderPickerState {
    val context = LocalContext.current
    // rememberSaveable keeps the tutorial flag across configuration changes such as rotation.
    val showTutorialDialog = rememberSaveable { mutableStateOf(false) }
    // Remembered per callback so the picker only gets a new result handler when onFolderPicked
    // changes. A cancelled picker (null) picks nothing.
    val onResult = remember(onFolderPicked) { { result: PlatformFile? -> result?.let(onFolderPicked); Unit } }
    val picker = rememberDirectoryPickerLauncher(onResult)
    // The state is rebuilt when the context or picker changes, but the same saved flag is shared.
    return remember(context, picker) {
        EsdeMediaFolderPickerState(
                showTutorialDialog = showTutorialDialog,
                launchPicker = { picker.launch() },
                context = context,
        )
    }
}
