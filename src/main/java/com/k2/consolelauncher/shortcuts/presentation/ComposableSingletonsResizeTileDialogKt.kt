package com.k2.consolelauncher.shortcuts.presentation

import unnamed.ComposeContentLambda
import unnamed.KeyedLambda

/**
 * Each of the three resize-dialog lambdas has its own key, so no two may share a number.
 */
@JvmField internal val resizeTileContentOne: KeyedLambda = KeyedLambda(ComposeContentLambda(5), false, -369234292)

@JvmField internal val resizeTileContentTwo: KeyedLambda = KeyedLambda(ComposeContentLambda(6), false, -1622039922)

@JvmField internal val resizeTileContentThree: KeyedLambda = KeyedLambda(ComposeContentLambda(7), false, 1394128375)
