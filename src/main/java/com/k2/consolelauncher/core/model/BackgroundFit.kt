/*
 * Serializable choice between two background fit modes: Fill or FitOnBlur.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

@Serializable
enum class BackgroundFit { Fill, FitOnBlur }
