/*
 * One file entry serialized to XML with root File, each field written as a child element named
 * Platform, FileName or GameName.
 */
package com.k2.consolelauncher.core.data.supabase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement

@Serializable
@SerialName("File")
data class File(
    @SerialName("Platform") @XmlElement(true) val platform: String,
    @SerialName("FileName") @XmlElement(true) val fileName: String,
    @SerialName("GameName") @XmlElement(true) val gameName: String
)
