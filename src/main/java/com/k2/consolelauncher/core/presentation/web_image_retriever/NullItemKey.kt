/*
 * Key selector that returns null for every item.
 */
package com.k2.consolelauncher.core.presentation.web_image_retriever

class NullItemKey : (Any?) -> Any? {
  override fun invoke(item: Any?) = null
}
