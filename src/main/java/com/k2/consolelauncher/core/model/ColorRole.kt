package com.k2.consolelauncher.core.model

/** The Material colour-scheme roles a theme pack may name; [key] is the pack's key for the role. */
enum class ColorRole {
    Primary,
    OnPrimary,
    PrimaryContainer,
    OnPrimaryContainer,
    Secondary,
    OnSecondary,
    SecondaryContainer,
    OnSecondaryContainer,
    Tertiary,
    OnTertiary,
    TertiaryContainer,
    OnTertiaryContainer,
    Error,
    OnError,
    ErrorContainer,
    OnErrorContainer,
    Background,
    OnBackground,
    Surface,
    OnSurface,
    SurfaceVariant,
    OnSurfaceVariant,
    Outline,
    OutlineVariant,
    InverseSurface,
    InverseOnSurface,
    InversePrimary,
    SurfaceTint,
    Scrim,
    SurfaceBright,
    SurfaceDim,
    SurfaceContainer,
    SurfaceContainerLow,
    SurfaceContainerHigh,
    SurfaceContainerHighest,
    SurfaceContainerLowest;

    /** The key, e.g. "surfaceContainerHigh". */
    val key: String get() = name.replaceFirstChar { it.lowercaseChar() }

    companion object {
        /** The role whose [key] is [key], or null. */
        fun fromKey(key: String): ColorRole? = entries.firstOrNull { it.key == key }
    }
}
