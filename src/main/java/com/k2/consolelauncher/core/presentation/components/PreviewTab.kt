/*
 * Declares a file-private TabbedMenuTab that overrides label; id and icon are not stored.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.graphics.vector.ImageVector

private class PreviewTab(
    override val label: String,
    id: UShort,
    icon: ImageVector,
) : TabbedMenuTab
