package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.ui.theme.LocalThemeTokens

/**
 * Shared content lambda for the folder picker, created once and reused across recompositions:
 * the tutorial dialog's centred title (unnamed/ComposableBlocks case 27).
 */
@JvmField internal val folderPickerContent: @Composable () -> Unit = {
    Text(stringResource(2131886756), Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
}

/**
 * Separate singleton for the dialog's body: the step and its detail, centred, 8 dp apart
 * (unnamed/ComposableBlocks case 28).
 */
@JvmField internal val folderPickerEmptyContent: @Composable () -> Unit = {
    Column {
        Text(
            stringResource(2131886767),
            Modifier.fillMaxWidth(),
            color = LocalThemeTokens.current.colors.text,
            textAlign = TextAlign.Center,
            style = LocalThemeTokens.current.typography.title,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            stringResource(2131886768),
            Modifier.fillMaxWidth(),
            color = LocalThemeTokens.current.colors.text,
            textAlign = TextAlign.Center,
            style = LocalThemeTokens.current.typography.subtitle,
        )
    }
}
