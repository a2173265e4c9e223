package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.model.ThemeApplyGroup
import com.k2.consolelauncher.core.model.ThemedField
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog
import com.k2.consolelauncher.ui.theme.ClTheme
import unnamed.ChipShapes
import androidx.compose.ui.focus.FocusRequester

// Theme name shown on a chip-coloured surface.
@Composable
fun ThemeChip(themeName: String) {
    // Chip shape and chip-kind surface colour come from the launcher theme.
    Surface(
        shape = ChipShapes.chip,
        color = ClTheme.colors.surfaces.forKind(SurfaceKind.Chip).background,
    ) {
        Text(themeName)
    }
}

// Confirm dialog for applying a theme; [packOptions] default to none and
// [anySelected] to all of [packOptions].
@Composable
fun ThemeApplyConfirmDialog(
    themeName: String,
    linkedCount: Int,
    onApply: () -> Unit,
    onDismiss: () -> Unit,
    groups: List<ThemeApplyGroup>,
    packOptions: List<ThemedField> = emptyList(),
    anySelected: Set<ThemedField>? = packOptions.toSet(),
    options: (ThemedField) -> Unit = remember { { _: ThemedField -> } },
) {
    // Remembered so the cancel button keeps the same focus listener across recompositions.
    val dismissFocus = remember { FocusRequester() }
    // Dismissing from outside the dialog and pressing cancel both call onDismiss.
    ClAlertDialog(
        onDismiss = onDismiss,
        confirmButton = { ThemeApplyConfirmButton(onApply) },
        dismissButton = { ThemeApplyCancelButton(onDismiss, dismissFocus) },
        title = { ThemeChip(themeName) },
        content = {
            ThemeApplyContent(
                packOptions = packOptions,
                linkedCount = linkedCount,
                groups = groups,
                selected = anySelected,
                onToggle = options,
            )
        },
    )
}
