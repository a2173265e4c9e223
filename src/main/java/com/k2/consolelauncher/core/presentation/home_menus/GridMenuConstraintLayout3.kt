/*
 * Each call flips expandedState between true and false, then sets z on the captured constraint set
 * to true.
 */
package com.k2.consolelauncher.core.presentation.home_menus

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import kotlin.jvm.internal.Lambda

class GridMenuConstraintLayout3(
    val expandedState: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl
) : Lambda<Unit>(0), Function0<Unit> {
  override operator fun invoke() {
    expandedState.value = !expandedState.value
    constraintSet.z = true
  }
}
