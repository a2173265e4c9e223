@file:JvmName("SwitchToManualOrderDialogKt")

package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog
import unnamed.ConfirmButtonSlot
import unnamed.DismissButtonSlot
import androidx.compose.ui.focus.FocusRequester
import unnamed.MessageSlot
import unnamed.Strings
import unnamed.TitleSlot

@Composable
fun ShowOnHomePromptHost(repository: HomeShortcutsRepository) {
    // The prompt shows only while reorderRequests holds true; confirming or dismissing goes back
    // to the repository, which decides when it closes.
    if (repository.reorderRequests.collectAsState().value) {
        promptDialog(
            repository::confirmSwitchToManualPrompt,
            repository::dismissSwitchToManualPrompt,
            2131886914,
            2131886913
        )
    }
}
@Composable
fun promptDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, titleRes: Int = 2131886933, messageRes: Int) {
    // Remembered so the confirm button and message share one FocusRequester across recompositions
    // instead of getting a new one each time.
    val focusListener: FocusRequester = remember { Strings.newFocusListener() }
    ClAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = ConfirmButtonSlot(onConfirm, focusListener, 9),
        dismissButton = DismissButtonSlot(onDismiss, 4),
        title = TitleSlot(titleRes, 8),
        text = MessageSlot(messageRes, focusListener)
    )
}
@Composable
fun SwitchToManualOrderHost(model: MainScreenViewModel) {
    // A non-null orderedShortcuts is what opens the prompt; the title falls back to the default
    // resource.
    if (model.orderedShortcuts.value != null) {
        promptDialog(
            model::confirmSwitchToManual,
            model::dismissSwitchToManual,
            messageRes = if (model.sortType.value.ordinal != 1) 2131886929 else 2131886930
        )
    }
}
