package com.k2.consolelauncher.core.presentation.components.layout

import unnamed.ms7

/**
 * Holds the min and preferred values of one level of a fit item.
 */
data class FitLevel(

    val min: ms7,
    val preferred: ms7,
)
