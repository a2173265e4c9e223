/*
 * Pairs a scene kind with a path string as a value type with data-class equality.
 */
package com.k2.consolelauncher.shortcuts.domain

data class LiveScene(
    val kind: SceneKind,
    val path: String,
)
