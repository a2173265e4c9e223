/*
 * Groups an integer width and height with a base and three nullable layers named logo, box and
 * disc.
 */
package com.k2.consolelauncher.core.model

data class MixPlan(
    val width: Int,
    val height: Int,
    val base: MixBase,
    val logo:  MixLayer?,
    val box:   MixLayer?,
    val disc:  MixLayer?,
)
