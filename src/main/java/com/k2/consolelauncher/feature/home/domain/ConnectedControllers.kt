/*
 * Reports how many controllers are connected, as a plain count.
 */
package com.k2.consolelauncher.feature.home.domain

interface ConnectedControllers {
    fun count(): Int
}
