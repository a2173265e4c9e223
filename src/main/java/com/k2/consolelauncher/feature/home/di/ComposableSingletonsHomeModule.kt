package com.k2.consolelauncher.feature.home.di

import unnamed.ComposeSlot
import unnamed.IntLambda
import unnamed.ScreenContentRenderer

/**
 * Each slot wraps one renderer with a fixed integer key. ScreenContentRenderer indexes 0 to 5 map
 * to lambda1 to lambda6 in order.
 */
internal object ComposableSingletonsHomeModule {
    val scrollJumpBubble: ComposeSlot = ComposeSlot(
        IntLambda(29),
        false,
        -1359709614,
    )
    val lambda1: ComposeSlot = ComposeSlot(
        ScreenContentRenderer(0),
        false,
        -1142465139,
    )
    val lambda2: ComposeSlot = ComposeSlot(
        ScreenContentRenderer(1),
        false,
        -1048969577,
    )
    val lambda3: ComposeSlot = ComposeSlot(
        ScreenContentRenderer(2),
        false,
        1883324999,
    )
    val lambda4: ComposeSlot = ComposeSlot(
        ScreenContentRenderer(3),
        false,
        -1302900925,
    )
    val lambda5: ComposeSlot = ComposeSlot(
        ScreenContentRenderer(4),
        false,
        -46818462,
    )
    val lambda6: ComposeSlot = ComposeSlot(
        ScreenContentRenderer(5),
        false,
        -707045558,
    )
}
