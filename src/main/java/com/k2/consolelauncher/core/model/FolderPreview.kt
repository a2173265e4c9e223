/*
 * Serializable enum of folder preview modes; Off is one choice among five.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

@Serializable
enum class FolderPreview { Video, Screenshot, BoxArt, Fanart, Off }
