/*
 * Builds a menu row that opens a choice menu. The row keeps its own expanded flag and anchor in
 * composition and hands both to ClChoiceMenuItem. It also provides the same anchor through
 * LocalMenuRowAnchor, so composables inside the row's content find the same instance.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.LocalEntitlements
import com.k2.consolelauncher.core.presentation.components.dialogs.ClMenuRowAnchor
import com.k2.consolelauncher.core.presentation.components.dialogs.LocalMenuRowAnchor
import com.k2.consolelauncher.ui.theme.ClTheme

/**
 * Menu row that provides its own [ClMenuRowAnchor] to the choice menu it opens.
 * An unspecified [backgroundColor] falls back to the row surface's fill.
 */
@Composable
fun ChoiceMenuRow(text: TextProvider, key: String, backgroundColor: Color, onClick: () -> Unit, content: @Composable () -> Unit) {
    val entitlements = LocalEntitlements.current
    // Both remembered values survive recomposition, which keeps the menu's open state and its
    // anchor tied to this row.
    val expanded = remember { mutableStateOf(false) }
    val anchor = remember { ClMenuRowAnchor(0) }

    val rowText = ClTheme.tokens.typography.row
    val t = ClTheme.tokens.surfaces.forKind(SurfaceKind.Row)
    val resolvedBg = if (backgroundColor == Color.Unspecified) t.fill else backgroundColor

    // Inside this provider, any code in content that reads LocalMenuRowAnchor gets this row's
    // anchor instead of an outer one.
    CompositionLocalProvider(LocalMenuRowAnchor provides anchor) {
        ClChoiceMenuItem(
            anchor = anchor,
            expanded = expanded,
            textStyle = rowText,
            surface = t,
            backgroundColor = resolvedBg,
            onClick = onClick,
            content = content,
            text = text,
            key = key,
        )
    }
}
