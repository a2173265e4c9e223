package com.k2.consolelauncher.rommsettings

import com.k2.consolelauncher.core.domain.ClPlatformRef

/** The platform a picker is open for, plus its options. */
internal data class PlatformPickerUi(
    val platformId: Int,
    val name: String,
    val options: List<ClPlatformRef>,
    val canUseAutomatic: Boolean,
)
