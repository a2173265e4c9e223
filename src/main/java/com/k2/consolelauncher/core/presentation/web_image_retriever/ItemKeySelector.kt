/*
 * Turns a list index into a key by applying the wrapped selector to the item at that index.
 */
package com.k2.consolelauncher.core.presentation.web_image_retriever

class ItemKeySelector(
  private val keySelector: ((item: Any?) -> Any),
  private val items: List<Any?>,
) : (Int) -> Any {
  override fun invoke(index: Int): Any {
    val item = items[index]
    return keySelector.invoke(item)
  }
}
