package com.k2.consolelauncher.core.presentation.components

// True when (x, y) lies inside the size×size grid and the module there is set.
fun isModuleSet(size: Int, isSet: (Int, Int) -> Boolean, x: Int, y: Int): Boolean =
    x >= 0 && x < size && y >= 0 && y < size && isSet(x, y)
