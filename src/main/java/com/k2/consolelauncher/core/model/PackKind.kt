/*
 * Defines two serializable pack kinds, encoded by their constant names.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Renaming a constant changes its serialized name, so stored data using the old name will no
 * longer decode.
 */
@Serializable
enum class PackKind { MetaTheme, UiSkin }
