/*
 * Picks the output: the device itself or a controller.
 */
package com.k2.consolelauncher.core.domain

enum class HapticTarget {
    Device,
    Controller,
}
