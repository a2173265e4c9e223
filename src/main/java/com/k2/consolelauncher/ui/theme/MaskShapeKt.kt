@file:JvmName("MaskShapeKt")

package com.k2.consolelauncher.ui.theme

// Appends cell (kx, ky) to the deque keyed by cell (rx, ry); cells are indexed row-major.
fun HashMap<Int, ArrayDeque<Int>>.addEdgePoint(
    revGridSize:Int,
    rx:Int,
    ry:Int,
    kx:Int,
    ky:Int,
) {
    // A row-major index is only unique while both coordinates are below revGridSize.
    getOrPut(ry * revGridSize + rx) { ArrayDeque() }.addLast(ky * revGridSize + kx)
}

// Cells outside the 64×64 grid count as unset.
fun ((Int, Int) -> Boolean).isCellSetInBounds(x: Int, y: Int) = x in 0 until 64 && y in 0 until 64 && invoke(x, y)
