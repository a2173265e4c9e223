package com.k2.consolelauncher.core.domain.games

/** What kind of device this is. */
enum class DeviceKind { PHONE, TABLET, HANDHELD, TV, OTHER }
