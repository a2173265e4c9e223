/*
 * Holds optional overrides for one screen: icon type, icon shape, an icon size multiplier,
 * shortcut background, focus highlight and folder view type. Every field defaults to null, so a
 * key absent from serialized input leaves that setting unset. Equality, hashing and the string
 * form are written by hand over the same six fields, which gives the class value semantics like a
 * data class.
 */
package com.k2.consolelauncher.themes.data

import kotlinx.serialization.Serializable

/**
 * Screen-level configuration overrides for a specific screen (home, drawer, or folder).
 */
@Serializable
class MetaThemeScreenConfig(
    val iconType: String? = null,
    val iconShape: String? = null,
    val iconSizeModifier: Float? = null,
    val showShortcutBackgroundColor: Boolean? = null,
    val showFocusHighlight: Boolean? = null,
    val folderViewType: String? = null,
) {
    override fun toString(): String =
        "MetaThemeScreenConfig(" +
            "iconType=$iconType, " +
            "iconShape=$iconShape, " +
            "iconSizeModifier=$iconSizeModifier, " +
            "showShortcutBackgroundColor=$showShortcutBackgroundColor, " +
            "showFocusHighlight=$showFocusHighlight, " +
            "folderViewType=$folderViewType)"

    /**
     * Checks the six fields in declaration order and returns false at the first mismatch, so two
     * configs are equal only when every field matches, with null matching only null.
     */
    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else {
            if (other !is MetaThemeScreenConfig) {
                false
            } else if (iconType != other.iconType) {
                false
            } else if (iconShape != other.iconShape) {
                false
            } else if (iconSizeModifier != other.iconSizeModifier) {
                false
            } else if (showShortcutBackgroundColor != other.showShortcutBackgroundColor) {
                false
            } else if (showFocusHighlight != other.showFocusHighlight) {
                false
            } else if (folderViewType != other.folderViewType) {
                false
            } else {
                true
            }
        }

    /**
     * Folds the fields in the same order as equals, each scaled by 31, with null adding 0, so
     * equal configs always hash alike; an all-null config hashes to 0.
     */
    override fun hashCode(): Int =
        run {
            var result = iconType?.hashCode() ?: 0
            result = result * 31 + (iconShape?.hashCode() ?: 0)
            result = result * 31 + (iconSizeModifier?.hashCode() ?: 0)
            result = result * 31 + (showShortcutBackgroundColor?.hashCode() ?: 0)
            result = result * 31 + (showFocusHighlight?.hashCode() ?: 0)
            result * 31 + (folderViewType?.hashCode() ?: 0)
        }
}
