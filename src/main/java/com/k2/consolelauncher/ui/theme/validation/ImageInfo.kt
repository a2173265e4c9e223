/*
 * Record of an image's format, width, height and byte count; the two nine-patch inset fields,
 * density and ninePatchForm default to null.
 */
package com.k2.consolelauncher.ui.theme.validation

data class ImageInfo(
    val format: String,
    val width: Int,
    val height: Int,
    val bytes: Long,
    val ninePatch: NinePatchInsets? = null,
    val density: String? = null,
    val ninePatchForm: NinePatchForm? = null,
    val padding: NinePatchInsets? = null
)
