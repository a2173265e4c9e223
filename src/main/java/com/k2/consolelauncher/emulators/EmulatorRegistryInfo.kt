package com.k2.consolelauncher.emulators

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Version info of the remote emulator registry
@Serializable
data class EmulatorRegistryInfo(
    @SerialName("registry_version")
    val registryVersion: Int,
)
