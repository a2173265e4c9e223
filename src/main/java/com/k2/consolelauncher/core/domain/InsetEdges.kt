/*
 * Holds four integer inset amounts, one for each edge.
 */
package com.k2.consolelauncher.core.domain

public data class InsetEdges(
  public val left: Int,
  public val top: Int,
  public val right: Int,
  public val bottom: Int,
)
