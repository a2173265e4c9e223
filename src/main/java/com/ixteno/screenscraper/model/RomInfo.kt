/*
 * Serializable ROM metadata whose fields all default to null, so input that lacks any of these
 * keys still decodes.
 */
package com.ixteno.screenscraper.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RomInfo(
    @SerialName("romid") val romId: String? = null,
    @SerialName("romtype") val romType: String? = null,
    @SerialName("romsize") val romSize: String? = null,
    @SerialName("romfilename") val romFilename: String? = null,
    @SerialName("romnumsupport") val romNumSupport: String? = null,
    @SerialName("romcloneof") val romCloneOf: String? = null,
    @SerialName("romcrc") val romCrc: String? = null,
    @SerialName("rommd5") val romMd5: String? = null,
    @SerialName("romsha1") val romSha1: String? = null,
)
