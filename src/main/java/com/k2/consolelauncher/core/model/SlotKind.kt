/*
 * Five fixed slot kinds; Kotlin gives each an ordinal in declaration order.
 */
package com.k2.consolelauncher.core.model

enum class SlotKind {
    Tile,
    Background,
    Logo,
    Preview,
    Centrepiece;
}
