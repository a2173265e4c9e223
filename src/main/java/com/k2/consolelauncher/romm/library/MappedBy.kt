/*
 * Tags which route resolved a mapped platform's short name.
 */
package com.k2.consolelauncher.romm.library

enum class MappedBy { LIBRETRO, ALIAS, CHOSEN }
