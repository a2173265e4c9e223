package com.k2.consolelauncher.ui.theme.validation

/** Optional capabilities the host supplies for deep validation; null = skip those. */
data class ValidationContext(
    val sdkInt: Int = 36,
    val images: Map<String, ImageInfo> = emptyMap(),       // image key → info
    val fonts: Map<String, FontInfo>? = null,              // null = skip
    val icons: Map<String, IconFileInfo>? = null,          // icon path → info (null = skip)
    val shaderCompiles: ((source: String) -> String?)? = null, // null = skip
)
