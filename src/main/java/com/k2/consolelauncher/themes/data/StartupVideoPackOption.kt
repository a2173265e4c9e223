/*
 * Public choice for one video pack; link is null when omitted.
 */
package com.k2.consolelauncher.themes.data

data class StartupVideoPackOption(
    val id: String,
    val name: String,
    val description: String,
    val link: String? = null
)
