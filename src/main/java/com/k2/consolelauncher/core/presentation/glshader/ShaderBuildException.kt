package com.k2.consolelauncher.core.presentation.glshader

/** Raised when a shader program fails to compile or link. */
internal class ShaderBuildException(message: String) : RuntimeException(message)
