package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.core.presentation.components.TextInputDialog
import com.k2.consolelauncher.core.presentation.settings.SettingsDialogRow

/**
 * A settings row showing [text] under the label [labelResId]; clicking it edits the text in a
 * dialog, and the confirmed text goes to [onTextChanged], with every whitespace removed when
 * [removeAllSpaces].
 */
@Composable
fun SettingsNameField(
    text: String,
    onTextChanged: (String) -> Unit,
    @StringRes labelResId: Int,
    removeAllSpaces: Boolean,
    modifier: Modifier = Modifier,
) {
    var editing by rememberSaveable { mutableStateOf(false) }
    val label = stringResource(labelResId)
    SettingsDialogRow(label, text, { editing = true }, modifier, null)
    if (editing) {
        TextInputDialog(
            text,
            { value -> onTextChanged(if (removeAllSpaces) value.filterNot { it.isWhitespace() } else value) },
            { editing = false },
            title = label,
        )
    }
}
