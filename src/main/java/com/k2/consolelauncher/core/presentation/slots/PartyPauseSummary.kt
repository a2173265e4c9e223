/*
 * Value type holding a name and one line of text; equality compares both.
 */
package com.k2.consolelauncher.core.presentation.slots

data class PartyPauseSummary(val name: String, val line: String)
