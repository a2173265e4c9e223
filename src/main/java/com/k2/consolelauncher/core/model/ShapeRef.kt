package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * A reference to a shape: a name OR an inline [ShapeSpec].
 *
 * Wire form: a JSON string is a name; a JSON object is an inline shape.
 */
@Serializable(with = ShapeRefSerializer::class)
sealed interface ShapeRef {
    /** Reference to a shape by name. */
    data class Named(val name: String) : ShapeRef

    /** Inline shape definition. */
    data class Inline(val spec: ShapeSpec) : ShapeRef
}
