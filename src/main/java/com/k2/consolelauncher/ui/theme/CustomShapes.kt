package com.k2.consolelauncher.ui.theme

import unnamed.ey6
import unnamed.ul6

/**
 * Running this initializer only evaluates the calls for their effects; nothing is stored on the
 * object.
 */
object CustomShapes {
    init {
        ey6.a(10)
        ul6.c(10)
        ul6.c(10)
        ul6.c(0)
        ul6.c(0)
        shapeSet.cornerShape
    }
}
