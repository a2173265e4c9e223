/*
 * Adapts an index-and-item content function to an index-only one by reading items[index].
 */
package com.k2.consolelauncher.core.presentation.components.shortcuts

class ShortcutItemsContent(
    private val itemContent: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return itemContent(index, items[index])
    }
}
