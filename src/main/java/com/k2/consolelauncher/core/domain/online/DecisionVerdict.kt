/*
 * Lists ten decision verdicts. The empty companion object gives companion extension functions a
 * place to attach.
 */
package com.k2.consolelauncher.core.domain.online

enum class DecisionVerdict {
    Allow, Hide, Remove, Restore, Sanction, Warn, Pin, Lock, Merge, Other;

    companion object
}
