/*
 * Turns the game files, plus an optional browse entry, into an option list and shows it in an
 * OptionDialog. Each entry calls the matching callback with its own file.
 */
package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogData
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogHeader
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons

@Composable
fun FileSelectionDialog(
        availableFiles: List<RetroGameFile>,
        isListing: Boolean,
        canBrowse: Boolean,
        onFileSelected: (RetroGameFile) -> Unit,
        onBrowse: (() -> Unit)?,
        onDismiss: () -> Unit,
) {
    // Rebuilt on every recomposition, in display order.
    val options = mutableListOf<OptionDialogData>()
    // Directories come first, because false sorts before true on !isDirectory, and then entries
    // sort by file name with case-sensitive comparison. For example, a folder named z comes before
    // a.cue, and B.cue comes before a.cue.
    availableFiles
            .sortedWith(compareBy({ !it.isDirectory }, { it.fileName }))
            .forEach { file ->
                val icon =
                        if (file.fileName.endsWith(".m3u", ignoreCase = true)) ClIcon.FileAudio
                        else ClIcon.File
                // Each entry's icon is FileAudio for names that end in .m3u in any letter case,
                // and File otherwise.
                options.add(
                        OptionDialogData(
                                icon = ClIcons.toImageVector(icon),
                                text = file.fileName,
                                onClick = { onFileSelected(file) }
                        )
                )
            }
    // The browse entry is always added last, and only when browsing is allowed, no listing is in
    // progress and a browse callback exists.
    if (canBrowse && !isListing && onBrowse != null)
            options.add(
                    OptionDialogData(
                            icon = ClIcons.toImageVector(ClIcon.FileAdd),
                            text = stringResource(R.string.game_choice_picker),
                            onClick = { onBrowse() },
                    )
            )
    val header = OptionDialogHeader(title = stringResource(R.string.game_choice_title))

    OptionDialog(
            onDismiss = onDismiss,
            options = options,
            header = header,
    )
}
