/*
 * Holds the VERSION string read from a heartbeat's SYSTEM section.
 */
package com.k2.consolelauncher.romm.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HeartbeatSystem(@SerialName("VERSION") val version: String)
