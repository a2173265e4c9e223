/*
 * Five tint modes for nine-patch images: None, Overlay, Replace, Vibrant and Mask.
 */
package com.k2.consolelauncher.core.model

enum class NinePatchTintMode {
    None,
    Overlay,
    Replace,
    Vibrant,
    Mask
}
