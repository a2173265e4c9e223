/*
 * Shows an alert dialog for a new smart folder, with a platform picker as its body: each pick goes
 * to onPlatformSelected, Done calls onSubmit, and both Back and an outside dismissal call
 * onDismiss.
 */
package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog
import com.k2.consolelauncher.ui.theme.ClTheme

/** Dialog for creating a new smart folder. */
@Composable
fun NewSmartFolderDialog(
  onPlatformSelected: (String) -> Unit,
  onSubmit: () -> Unit,
  onDismiss: () -> Unit,
) {
  // The dialog keeps no selection and onSubmit takes no argument, so the caller must store the
  // platform from onPlatformSelected before submit. Only the Done item sets onSelect.
  ClAlertDialog(
    onDismissRequest = onDismiss,
    confirm = {
      ClMenuItem(
        text = ClStrings.current.done,
        onClick = onSubmit,
        showChevron = false,
        onSelect = true,
      )
    },
    dismiss = {
      ClMenuItem(
        text = ClStrings.current.dialogBack,
        onClick = onDismiss,
        showChevron = false,
      )
    },
    title = { Text(ClStrings.current.smartFolderNew, style = ClTheme.typography.sectionLabel) },
    text = { SmartFolderPlatformPicker(onPlatformSelected = onPlatformSelected) },
  )
}
