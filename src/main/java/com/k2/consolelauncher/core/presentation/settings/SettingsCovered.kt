package com.k2.consolelauncher.core.presentation.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** Semantics key marking a subtree as covered by the settings search. */
val SettingsCoveredKey = SemanticsPropertyKey<Boolean>("SettingsCovered")

/**
 * Delegated accessor so a semantics block can write settingsCovered = true.
 */
var SemanticsPropertyReceiver.settingsCovered by SettingsCoveredKey

/** Column whose content is marked as covered by the settings search. */
@Composable
fun SettingsCoveredContainer(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The covered flag sits on the Column itself, so it covers every child placed inside it.
    Column(modifier = modifier.coveredModifier(), content = content)
}

/** Marks this subtree as covered by the settings search. */
fun Modifier.coveredModifier(): Modifier = semantics { settingsCovered = true }
