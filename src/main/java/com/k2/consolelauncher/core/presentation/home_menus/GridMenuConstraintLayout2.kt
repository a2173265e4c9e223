/*
 * Measure policy for the constraint layout that passes the constraints, layout direction,
 * constraint set and children to measurer.h and reads the layout size back from the Long it
 * returns.
 */
package com.k2.consolelauncher.core.presentation.home_menus

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.compose.runtime.MutableState

class GridMenuConstraintLayout2(
    val layoutState: MutableState<Unit>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val measureFlags: Int,
    val debugState: MutableState<Unit>
) : MeasurePolicy {
  override fun MeasureScope.measure(measurables: List<Measurable>,
      constraints: Constraints): MeasureResult {
    // Filled during measurement and handed to measurer.g at placement, so placement sees the same
    // Placeables.
    val ref = LinkedHashMap<Measurable, Placeable>()
    // Read only so this measure pass observes the state; a later write makes measurement run
    // again.
    layoutState.value
    val h = measurer.h(constraints.value,
        layoutDirection,
        constraintSet,
        measurables,
        ref,
        measureFlags)
    debugState.value
    // Width sits in the upper 32 bits and height in the lower 32: 0x0000012C000000C8 gives width
    // 300, height 200.
    val width = (h shr 32).toInt()
    val height = (h and 4294967295L).toInt()
    return layout(width=width,
        height=height,
        alignmentLines=emptyMap(),
        placementBlock={
      measurer.g(this,
          measurables,
          ref)
    })
  }
}
