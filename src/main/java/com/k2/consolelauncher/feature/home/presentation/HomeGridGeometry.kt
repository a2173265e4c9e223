/*
 * Holds grid dimensions, flowing row-major by default; toLayout passes columns, row limit and flow
 * to GridPosition, leaving cellHeight out.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import unnamed.GridFlow
import unnamed.GridPosition

@Immutable
data class HomeGridGeometry(
  val columnCount: Int,
  val maxRows: Int,
  val cellHeight: Dp,
  val flow: GridFlow = GridFlow.RowMajor,
) {
  fun toLayout(): GridPosition = GridPosition(columnCount, maxRows, flow)
}
