package com.k2.consolelauncher.core.domain

import java.util.Comparator

/**
 * Orders displays so that the current one sorts first.
 */
public class DisplayInfoDescendingComparator : Comparator<DisplayInfo> {
  /**
   * Arguments are swapped so that true sorts before false, putting the current display first.
   */
  public override fun compare(x: DisplayInfo, y: DisplayInfo): Int = compareValues(y.isCurrent, x.isCurrent)
}
