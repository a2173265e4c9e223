package com.k2.consolelauncher.core.presentation

import androidx.annotation.DrawableRes
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.DeviceType

/** The small badge drawn next to the app icon for a detected device type; none for [DeviceType.Type.Default]. */
@DrawableRes
fun deviceTypeIconRes(type: DeviceType.Type): Int? = when (type) {
    DeviceType.Type.Default -> null
    DeviceType.Type.Phone, DeviceType.Type.Tablet, DeviceType.Type.TV, DeviceType.Type.Chromebook,
    DeviceType.Type.Dex, DeviceType.Type.GammaOS, DeviceType.Type.SwitchRoot -> R.drawable.ic_device_type
}
