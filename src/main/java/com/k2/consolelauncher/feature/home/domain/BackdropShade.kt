/*
 * Sets how far the backdrop shade reaches: the whole area or only the bottom.
 */
package com.k2.consolelauncher.feature.home.domain

enum class BackdropShade { Full, BottomOnly }
