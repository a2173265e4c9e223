/*
 * Declares the RommTags object, which holds no members or state.
 */
package com.k2.consolelauncher.rommsettings

object RommTags
