/*
 * Maps a list index to the content type the wrapped selector picks for the item at that position.
 */
package com.k2.consolelauncher.core.presentation.web_image_retriever

class ItemContentTypeSelector(
  private val contentTypeSelector: ((item: Any?) -> Any),
  private val items: List<Any?>,
) : (Int) -> Any {
  override fun invoke(index: Int): Any {
    val item = items[index]
    return contentTypeSelector.invoke(item)
  }
}
