/*
 * Orders achievements by ascending display order so they can be listed in the game's intended
 * sequence.
 */
package com.k2.consolelauncher.retroachievements.data

import org.retroachivements.api.data.pojo.game.GetGameInfoAndUserProgress

private class BrowseDetailComparator : Comparator<GetGameInfoAndUserProgress.Response.Achievement> {
  override fun compare(
    o1: GetGameInfoAndUserProgress.Response.Achievement,
    o2: GetGameInfoAndUserProgress.Response.Achievement
  ): Int {
    // Equal orders return zero, so a stable sort keeps tied achievements in input order.
    return compareValues(o1.displayOrder, o2.displayOrder)
  }
}
