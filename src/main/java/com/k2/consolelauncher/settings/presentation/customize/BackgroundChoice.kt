/*
 * Lists the three background options the customize screen can hold.
 */
package com.k2.consolelauncher.settings.presentation.customize

enum class BackgroundChoice {
    Default,
    None,
    Image
}
