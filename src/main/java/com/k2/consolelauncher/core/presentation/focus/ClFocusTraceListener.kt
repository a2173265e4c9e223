/*
 * Logs, on each key-down, which semantics node holds focus, as a debug line under the "ClFocus"
 * name that includes the key and the given tag. The focused node is the first unmerged semantics
 * node whose Focused property is true, and it is written as "testTag#id/label". The listener only
 * observes and never consumes the event.
 */
package com.k2.consolelauncher.core.presentation.focus

import android.view.View
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogCategory
import androidx.compose.ui.semantics.getAllSemanticsNodes

internal class ClFocusTraceListener(private val tag: String, private val view: View) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        if (keyEvent.type == KeyEventType.KeyDown) {
            // The result is "?" when the view is not a ViewRootForTest or has no semantics owner,
            // and "none" when no unmerged node reports Focused.
            val on = (view as? ViewRootForTest)?.semanticsOwner?.let { owner ->
                val focused = owner.getAllSemanticsNodes(mergingEnabled = false).firstOrNull {
                    it.config.getOrNull(SemanticsProperties.Focused) == true
                }
                if (focused == null) {
                    "none"
                } else {
                    // The focused node followed by its descendants, level by level.
                    val subtree = generateSequence(listOf(focused)) { level ->
                        level.flatMap { it.children }.ifEmpty { null }
                    }.flatten()
                    // The tag comes from the focused node or its nearest tagged ancestor. For
                    // example, untagged node 12 under a parent tagged "row" with a child whose
                    // text is "Settings" logs "row#12/text:Settings".
                    val testTag = generateSequence(focused) { it.parent }
                        .firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.TestTag) }
                        ?: "untagged"
                    // The subtree is searched breadth-first, starting with the focused node. Each
                    // node tries its test tag, then its first content description ("cd:"), then
                    // its first text ("text:"). "-" means no node in the subtree had any of these.
                    val label = subtree.firstNotNullOfOrNull { node ->
                        node.config.getOrNull(SemanticsProperties.TestTag)
                            ?: node.config.getOrNull(SemanticsProperties.ContentDescription)
                                ?.firstOrNull()?.let { "cd:$it" }
                            ?: node.config.getOrNull(SemanticsProperties.Text)
                                ?.firstOrNull()?.let { "text:$it" }
                    }
                    "$testTag#${focused.id}/${label ?: "-"}"
                }
            } ?: "?"
            ClLog.debug(LogCategory.Ui, "ClFocus", "$tag key=${keyEvent.key} on=$on", null)
        }
        // Returning false leaves the key event unconsumed, so normal key handling goes on after
        // the log line.
        return false
    }
}
