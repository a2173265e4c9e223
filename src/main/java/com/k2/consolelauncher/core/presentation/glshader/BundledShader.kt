package com.k2.consolelauncher.core.presentation.glshader

import android.content.Context

/**
 * The shader effects bundled with the launcher. Each effect is a
 * fragment shader shipped as an asset.
 */
enum class BundledShader(
    /** Asset path relative to the app's assets root. */
    val assetPath: String,
) {
    /**
     * The enum order is not read by the shown code; each entry is found by its asset path.
     */
    Wave("shaders/wave.glsl"),

    Warp("shaders/warp.glsl");

    /** Reads this effect's fragment source from the app's assets. */
    fun readAsset(context: Context): String =
        context.assets.open(assetPath).bufferedReader().use { it.readText() }
}
