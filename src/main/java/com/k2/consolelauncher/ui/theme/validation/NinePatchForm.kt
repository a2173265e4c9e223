/*
 * Two-valued enum that tells the Compiled form of a nine-patch from the Raw form.
 */
package com.k2.consolelauncher.ui.theme.validation

enum class NinePatchForm {
    Compiled,

    Raw
}
