/*
 * Holds one file entry, with its platform, file name and game name, for XML serialization.
 */
package com.k2.consolelauncher.frontend.data.supabase.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement

/**
 * Each property becomes a child element, not an attribute, under the element named File.
 */
@Serializable
@SerialName("File")
data class File(
    @SerialName("Platform")
    @XmlElement
    val platform: String,
    @SerialName("FileName")
    @XmlElement
    val fileName: String,
    @SerialName("GameName")
    @XmlElement
    val gameName: String,
)
