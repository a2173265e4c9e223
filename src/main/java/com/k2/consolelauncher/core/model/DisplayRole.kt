/*
 * Role that decides which candidate display gets the main screen in displayFor.
 */
package com.k2.consolelauncher.core.model

enum class DisplayRole {
    Primary,
    Secondary
}
