/*
 * Replies sent through answerPrompt: a picked tree URI, a chosen RomFolder with an always-use
 * flag, or a ConflictChoice.
 */
package com.k2.consolelauncher.romm.download

import com.k2.consolelauncher.core.domain.games.RomFolder

sealed interface PromptAnswer {
    data class PickedTree(val treeUri: String) : PromptAnswer
    data class ChoseFolder(val folder: RomFolder, val alwaysUse: Boolean) : PromptAnswer
    data class ResolvedConflict(val choice: ConflictChoice) : PromptAnswer
}
