/*
 * Built-in or external display; declaration order makes BUILT_IN sort first.
 */
package com.k2.consolelauncher.core.model

enum class DisplayType {
    BUILT_IN,
    EXTERNAL
}
