/*
 * Holds optional type-style specs for ten named text roles; each defaults to null, so serialized
 * data may leave out any role.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

@Serializable
data class TypeTokens(
    val display: TypeGroupSpec? = null,
    val headline: TypeGroupSpec? = null,
    val title: TypeGroupSpec? = null,
    val body: TypeGroupSpec? = null,
    val label: TypeGroupSpec? = null,
    val caption: TypeGroupSpec? = null,
    val tileLabel: TypeGroupSpec? = null,
    val dockLabel: TypeGroupSpec? = null,
    val mono: TypeGroupSpec? = null,
    val drawerSection: TypeGroupSpec? = null,
)
