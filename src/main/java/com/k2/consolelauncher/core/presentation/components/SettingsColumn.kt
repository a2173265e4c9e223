package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A group of settings rows, under a [settingsHeader] when [title] is given. */
@Composable
fun settingsColumn(title: String?, content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        if (title != null) settingsHeader(title)
        content()
    }
}
