package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Backdrop shader: `source` names the shader program.
 */
@Serializable
data class ShaderSpec(val source: String? = null, val still: Float? = null)
