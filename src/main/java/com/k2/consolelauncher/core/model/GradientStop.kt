/*
 * Serializable gradient stop whose color and at both default to null when absent.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

@Serializable
data class GradientStop(val color: String? = null, val at: Float? = null)
