/*
 * Flips the selection of found-folder choices by root path, inside an atomic update of the
 * found-folders state.
 */
package com.k2.consolelauncher.settings.presentation.pages

import com.k2.consolelauncher.core.domain.FoundFolderChoice
import com.k2.consolelauncher.frontend.presentation.FoundFoldersViewModel
import kotlinx.coroutines.flow.update

internal class ToggleFolderAction(
    private val receiver: FoundFoldersViewModel,
) : (String) -> Unit {
    override fun invoke(rootPath: String) {
        // The update extension on MutableStateFlow retries the lambda until its compare-and-set
        // succeeds, so the lambda only builds new values and changes nothing in place.
        receiver.state.update { prev ->
            val choices = prev.choices?.map { choice ->
                if (choice.root.path == rootPath) {
                    // Every choice whose root path matches is replaced with a copy that has the
                    // same root and the opposite selected value.
                    FoundFolderChoice(root = choice.root, selected = !choice.selected)
                } else {
                    choice
                }
            }
            // If choices was null, ?.map keeps it null; if no path matches, each choice is kept as
            // it was.
            prev.copy(choices = choices)
        }
    }
}
