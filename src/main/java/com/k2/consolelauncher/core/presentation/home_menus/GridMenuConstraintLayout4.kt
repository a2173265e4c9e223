/*
 * Semantics block that passes the receiver it is called with, together with the Measurer2 captured
 * at construction, to ToolingUtilsKt.a.
 */
package com.k2.consolelauncher.core.presentation.home_menus

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.ToolingUtilsKt
import kotlin.jvm.internal.Lambda

class GridMenuConstraintLayout4(
    val measurer: Measurer2
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
  override operator fun invoke(semantics: SemanticsPropertyReceiver) {
    ToolingUtilsKt.a(semantics, measurer)
  }
}
