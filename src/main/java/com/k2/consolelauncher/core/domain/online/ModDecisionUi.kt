/*
 * Carries one moderation decision for display: verdict, actor, target, author, reason, excerpt and
 * appeal state, with optional category and confidence.
 */
package com.k2.consolelauncher.core.domain.online

/** A moderation decision as the UI renders it. */
data class ModDecisionUi(
    val id: String,
    val verdict: DecisionVerdict,
    val actor: String,
    val context: String,
    val targetId: String,
    val authorName: String,
    val category: String?,
    val confidence: Float?,
    val reason: String,
    val excerpt: String,
    val appealed: Boolean,
    val atMillis: Long,
) {
    /**
     * Prints only the verdict, so ids, names, reason and excerpt never appear in the string form.
     */
    override fun toString(): String = "ModDecisionUi($verdict)"
}
