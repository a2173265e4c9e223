/*
 * An index-to-key function that reads items[index], then returns null for every index.
 */
package com.k2.consolelauncher.core.presentation.components.shortcuts

class ShortcutItemKey(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items.get(index)
        return null
    }
}
