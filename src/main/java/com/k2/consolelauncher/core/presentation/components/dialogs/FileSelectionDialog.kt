/*
 * Builds the option list for a retro game file picker and passes it to OptionDialog to show.
 * Existing files come first, with .m3u playlists ahead of all other files and each group in
 * case-insensitive alphabetical order. A create-new entry is added last when it is allowed.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.composables.icons.lucide.File
import com.composables.icons.lucide.FileMusic
import com.composables.icons.lucide.FilePlus
import com.composables.icons.lucide.Lucide
import com.k2.consolelauncher.R
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile

@Composable
fun FileSelectionDialog(
    files: List<RetroGameFile>,
    isLoading: Boolean,
    canCreate: Boolean,
    onFileSelected: (RetroGameFile) -> Unit,
    onNewFile: (() -> Unit)?,
    onDismissRequest: () -> Unit
) {
    // The sort key is false for .m3u names, and false sorts before true. So "A.bin", "b.m3u" and
    // "a.m3u" are ordered as "a.m3u", "b.m3u", "A.bin". The icon uses the same suffix test.
    val options = buildList {
        // Existing Files
        files.sortedWith(
            compareBy<RetroGameFile> { !it.name.endsWith(".m3u", ignoreCase = true) }
                .thenBy { it.name.lowercase() }
        ).forEach { file ->
            add(
                OptionDialogData(
                    icon = if (file.name.endsWith(".m3u", ignoreCase = true)) Lucide.FileMusic else Lucide.File,
                    label = file.name,
                    onClick = { onFileSelected(file) }
                )
            )
        }

        // New File Option
        if (canCreate && !isLoading && onNewFile != null) {
            // This entry is added only when creating is allowed, loading has finished and a
            // callback was given. With an empty file list, it can be the only option.
            add(
                OptionDialogData(
                    icon = Lucide.FilePlus,
                    label = stringResource(R.string.new_file),
                    onClick = { onNewFile() }
                )
            )
        }
    }

    OptionDialog(
        onDismissRequest = onDismissRequest,
        options = options
    )
}
