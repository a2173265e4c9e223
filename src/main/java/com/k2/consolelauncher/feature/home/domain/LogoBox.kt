/*
 * Holds a logo's width and height as floating-point values.
 */
package com.k2.consolelauncher.feature.home.domain

data class LogoBox(val width: Float, val height: Float)
