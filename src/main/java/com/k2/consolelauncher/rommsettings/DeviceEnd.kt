/*
 * Three outcomes, none of them success: Expired, Denied and Failed.
 */
package com.k2.consolelauncher.rommsettings

enum class DeviceEnd {
    Expired,

    Denied,

    Failed,
}
