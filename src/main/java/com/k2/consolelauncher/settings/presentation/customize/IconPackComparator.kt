/*
 * Orders icon-pack dropdown items alphabetically by their text, ignoring letter case.
 */
package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.core.presentation.components.StringDropdownItem

class IconPackComparator : Comparator<StringDropdownItem> {
    override fun compare(first: StringDropdownItem, second: StringDropdownItem): Int {
        return first.text.lowercase().compareTo(second.text.lowercase())
    }
}
