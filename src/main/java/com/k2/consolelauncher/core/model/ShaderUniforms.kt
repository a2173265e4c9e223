package com.k2.consolelauncher.core.model

/**
 * The fixed set of uniform names a shader may receive.
 */
object ShaderUniforms {
    /** The nine named uniforms, in their fixed order. */
    val uniformNames: List<String> = listOf(
        "uTime",
        "uResolution",
        "uFocus",
        "uPrimary",
        "uSecondary",
        "uTertiary",
        "uSurface",
        "uOnSurface",
        "uBackground",
    )
}
