/*
 * Three serializable mix piece sizes: Small, Medium and Large.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

@Serializable
enum class MixPieceSize {
    Small,
    Medium,
    Large,
}
