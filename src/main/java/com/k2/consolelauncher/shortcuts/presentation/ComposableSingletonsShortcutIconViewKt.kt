package com.k2.consolelauncher.shortcuts.presentation

import unnamed.KeyedLambda
import unnamed.ScreenContentLambda

@JvmField internal val shortcutIconContent: KeyedLambda = KeyedLambda(ScreenContentLambda(19), false, -2033658987)
