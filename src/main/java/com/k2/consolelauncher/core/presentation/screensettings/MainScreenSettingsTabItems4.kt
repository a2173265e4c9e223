package com.k2.consolelauncher.core.presentation.screensettings

/**
 * Maps a grid index to [transform] applied to the item at that index.
 */
class MainScreenSettingsTabItems4(
  private val transform: (Any?) -> Any?,
  private val items: List<Any?>,
) : (Int) -> Any? {
  /**
   * The index must be within the list's bounds, or the lookup throws IndexOutOfBoundsException.
   */
  override fun invoke(index: Int): Any? = transform(items[index])
}
