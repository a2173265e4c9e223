@file:JvmName("DeviceTypeKt")

package com.k2.consolelauncher.core.model

/** Known device model names. */
val knownModels = listOf("RG DS", "AYN Thor")

/** Known board identifiers. */
val knownBoards = listOf("rk3568_u")
