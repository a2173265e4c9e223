package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

/** Marks a settings row that [SettingsPageMeasurePolicy] keeps in one column with the row after it. */
internal class KeepWithNext private constructor() : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = KeepWithNextMarker.marker

    companion object {
        val Instance: Modifier = KeepWithNext()
    }
}

/** The parent data a [KeepWithNext] row carries. */
internal object KeepWithNextMarker {
    val marker = Any()
}
