/*
 * Shows a modal bottom sheet styled from theme tokens: the sheet surface fill with an optional
 * border, the sheet shape with its bottom corners squared, and onSurface as the content colour.
 * The partially expanded state is skipped, so the sheet opens fully expanded, and any dismiss
 * request goes to onDismiss.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.k2.consolelauncher.core.domain.HoldInsets
import com.k2.consolelauncher.core.presentation.components.surfaceBorder
import com.k2.consolelauncher.core.presentation.components.themeSlot
import com.k2.consolelauncher.ui.theme.ClTheme

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun ClBottomSheet(
    onDismiss: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit
) {
    HoldInsets()
    val surface = ClTheme.tokens.surfaces.sheet
    val baseShape = ClTheme.tokens.shapes.sheet
    // The sheet sits on the bottom edge, so its bottom corners are squared off.
    val shape = (baseShape as? CornerBasedShape)
        ?.copy(bottomEnd = ZeroCornerSize, bottomStart = ZeroCornerSize) ?: baseShape
    // The caller's modifier is tagged first, and the border modifier is appended after it with
    // then.
    val taggedModifier = modifier.themeSlot("surfaces.sheet")
    val border = surfaceBorder(surface)
    // When surfaceBorder returns null, an empty Modifier is used, so then adds nothing.
    val borderModifier = if (border != null) Modifier.border(border, shape) else Modifier
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = taggedModifier.then(borderModifier),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = shape,
        containerColor = surface.fill,
        contentColor = MaterialTheme.colorScheme.onSurface,
        content = { content() },
    )
}
