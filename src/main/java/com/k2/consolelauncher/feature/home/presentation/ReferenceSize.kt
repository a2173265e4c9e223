package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.ui.unit.Dp

/** A reference width and height. */
internal class ReferenceSize(
    /** The width counterpart of the reference size. */
    val width: Dp,
    /** The height counterpart of the reference size. */
    val height: Dp,
){
    public override fun equals(
        other: Any?,
    ): Boolean = this === other || other is ReferenceSize &&
        width == other.width &&
        height == other.height

    /**
     * Equal width and height give equal hashes, matching equals.
     */
    public override fun hashCode(): Int =
        height.hashCode().plus(other = width.hashCode().times(other = 31))

    public override fun toString(): String = "ReferenceSize(width=$width, height=$height)"
}
