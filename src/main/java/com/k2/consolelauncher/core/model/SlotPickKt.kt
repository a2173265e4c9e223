/*
 * Counts Default, an Icon type or a Banner type as the default pick.
 */
package com.k2.consolelauncher.core.model

fun SlotPick.isDefaultPick(): Boolean =
    this == SlotPick.Default ||
    this == SlotPick.Type(ImageType.Icon) ||
    this == SlotPick.Type(ImageType.Banner)
